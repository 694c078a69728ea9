/*
 * Renders coupon rows with BaseQuickAdapter. Each row shows the name, a type label with its
 * amount, the spending threshold, claimed over issued counts, and the claim and use periods.
 * Status decides whether the row shows a poster button or an end banner. Tapping the poster button
 * opens PosterActivity with the whole item serialised to JSON and a fixed title_type extra.
 */
package veldetor.agent.room.personal.cpupons.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.cpupons.model.CouponsListResponse;
import veldetor.agent.room.personal.cpupons.ui.PosterActivity;
import veldetor.agent.room.personal.utils.GsonUtils;

import java.util.List;

public class CouponsListAdapter extends BaseQuickAdapter<CouponsListResponse.DataBean.ListBean, BaseViewHolder> {
    public CouponsListAdapter(int layoutResId, @Nullable List<CouponsListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponsListResponse.DataBean.ListBean item) {
        helper.setText(R.id.coupons_title, item.getName());
        // Only the exact value "zhe" gives the 折扣券 label with the value followed by 折. Any other
        // type is shown as 满减券 with 减 before the value.
        if (item.getQuan_type().equals("zhe")) {
            helper.setText(R.id.coupons_title_type, "折扣券");
            helper.setText(R.id.coupons_money, formatDouble(item.getQuan_type_value()) + "折");
        } else {
            helper.setText(R.id.coupons_title_type, "满减券");
            helper.setText(R.id.coupons_money, "减" + formatDouble(item.getQuan_type_value()));
        }
        // A required amount of exactly 0 is shown as having no threshold; otherwise the amount
        // goes through formatDouble, so 100.0 reads as 100.
        if (item.getRequire_money() == 0) {
            helper.setText(R.id.coupons_ule, "（无门槛）");
        } else {
            helper.setText(R.id.coupons_ule, "（满" + formatDouble(item.getRequire_money()) + "可以使用)");
        }
        helper.setText(R.id.receive_coupons, (item.getLingqu_count()) + "/" + item.getRelease_number());
        helper.setText(R.id.receive_time, item.getLingqu_start_time() + "至" + item.getLingqu_end_time());
        helper.setText(R.id.usage_time, item.getShiyong_start_time() + "至" + item.getShiyong_end_time());
        // Statuses 0, 1 and 3 hide the poster button and show the end layout, each with its own
        // icon. Any other status shows the button and hides the layout. Each branch sets both
        // views because rows are reused.
        if (item.getStatus() == 0) {
            helper.getView(R.id.generate_poster).setVisibility(View.GONE);
            helper.getView(R.id.coupons_end_layout).setVisibility(View.VISIBLE);
            ((ImageView) helper.getView(R.id.coupons_end_image)).setImageResource(R.drawable.coupons_shut);
        } else if (item.getStatus() == 1) {
            helper.getView(R.id.generate_poster).setVisibility(View.GONE);
            helper.getView(R.id.coupons_end_layout).setVisibility(View.VISIBLE);
            ((ImageView) helper.getView(R.id.coupons_end_image)).setImageResource(R.drawable.coupons_not_started);
        } else if (item.getStatus() == 3) {
            helper.getView(R.id.generate_poster).setVisibility(View.GONE);
            helper.getView(R.id.coupons_end_layout).setVisibility(View.VISIBLE);
            ((ImageView) helper.getView(R.id.coupons_end_image)).setImageResource(R.drawable.coupons_end_icon);
        } else {
            helper.getView(R.id.generate_poster).setVisibility(View.VISIBLE);
            helper.getView(R.id.coupons_end_layout).setVisibility(View.GONE);
        }
        helper.getView(R.id.generate_poster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PosterActivity.class)
                        .putExtra("coupons_json", GsonUtils.toJSONString(item))
                        .putExtra("title_type", "优惠券")
                );
            }
        });

    }

    /**
     * Drops the decimal part only when the value is whole. Math.round(8.0) minus 8.0 is 0, giving
     * "8"; 8.5 rounds to 9, the difference is 0.5, and the result is "8.5".
     */
    public static String formatDouble(double d) {
        if ((Math.round(d) - d) == 0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }
}
