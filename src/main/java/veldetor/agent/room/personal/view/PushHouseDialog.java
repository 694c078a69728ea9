/*
 * Offers a bottom dialog for starting one of three listing flows. Each flow is backed by a draft
 * stored as JSON through SharedPreUtils. Button visibility follows the user's module_info list. A
 * tap closes the dialog and loads that flow's draft, then cleans it up: a missing draft becomes a
 * saved empty one, and a draft with a serial number is replaced by a saved empty one. It then
 * either asks whether to resume an unfinished draft or opens the flow's first activity. builder()
 * must be called before show().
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

import com.google.gson.Gson;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.PushNewHouseActivity1;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.PushNewHouseContentBean;
import veldetor.agent.room.personal.ui.activity.push_rent_house.PushRentHouseActivity1;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.PushRentHouseContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.PushErshoufangActivity1;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;

public class PushHouseDialog {
    Context context;
    Activity activity;
    private Dialog dialog;
    private UserBean user;

    public PushHouseDialog(Context context, UserBean user) {
        this.context = context;
        // The context must be an Activity or this cast throws. The activity reference starts the
        // listing flows from inside the click handlers.
        activity = (Activity) context;
        this.user = user;
    }

    /**
     * Returns this for chaining. Each call creates a new Dialog and replaces the one a previous
     * call built.
     */
    public PushHouseDialog builder() {
        dialog = new Dialog(context, R.style.QrDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_push_house, null);
        TextView tvPushNew=view.findViewById(R.id.tv_push_new);
        TextView tvPushErshoufang=view.findViewById(R.id.tv_push_ershoufang);
        TextView tvPushZufang=view.findViewById(R.id.tv_push_zufang);
        // For xinfang, zufang and ershoufang entries, a display value of "on" shows the matching
        // button and anything else hides it. Other values are ignored. Modules not listed keep the
        // layout's default visibility, and a later duplicate entry overrides an earlier one.
        if (user.getModule_info()!=null){
            for (int i=0;i<user.getModule_info().size();i++){
                GetUserInfoBean.DataBean.ModuleInfo moduleInfo = user.getModule_info().get(i);
                switch (moduleInfo.getValue()){
                    case "xinfang":
                        if (TextUtils.equals(moduleInfo.getDisplay(),"on")){
                            tvPushNew.setVisibility(View.VISIBLE);
                        }else {
                            tvPushNew.setVisibility(View.GONE);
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
            // When there is no module list, every button is shown.
            tvPushNew.setVisibility(View.VISIBLE);
            tvPushZufang.setVisibility(View.VISIBLE);
            tvPushErshoufang.setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.ll_close).setOnClickListener(view1->{
            dialog.dismiss();
        });
        tvPushZufang.setOnClickListener(v->{
            // Dismissing first means the resume prompt or the next activity appears without this
            // dialog behind it.
            dialog.dismiss();
            // Gson returns null when the stored string is null or empty, which the next check
            // catches.
            PushRentHouseContentBean pushRentHouseContentBean=new Gson().fromJson(SharedPreUtils.getInstance(context).getHouseRent(), PushRentHouseContentBean.class);
            if (pushRentHouseContentBean==null){
                // The empty draft is written back at once, so this key holds parseable JSON from
                // now on.
                pushRentHouseContentBean=new PushRentHouseContentBean();
                SharedPreUtils.getInstance(context).saveHouseRent(new Gson().toJson(pushRentHouseContentBean));
            }
            // A draft that already carries a serial number is not offered for resuming. It is
            // overwritten with an empty draft, and the checks below look at that new bean. For
            // example, a stored draft with an empty serial number and isIsompiler true leads to
            // the prompt. The same draft with a serial number is reset first.
            if (!TextUtils.isEmpty(pushRentHouseContentBean.getSerial_number())){
                pushRentHouseContentBean=new PushRentHouseContentBean();
                SharedPreUtils.getInstance(context).saveHouseRent(new Gson().toJson(pushRentHouseContentBean));
            }
            // When isIsompiler is set, the user chooses. Confirm leaves the stored draft untouched
            // and opens the rent flow. Cancel overwrites the draft with an empty one before
            // opening the same activity.
            if (pushRentHouseContentBean.isIsompiler()){
                new NormalDialog(context).builder().setTitle("提示")
                        .setMsg("上次发布房源未完成，是否继续")
                        .setPositiveButton("确定",v1 -> {
                            activity.startActivity(new Intent(context, PushRentHouseActivity1.class));
                        })
                        .setNegativeButton("取消",v1 -> {
                            SharedPreUtils.getInstance(context).saveHouseRent(new Gson().toJson(new PushRentHouseContentBean()));
                            activity.startActivity(new Intent(context, PushRentHouseActivity1.class));
                        }).show();
            }else {
                // Without that flag the rent flow opens directly, with no prompt.
                if (!pushRentHouseContentBean.isIsompiler()){
                    activity.startActivity(new Intent(context, PushRentHouseActivity1.class));
                }
            }

        });
        tvPushNew.setOnClickListener(v->{
            dialog.dismiss();
            // The new-house flow takes the same steps using the getHouseNew and saveHouseNew
            // store. Its reset test looks at getSerial_number_quarters instead of
            // getSerial_number.
            PushNewHouseContentBean pushNewHouseContentBean=new Gson().fromJson(SharedPreUtils.getInstance(context).getHouseNew(),PushNewHouseContentBean.class);
            if (pushNewHouseContentBean==null){
                pushNewHouseContentBean=new PushNewHouseContentBean();
                SharedPreUtils.getInstance(context).saveHouseNew(new Gson().toJson(pushNewHouseContentBean));
            }
            if (!TextUtils.isEmpty(pushNewHouseContentBean.getSerial_number_quarters())){
                pushNewHouseContentBean=new PushNewHouseContentBean();
                SharedPreUtils.getInstance(context).saveHouseNew(new Gson().toJson(pushNewHouseContentBean));
            }

            // An unfinished new-house draft brings up the prompt. Cancel replaces the stored draft
            // with an empty one, while confirm keeps it. Both choices open PushNewHouseActivity1.
            if (pushNewHouseContentBean.isIsompiler()){
                new NormalDialog(context).builder().setTitle("提示")
                        .setMsg("上次发布房源未完成，是否继续")
                        .setPositiveButton("确定",v1 -> {
                            activity.startActivity(new Intent(context, PushNewHouseActivity1.class));
                        })
                        .setNegativeButton("取消",v1 -> {
                            SharedPreUtils.getInstance(context).saveHouseNew(new Gson().toJson(new PushNewHouseContentBean()));
                            activity.startActivity(new Intent(context, PushNewHouseActivity1.class));
                        }).show();
            }else {
                if (!pushNewHouseContentBean.isIsompiler()){
                    activity.startActivity(new Intent(context, PushNewHouseActivity1.class));
                }
            }

        });
        tvPushErshoufang.setOnClickListener(v->{
            dialog.dismiss();
            // The second-hand flow uses the getHouseSell and saveHouseSell store and resets on a
            // non-empty getSerial_number, in the same order of steps as the rent flow.
            PushErshoufangContentBean pushErshoufangContentBean=new Gson().fromJson(SharedPreUtils.getInstance(context).getHouseSell(), PushErshoufangContentBean.class);
            if (pushErshoufangContentBean==null){
                pushErshoufangContentBean=new PushErshoufangContentBean();
                SharedPreUtils.getInstance(context).saveHouseSell(new Gson().toJson(pushErshoufangContentBean));
            }

            if (!TextUtils.isEmpty(pushErshoufangContentBean.getSerial_number())){
                pushErshoufangContentBean=new PushErshoufangContentBean();
                SharedPreUtils.getInstance(context).saveHouseSell(new Gson().toJson(pushErshoufangContentBean));
            }
            // An unfinished second-hand draft brings up the resume prompt. Cancel clears the
            // stored draft before PushErshoufangActivity1 starts, and confirm starts it with the
            // draft kept.
            if (pushErshoufangContentBean.isIsompiler()){
                new NormalDialog(context).builder().setTitle("提示")
                        .setMsg("上次发布房源未完成，是否继续")
                        .setPositiveButton("确定",v1 -> {
                            activity.startActivity(new Intent(context, PushErshoufangActivity1.class));
                        })
                        .setNegativeButton("取消",v1 -> {
                            SharedPreUtils.getInstance(context).saveHouseSell(new Gson().toJson(new PushErshoufangContentBean()));
                            activity.startActivity(new Intent(context, PushErshoufangActivity1.class));

                        }).show();
            }else {
                if (!pushErshoufangContentBean.isIsompiler()){
                    activity.startActivity(new Intent(context, PushErshoufangActivity1.class));
                }
            }

        });

        window.setContentView(view);
        // The height is fixed at dp_260, whatever number of buttons remains visible.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.dp_260));
        return this;
    }


    public void show() {
        // Nothing happens if the dialog is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface order {
        void rigth(String cityName);
    }
}
