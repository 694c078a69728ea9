package veldetor.agent.room.personal.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hjq.toast.ToastUtils;

/**
 * Sends the user to this app's page in an app market to update it.
 */
public class MarketToolsUtils {
    private static final MarketToolsUtils tools = new MarketToolsUtils();

    private MarketToolsUtils() {
    }

    public static MarketToolsUtils getTools() {
        return tools;
    }

    /**
     * Opens market://details?id=<package>; a toast says so when no market is installed.
     */
    public void startMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到应用市场");
        }
    }
}
