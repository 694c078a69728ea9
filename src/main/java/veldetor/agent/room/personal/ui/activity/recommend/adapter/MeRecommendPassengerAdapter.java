/*
 * Fills one row per customer in BaseQuickAdapter's convert callback. It derives the price text
 * from the min and max totals, with a unit chosen by the intention. It picks a rank badge from the
 * rank letter and a commission line from ratio and amount. Views that a branch may hide are reset
 * first, so a recycled row keeps no earlier values.
 */
package veldetor.agent.room.personal.ui.activity.recommend.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.recommend.model.MeRecommendPassengerResponse;

import java.util.List;

/**
 * One customer the agent recommended: area and estate, rank badge, intention, layout, price
 * range, when it was recommended and the commission offered.
 */
public class MeRecommendPassengerAdapter extends BaseQuickAdapter<MeRecommendPassengerResponse.DataBean.ListBean, BaseViewHolder> {

    public MeRecommendPassengerAdapter(int layoutResId, @Nullable List<MeRecommendPassengerResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeRecommendPassengerResponse.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getYixiangquyu() + "(" + item.getXiaoqu_name() + ")");
        helper.setText(R.id.tv_yixiang, item.getYixiang());
        helper.setText(R.id.tv_huxing, "户型：" + (TextUtils.isEmpty(item.getHuxing()) ? "暂无" : item.getHuxing()));
        // Only the intentions 租房 and 业主出租 price per month; any other intention, including null,
        // uses 万.
        String unit = "租房".equals(item.getYixiang()) || "业主出租".equals(item.getYixiang()) ? "元/月" : "万";
        // With no max, only the min is shown: min "80" and max "" give "80万". With both, min
        // "3000" and max "5000" under 租房 give "3000-5000元/月". An empty or null result becomes 暂无.
        String price = TextUtils.isEmpty(item.getZongjia_max()) ? item.getZongjia_min() : item.getZongjia_min() + "-" + item.getZongjia_max();
        helper.setText(R.id.tv_zongjia, TextUtils.isEmpty(price) ? "暂无" : price + unit);
        helper.setText(R.id.tv_creat_time, "推荐时间：" + item.getCreate_time());
        // Made visible first because the default branch hides it, so a reused row that was hidden
        // shows its badge again for a known rank.
        helper.setVisible(R.id.iv_renk, true);
        // A null rank is mapped to "" because switching on a null String throws
        // NullPointerException; "" then takes the default branch and hides the badge.
        switch (item.getRank() == null ? "" : item.getRank()) {
            case "A":
                helper.setImageResource(R.id.iv_renk, R.drawable.ico_a);
                break;
            case "B":
                helper.setImageResource(R.id.iv_renk, R.drawable.ico_b);
                break;
            case "C":
                helper.setImageResource(R.id.iv_renk, R.drawable.ico_c);
                break;
            case "D":
                helper.setImageResource(R.id.iv_renk, R.drawable.ico_d);
                break;
            default:
                helper.setVisible(R.id.iv_renk, false);
                break;
        }
        helper.getView(R.id.tv_yonjin).setVisibility(View.GONE);
        // Hidden, then shown for a ratio, then overwritten by an amount if both exist. Unlike the
        // house adapter, a ratio of "0" is still shown here.
        if (!TextUtils.isEmpty(item.getBili_keyuan())) {
            helper.getView(R.id.tv_yonjin).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_yonjin, "获" + item.getBili_keyuan() + "%佣金奖励");
        }
        if (!TextUtils.isEmpty(item.getJine_keyuan())) {
            helper.getView(R.id.tv_yonjin).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_yonjin, "获" + item.getJine_keyuan() + "元佣金奖励");
        }
    }
}
