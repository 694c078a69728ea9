/*
 * Dialog that can blur its owning activity while shown and sets its window width on display. The
 * constructors need an Activity context, which init makes the owner before walking up getParent()
 * to the topmost activity that BlurUtils blurs. When setBlurEnable(true) was called, show or
 * showInLandscape applies the blur and dismiss cancels it.
 */
package veldetor.agent.room.personal.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import veldetor.agent.room.personal.App;
import veldetor.agent.room.personal.utils.DeviceIdUtil;
import veldetor.agent.room.personal.utils.Utils;

public class BlurDialog extends Dialog {
    private boolean isBlur = false;
    private Activity activity;

    public BlurDialog(Context context) {
        super(context);
        init(context);
    }

    public BlurDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected BlurDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        //设置Dialog所属的Activity，模糊效果作用于其最顶层的父Activity
        setOwnerActivity((Activity) context);
        activity = getActivity();
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show(), once the window exists and is
        // displayed.
        super.show();
        if (isBlur) BlurUtils.applyBlur(activity, 2, 2);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Width is the screen width minus 80dp converted to pixels.
        attributes.width = DeviceIdUtil.getScreenWidth(getContext()) - Utils.dip2px(App.getIntence(), 80);
        getWindow().setAttributes(attributes);
    }

    public void showInLandscape() {
        super.show();
        if (isBlur) BlurUtils.applyBlur(activity, 2, 2);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The landscape variant uses half the screen width instead of a fixed margin.
        attributes.width = DeviceIdUtil.getScreenWidth(getContext()) / 2;
        getWindow().setAttributes(attributes);
    }


    @Override
    public void dismiss() {
        // Blur is cancelled before dismissing; isBlur is checked separately here and in show, so
        // it should not change while the dialog is up.
        if (isBlur) BlurUtils.cancelBlur(activity);
        super.dismiss();
    }

    public void setBlurEnable(boolean enable) {
        this.isBlur = enable;
    }


    private Activity getActivity() {
        Activity activity = getOwnerActivity();
        // Climbs parent activities until the root one, which is the activity the blur acts on.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        return activity;
    }

}
