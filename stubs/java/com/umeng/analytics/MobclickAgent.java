// Stand-in for UMeng analytics (MobclickAgent): no statistics service here, so it only keeps
// which page is in front and how many page sessions were started.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class MobclickAgent {

    private static String resumedPage;
    private static int sessionCount;

    public static synchronized void onResume(Context context) {
        ContextUtil.setContext(context.getApplicationContext());
        resumedPage = context.getClass().getName();
        sessionCount++;
    }

    public static synchronized void onPause(Context context) {
        if (context.getClass().getName().equals(resumedPage)) {
            resumedPage = null;
        }
    }

    /** The page between onResume and onPause, or null. */
    public static synchronized String getResumedPage() {
        return resumedPage;
    }

    public static synchronized int getSessionCount() {
        return sessionCount;
    }
}
