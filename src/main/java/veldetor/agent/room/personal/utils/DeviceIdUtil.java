package veldetor.agent.room.personal.utils;

import android.content.Context;

/**
 * Device facts for dialog sizing.
 */
public class DeviceIdUtil {

    /**
     * Width in px of the display the context shows on.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
