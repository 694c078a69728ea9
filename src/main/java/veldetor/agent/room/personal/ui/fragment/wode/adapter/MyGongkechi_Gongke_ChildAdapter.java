/*
 * Builds one row for each person linked to a customer. Each row shows "name(mobile)", an avatar
 * loaded with Glide, a call icon and an agent-card icon. The call icon opens a TakeOrderDialog
 * titled with the mobile number. Confirming with "拨打" opens the system dialer with the number
 * filled in and then sends Api.tigongKeyuan for the person's serial number. The card icon's
 * picture depends on whether jingjiren_image is present. Tapping the card icon either shows a
 * toast or opens JingjirenCardActivity with that image.
 */
package veldetor.agent.room.personal.ui.fragment.wode.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.JingjirenCardActivity;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongfangListBean;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * MyGongkeAdapter uses this adapter for the nested personnel list inside each customer row.
 */
public class MyGongkechi_Gongke_ChildAdapter extends BaseQuickAdapter<MyGongfangListBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    public MyGongkechi_Gongke_ChildAdapter(int layoutResId, @Nullable List<MyGongfangListBean.DataBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGongfangListBean.DataBean.ListBeanX.ListBean item) {
        // Shows the name followed by the mobile in parentheses, as "name(mobile)".
        helper.setText(R.id.tv_name, item.getName() + "(" + item.getMobile() + ")");

        Glide.with(mContext).load(item.getTouxiang_image()).into((ImageView) helper.getView(R.id.iv_head));

        //拨打电话,点击后弹出是否打电话给经纪人
        helper.getView(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TakeOrderDialog(mContext).builder().setTitle(item.getMobile())
                        .setNegativeButton()
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // does not place the call, so no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                // The raw mobile string is appended after "tel:" and is not
                                // encoded.
                                Uri data = Uri.parse("tel:" + item.getMobile());
                                intent.setData(data);
                                // The dialer is started before the request below, so the request
                                // goes out whether or not the user goes on to make the call.
                                mContext.startActivity(intent);

                                //提供客源操作
                                Api.getInstance().tigongKeyuan(item.getPersonnel_serial_number()).compose(RxScheduler.<CommonBean>observableTransformer())
                                        .subscribeOn(Schedulers.io())
                                        .doOnSubscribe(new Consumer<Disposable>() {
                                            // Nothing runs when the subscription starts; the
                                            // request is just subscribed on the io scheduler and
                                            // observed on the main thread.
                                            @Override
                                            public void accept(Disposable disposable) throws Exception {
                                            }
                                        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonBean>() {
                                    // The CommonBean reply is not read, so a successful request
                                    // changes nothing on screen.
                                    @Override
                                    public void accept(CommonBean commonBean) throws Exception {
                                    }
                                }, new Consumer<Throwable>() {
                                    // Failures are dropped here. Having an error consumer still
                                    // keeps RxJava from passing the error to its global error
                                    // handler.
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });

                            }
                        }).show();

            }
        });

        // The icon is set in both branches: no_agent_card when there is no card image, mingpian
        // otherwise. Setting it both ways keeps a recycled row from showing the other state.
        if (StringUtil.isEmpty(item.getJingjiren_image())) {
            ((ImageView) helper.getView(R.id.iv_mingpian)).setImageResource(R.drawable.no_agent_card);
        } else {
            ((ImageView) helper.getView(R.id.iv_mingpian)).setImageResource(R.drawable.mingpian);
        }
        //经纪人信息卡
        helper.getView(R.id.iv_mingpian).setOnClickListener(v -> {
            // With no card image the tap only shows a toast, so JingjirenCardActivity is never
            // opened without an image to show.
            if (TextUtils.isEmpty(item.getJingjiren_image())) {
                ToastUtils.show("该经纪人未上传经纪人信息卡");
            } else {
                Intent intentCard = new Intent(mContext, JingjirenCardActivity.class);
                // The card image string is passed under the key "jingjirenKapian".
                intentCard.putExtra("jingjirenKapian", item.getJingjiren_image());
                mContext.startActivity(intentCard);
            }
        });

    }
}
