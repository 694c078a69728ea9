/*
 * Renders timed-discount rows with BaseQuickAdapter: the name, a house count with 套, the
 * create-to-end period, and two buttons. One button opens DiscountNewHouseActivity with the item's
 * serial number. The other opens DiscountPosterActivity with the whole item as JSON. Status
 * decides whether the buttons or an end banner show.
 */
package veldetor.agent.room.personal.cpupons.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.cpupons.model.DiscountListResponse;
import veldetor.agent.room.personal.cpupons.ui.DiscountNewHouseActivity;
import veldetor.agent.room.personal.cpupons.ui.DiscountPosterActivity;
import veldetor.agent.room.personal.utils.GsonUtils;

import java.util.List;

public class DiscountListAdapter extends BaseQuickAdapter<DiscountListResponse.DataBean.ListBean, BaseViewHolder> {
    public DiscountListAdapter(int layoutResId, @Nullable List<DiscountListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final DiscountListResponse.DataBean.ListBean item) {
        helper.setText(R.id.activity_title,item.getName());
        helper.setText(R.id.house_number,item.getHouse_count() + "套");
        // Shows both times as given, joined by 至.
        helper.setText(R.id.create_end_time,item.getCreate_time() + "至" + item.getEnd_time());
        // Listeners are attached again on every bind, so a reused row opens the item it currently
        // shows, captured through the final parameter.
        helper.getView(R.id.more_discount_house).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the serial number, while the poster button below sends the full
                // item.
                mContext.startActivity(new Intent(mContext, DiscountNewHouseActivity.class)
                        .putExtra("discount_serial_number",item.getSerial_number())
                );

            }
        });
        helper.getView(R.id.create_poster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, DiscountPosterActivity.class)
                        .putExtra("discount_json",GsonUtils.toJSONString(item))
                        .putExtra("title_type", "限时折扣券")
                );
            }
        });
        // Statuses 0, 1 and 3 hide both buttons and show the end layout, each with its own icon.
        // Any other status, for example 2, shows both buttons and hides the layout. Each branch
        // sets all three views because rows are reused.
        if (item.getStatus() == 0){
            helper.getView(R.id.create_poster).setVisibility(View.GONE);
            helper.getView(R.id.more_discount_house).setVisibility(View.GONE);
            helper.getView(R.id.discount_end_layout).setVisibility(View.VISIBLE);
            ((ImageView)helper.getView(R.id.discount_end_icon)).setImageResource(R.drawable.coupons_shut);
        }else if (item.getStatus() == 1){
            helper.getView(R.id.create_poster).setVisibility(View.GONE);
            helper.getView(R.id.more_discount_house).setVisibility(View.GONE);
            helper.getView(R.id.discount_end_layout).setVisibility(View.VISIBLE);
            ((ImageView)helper.getView(R.id.discount_end_icon)).setImageResource(R.drawable.coupons_not_started);
        }else if (item.getStatus()==3){
            helper.getView(R.id.discount_end_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.create_poster).setVisibility(View.GONE);
            helper.getView(R.id.more_discount_house).setVisibility(View.GONE);
            ((ImageView)helper.getView(R.id.discount_end_icon)).setImageResource(R.drawable.coupons_end_icon);
        }else {
            helper.getView(R.id.discount_end_layout).setVisibility(View.GONE);
            helper.getView(R.id.more_discount_house).setVisibility(View.VISIBLE);
            helper.getView(R.id.create_poster).setVisibility(View.VISIBLE);
        }
    }
}
