/*
 * Requests storage, location, audio, phone and notification-policy permissions at runtime through
 * XXPermissions and records the outcome in SharedPreUtils. getPermission later reads that stored
 * outcome back. showDialog shows a two-button LogoutDialog and passes the user's choice to a
 * caller-supplied Call. storage is static, while getPermission and showDialog need an instance.
 */
package veldetor.agent.room.personal.helper;

import android.content.Context;
import android.util.Log;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import veldetor.agent.room.personal.utils.GsonUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.view.LogoutDialog;

import java.util.List;

public class PermissionHelper {
    /**
     * Requests all six permissions in one call and saves the result. On grant, "video_permission"
     * is set to all. On denial, it is set to false, and the denied list is stored as JSON under
     * "permissions_not".
     */
    public static void storage(Context context) {
        // onGranted never writes or clears "permissions_not", so a list stored by an earlier
        // denial is kept after a later grant.
        XXPermissions.with(context)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE","android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.RECORD_AUDIO","android.permission.CALL_PHONE","android.permission.ACCESS_NOTIFICATION_POLICY")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Log.e("all", GsonUtils.toJSONString(permissions));
                        SharedPreUtils.getInstance(context).putBoolean("video_permission", all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        Log.e("never", GsonUtils.toJSONString(permissions));
                        // The list is stored as a JSON string. getPermission matches permission
                        // names against it with substring checks rather than by parsing it.
                        SharedPreUtils.getInstance(context).putString("permissions_not", GsonUtils.toJSONString(permissions));
                        SharedPreUtils.getInstance(context).putBoolean("video_permission", false);
                    }
                });
    }

    /**
     * Returns true when nothing is stored under "permissions_not". Otherwise it returns true only
     * if the stored list holds both storage permissions, and false in every other case.
     */
    public boolean getPermission(Context mContext) {
        String string = SharedPreUtils.getInstance(mContext).getString("permissions_not", null);
        // Example: a stored list holding only CALL_PHONE fails the contains checks and returns
        // false. A stored empty string also reaches the checks and returns false.
        if (string!=null||!StringUtil.isEmpty(string)){
            if (string.contains("android.permission.WRITE_EXTERNAL_STORAGE") && string.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                return true;
            }
        }
        else return true;
        return false;
    }
    public void showDialog(Context context,Call call){
        LogoutDialog logoutDialog=new LogoutDialog(context);
        // The dialog is shown first, and its texts and callback are set afterwards.
        logoutDialog.show();
        logoutDialog.setDialogTitle("权限申请");
        logoutDialog.setDialogContentMsg("在设置-应用-房店通-权限中开启\n相机、电话、位置信息、\n电话、日历权限，已正常使用房店通\n各个功能！");
        logoutDialog.setDialogCancel("取消");
        logoutDialog.setDialogConfirm("去设置");
        logoutDialog.setCanceledOnTouchOutside(false);
        // Each button dismisses the dialog before notifying call.
        logoutDialog.setDialogCallback(new LogoutDialog.DialogCallback() {
            @Override
            public void cancel() {
                logoutDialog.dismiss();
                call.cancel();
            }

            @Override
            public void confirm() {
                logoutDialog.dismiss();
                call.confirm();
            }
        });
    }
    /**
     * Callback for showDialog. One method runs per button press: cancel for the left button and
     * confirm for the right.
     */
    public interface Call{
        void cancel();
        void confirm();
    }

}
