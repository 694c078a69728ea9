// Stand-in for UMeng's ContextUtil: hands out the application context the SDK was given, or the
// running application when nothing was given yet.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static synchronized void setContext(Context c) {
        context = c;
    }

    public static synchronized Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return context;
    }
}
