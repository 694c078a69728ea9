/*
 * Binds rows of claimed coupons that are still to be handled, with buttons that report each row's
 * serial number to the listener. convert first calls bindCoupon for the coupon fields, then
 * attaches click listeners to the void and use buttons. bindCoupon is package-visible so
 * MeUsedCouponsListAdapter draws the same coupon part and adds its handling details. When no
 * ItemClick is set, both buttons do nothing.
 */
package veldetor.agent.room.personal.cpupons.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.cpupons.model.UnusedListResponse;
import veldetor.agent.room.personal.utils.StringUtil;

import java.util.List;

/**
 * Rows of claimed coupons still to be handled: the coupon, who claimed it and when it can be used,
 * with a void and a use button that report the coupon's serial number to the ItemClick.
 */
public class MeCouponsListAdapter extends BaseQuickAdapter<UnusedListResponse.DataBean.ListBean, BaseViewHolder> {
    /**
     * Read when a button is clicked, not when the row is bound, so a listener set after the rows
     * are drawn still receives clicks.
     */
    private ItemClick itemClick;

    public MeCouponsListAdapter(int layoutResId, @Nullable List<UnusedListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UnusedListResponse.DataBean.ListBean item) {
        // Listeners are set again on each bind, so a recycled row view always reports the item it
        // currently shows.
        bindCoupon(helper, item);
        helper.getView(R.id.coupons_invalid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // The captured item belongs to this bind call, so the serial number is the one
                    // for the row as drawn.
                    itemClick.onInvalid(item.getSerial_number());
                }
            }
        });
        helper.getView(R.id.coupons_used).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.onUsed(item.getSerial_number());
                }
            }
        });
    }

    /**
     * The coupon part both my-coupon rows share: "zhe" is a discount coupon, any other type a
     * reduction coupon.
     */
    static void bindCoupon(BaseViewHolder helper, UnusedListResponse.DataBean.ListBean item) {
        helper.setText(R.id.coupons_title, item.getName());
        if ("zhe".equals(item.getQuan_type())) {
            helper.setText(R.id.coupons_title_type, "折扣券");
            // For a discount coupon the value is shown as a 折 figure; in the else branch the same
            // field is shown as a yuan amount taken off.
            helper.setText(R.id.coupons_money, StringUtil.formatDouble(item.getQuan_type_value()) + "折");
        } else {
            helper.setText(R.id.coupons_title_type, "满减券");
            helper.setText(R.id.coupons_money, "减" + StringUtil.formatDouble(item.getQuan_type_value()) + "元");
        }
        // An exact comparison on a double: only a minimum spend of exactly 0 shows the
        // no-threshold text.
        if (item.getRequire_money() == 0) {
            helper.setText(R.id.coupons_ule, "（无门槛）");
        } else {
            helper.setText(R.id.coupons_ule, "（满" + StringUtil.formatDouble(item.getRequire_money()) + "可以使用）");
        }
        // A null nickname shows as an empty name. The usage times are concatenated without a
        // check, so a null time prints as "null".
        helper.setText(R.id.coupons_customer, "领取人：" + (item.getNickname() == null ? "" : item.getNickname()));
        helper.setText(R.id.usage_time, item.getShiyong_start_time() + "至" + item.getShiyong_end_time());
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Both callbacks receive only the serial number; the row object itself is not passed.
     */
    public interface ItemClick {
        void onInvalid(String serialNumber);

        void onUsed(String serialNumber);
    }
}
