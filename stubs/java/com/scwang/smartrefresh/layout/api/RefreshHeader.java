// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this app from its callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view a RefreshLayout shows above its content while it refreshes.
 */
public interface RefreshHeader {

    View getView();

    /** The layout has started refreshing and shows this header. */
    void onStartRefresh(RefreshLayout layout);

    /** The layout has finished refreshing and hides this header. */
    void onFinishRefresh(RefreshLayout layout, boolean success);
}
