// Stand-in for the StatusBarCompat library (com.githang.statusbar), written for this app.
package com.githang.statusbar;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads the system's status bar height.
 */
public class StatusBarTools {

    private StatusBarTools() {
    }

    /** The status bar height in pixels, or 0 when the system does not define it. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
