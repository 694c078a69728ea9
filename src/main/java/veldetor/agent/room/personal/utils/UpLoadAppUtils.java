package veldetor.agent.room.personal.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.hjq.toast.ToastUtils;

/**
 * Offers a new version: a dialog with the release notes whose confirm opens the download address.
 */
public class UpLoadAppUtils {

    public static UpLoadAppUtils newInstance() {
        return new UpLoadAppUtils();
    }

    /**
     * Shows the update dialog on activity. "立即更新" opens url (the apk address) with ACTION_VIEW,
     * "取消" only closes it.
     */
    public void load(Context context, Activity activity, String url, String content) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.show("未找到可以打开下载地址的应用");
                    }
                })
                .show();
    }
}
