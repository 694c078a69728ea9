package veldetor.agent.room.personal.cpupons.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.cpupons.model.UnusedListResponse;

import java.util.List;

/**
 * Rows of handled coupons: the coupon as in the unused list, plus how (used or void) and when it
 * was handled. Display only.
 */
public class MeUsedCouponsListAdapter extends BaseQuickAdapter<UnusedListResponse.DataBean.ListBean, BaseViewHolder> {

    public MeUsedCouponsListAdapter(int layoutResId, @Nullable List<UnusedListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnusedListResponse.DataBean.ListBean item) {
        MeCouponsListAdapter.bindCoupon(helper, item);
        helper.setText(R.id.coupons_status, item.getStatus_text());
        helper.setText(R.id.handle_time, "处理时间：" + (item.getUpdate_time() == null ? "" : item.getUpdate_time()));
    }
}
