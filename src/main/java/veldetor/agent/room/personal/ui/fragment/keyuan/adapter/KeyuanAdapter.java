/*
 * Binds each customer-source list item to one row: status, name with mobile, intention, entry
 * time, a rank badge and an optional commission line. BaseQuickAdapter calls convert for every row
 * it shows and reuses holders, so convert resets each view whose visibility it changes before
 * setting it again. The call icon is registered as a child click target, so taps on it reach the
 * adapter's child-click listener rather than the row click.
 */
package veldetor.agent.room.personal.ui.fragment.keyuan.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.keyuan.model.AllKeyuanBean;

import java.util.List;

public class KeyuanAdapter extends BaseQuickAdapter<AllKeyuanBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Both arguments go straight to BaseQuickAdapter; layoutResId is the row layout inflated for
     * every item.
     */
    public KeyuanAdapter(int layoutResId, @Nullable List<AllKeyuanBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AllKeyuanBean.DataBean.ListBean item) {

        //子条目的子控件有点击事件
        helper.addOnClickListener(R.id.iv_call);

        helper.setText(R.id.tv_status, item.getCustomer_status());
        helper.setText(R.id.tv_title, item.getNick_name() + "(" + item.getMobile() + ")");
        helper.setText(R.id.tv_yixiang, item.getYixiang());
        helper.setText(R.id.tv_creat_time, "录入时间：" + item.getInput_time());
        helper.setText(R.id.tv_status, item.getCustomer_status());
        // 复用的条目可能之前被隐藏过
        helper.setVisible(R.id.iv_renk, true);
        // Ranks "A" to "D" each pick a badge, and any other value, null included, hides it.
        switch (item.getRank() == null ? "" : item.getRank()) {
            case "A":
                helper.setImageDrawable(R.id.iv_renk, mContext.getResources().getDrawable(R.drawable.ico_a));
                break;
            case "B":
                helper.setImageDrawable(R.id.iv_renk, mContext.getResources().getDrawable(R.drawable.ico_b));
                break;
            case "C":
                helper.setImageDrawable(R.id.iv_renk, mContext.getResources().getDrawable(R.drawable.ico_c));
                break;
            case "D":
                helper.setImageDrawable(R.id.iv_renk, mContext.getResources().getDrawable(R.drawable.ico_d));
                break;
            default:
                helper.setVisible(R.id.iv_renk, false);
                break;
        }
        // The divider and commission text start hidden on every bind, so a reused row never keeps
        // the previous item's commission line.
        helper.getView(R.id.view).setVisibility(View.GONE);
        helper.getView(R.id.tv_yonjin).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getBili_fangyuan())) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_yonjin).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_yonjin, "获" + item.getBili_fangyuan() + "%佣金奖励");
        }
        // When both a percentage and an amount are set, this branch runs second and its text
        // replaces the percentage text; with bili 5 and jine 200 the row shows 获200元佣金奖励.
        if (!TextUtils.isEmpty(item.getJine_fangyuan())) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_yonjin).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_yonjin, "获" + item.getJine_fangyuan() + "元佣金奖励");
        }
    }
}
