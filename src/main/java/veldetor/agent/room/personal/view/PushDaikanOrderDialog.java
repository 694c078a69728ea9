/*
 * Builds a bottom-anchored dialog with three buttons. Each button closes the dialog and starts one
 * of three activities. The user's module_info list decides which buttons are visible. builder()
 * creates the dialog and wires everything, so it must run before show(), which uses that dialog.
 */
package veldetor.agent.room.personal.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.activity.wode.AddNewHouseDaikanActivity;
import veldetor.agent.room.personal.ui.activity.wode.AddRentHouseDaikanActivity;
import veldetor.agent.room.personal.ui.activity.wode.AddSecondHouseDaikanActivity;

public class PushDaikanOrderDialog {
    Context context;
    Activity activity;
    private Dialog dialog;
    private UserBean user;

    public PushDaikanOrderDialog(Context context, UserBean user) {
        this.context = context;
        // The context must be an Activity, because this cast throws ClassCastException for any
        // other Context.
        activity = (Activity) context;
        this.user = user;
    }

    /**
     * Returns this so calls can chain as new PushDaikanOrderDialog(ctx, user).builder().show().
     */
    public PushDaikanOrderDialog builder() {
        dialog = new Dialog(context, R.style.QrDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // The dialog anchors to the bottom edge and uses the share_animation style for showing and
        // hiding.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_push_daikan_order, null);
        TextView tvPushXinfang=view.findViewById(R.id.tv_push_xingfang);
        TextView tvPushErshoufang=view.findViewById(R.id.tv_push_ershoufang);
        TextView tvPushZufang=view.findViewById(R.id.tv_push_zufang);
        // An entry whose value is xinfang, zufang or ershoufang shows its button when display
        // equals "on" and hides it otherwise. Entries with any other value are skipped. A module
        // missing from the list leaves its button at the layout's default visibility. If a value
        // appears twice, the later entry wins.
        if (user.getModule_info()!=null){
            for (int i=0;i<user.getModule_info().size();i++){
                GetUserInfoBean.DataBean.ModuleInfo moduleInfo = user.getModule_info().get(i);
                switch (moduleInfo.getValue()){
                    case "xinfang":
                        if (TextUtils.equals(moduleInfo.getDisplay(),"on")){
                            tvPushXinfang.setVisibility(View.VISIBLE);
                        }else {
                            tvPushXinfang.setVisibility(View.GONE);
                        }
                        break;
                    case "zufang":
                        if (TextUtils.equals(moduleInfo.getDisplay(),"on")){
                            tvPushZufang.setVisibility(View.VISIBLE);
                        }else {
                            tvPushZufang.setVisibility(View.GONE);
                        }
                        break;
                    case "ershoufang":
                        if (TextUtils.equals(moduleInfo.getDisplay(),"on")){
                            tvPushErshoufang.setVisibility(View.VISIBLE);
                        }else {
                            tvPushErshoufang.setVisibility(View.GONE);
                        }
                        break;
                }
            }

        }else {
            // When there is no module list at all, all three buttons are shown.
            tvPushXinfang.setVisibility(View.VISIBLE);
            tvPushZufang.setVisibility(View.VISIBLE);
            tvPushErshoufang.setVisibility(View.VISIBLE);
        }

        // The close area only dismisses; it starts nothing.
        view.findViewById(R.id.ll_close).setOnClickListener(view1->{
            dialog.dismiss();
        });
        tvPushXinfang.setOnClickListener(v->{
            // The dialog is dismissed before the activity starts, so it is not still open when the
            // user comes back.
            dialog.dismiss();
            context.startActivity(new Intent(context, AddNewHouseDaikanActivity.class));

        });
        tvPushErshoufang.setOnClickListener(v->{
            dialog.dismiss();
            context.startActivity(new Intent(context, AddSecondHouseDaikanActivity.class));

        });
        tvPushZufang.setOnClickListener(v->{
            dialog.dismiss();
            context.startActivity(new Intent(context, AddRentHouseDaikanActivity.class));

        });

        window.setContentView(view);
        // The height is fixed at the dp_260 dimension no matter how many buttons are visible. The
        // layout is applied after setContentView so that it sizes the inflated view.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.dp_260));
        return this;
    }


    public void show() {
        // Skips the call if the dialog is already visible, so calling show() twice in a row does
        // nothing extra.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface order {
        void rigth(String cityName);
    }
}
