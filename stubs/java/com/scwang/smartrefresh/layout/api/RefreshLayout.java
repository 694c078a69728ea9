// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this app from its callers.
package com.scwang.smartrefresh.layout.api;

/**
 * A pull-to-refresh container, as its listeners see it.
 */
public interface RefreshLayout {

    /** Shows the header and calls the refresh listener, unless a refresh is already running. */
    void autoRefresh();

    /** Ends a running refresh as a success. */
    void finishRefresh();

    /** Ends a running refresh; the header is told whether it succeeded. */
    void finishRefresh(boolean success);

    /** Ends a running load more. */
    void finishLoadMore();
}
