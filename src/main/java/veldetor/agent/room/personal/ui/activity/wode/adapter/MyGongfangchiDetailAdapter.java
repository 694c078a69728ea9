/*
 * Binds the rows of a shared-listing detail list. Each row shows the agent's avatar and name, a
 * type-dependent status or pair of action buttons, a call icon and an agent-card icon. Taps on
 * tv_bwwx and tv_wcgj go to the adapter's child-click listener for the host screen. The call and
 * card icons are wired here: calling asks for confirmation in a dialog before opening the dialer,
 * and the card icon opens the card viewer or shows a toast when there is no card.
 */
package veldetor.agent.room.personal.ui.activity.wode.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.JingjirenCardActivity;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongfangchiDetailsBean;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import java.util.List;

public class MyGongfangchiDetailAdapter extends BaseQuickAdapter<MyGongfangchiDetailsBean.DataBean.ListBean, BaseViewHolder> {


    public MyGongfangchiDetailAdapter(int layoutResId, @Nullable List<MyGongfangchiDetailsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyGongfangchiDetailsBean.DataBean.ListBean item) {

        // These buttons are registered on every bind; for types 1 and 2 they are GONE and so can't
        // be tapped.
        helper.addOnClickListener(R.id.tv_bwwx);
        helper.addOnClickListener(R.id.tv_wcgj);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_bwwx = helper.getView(R.id.tv_bwwx);
        TextView tv_wcgj = helper.getView(R.id.tv_wcgj);

        // Type 1 shows "已完成" and type 2 shows "无效", and both hide the two action buttons. Any
        // other type shows the action buttons and hides the status.
        switch (item.getType()) {
            case 1:
                tv_bwwx.setVisibility(View.GONE);
                tv_wcgj.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("已完成");
                break;
                case 2:
                tv_bwwx.setVisibility(View.GONE);
                tv_wcgj.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("无效");
                break;
            default:
                tv_bwwx.setVisibility(View.VISIBLE);
                tv_wcgj.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.GONE);
                break;
        }

        Glide.with(mContext).load(item.getTouxiang_image()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getName());
        // The listener goes straight onto the view, bypassing the adapter's child-click listener.
        // Each bind replaces it, so the captured item always matches the row shown.
        helper.getView(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog's title shows the agent's mobile, and its "拨打" button starts the
                // dial.
                new TakeOrderDialog(mContext).builder().setTitle(item.getMobile())
                        .setNegativeButton()
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL opens the dialer with the number ready but does not
                                // call, so no call permission is required.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                // The mobile is joined into a tel: URI unchanged; a null mobile
                                // gives "tel:null".
                                Uri data = Uri.parse("tel:" + item.getMobile());
                                intent.setData(data);
                                // The intent has no FLAG_ACTIVITY_NEW_TASK, so mContext must be an
                                // Activity here.
                                mContext.startActivity(intent);
                            }
                        }).show();

            }
        });

        // The icon is set in both branches so recycled rows don't show a stale icon. An empty card
        // image shows no_agent_card, and otherwise mingpian.
        if(StringUtil.isEmpty(item.getJingjiren_image())){
            ((ImageView) helper.getView(R.id.iv_mingpian)).setImageResource(R.drawable.no_agent_card);
        }else {
            ((ImageView) helper.getView(R.id.iv_mingpian)).setImageResource(R.drawable.mingpian);
        }

        // Tapping with an empty card image shows a toast saying the agent has no card uploaded.
        // Otherwise it opens JingjirenCardActivity and passes the image under "jingjirenKapian",
        // the key that activity must read.
        helper.getView(R.id.iv_mingpian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(TextUtils.isEmpty(item.getJingjiren_image())){
                    ToastUtils.show("该经纪人未上传经纪人信息卡");
                }else{
                    Intent intent = new Intent(mContext, JingjirenCardActivity.class);
                    intent.putExtra("jingjirenKapian",item.getJingjiren_image());
                    mContext.startActivity(intent);
                }
            }
        });

    }
}
