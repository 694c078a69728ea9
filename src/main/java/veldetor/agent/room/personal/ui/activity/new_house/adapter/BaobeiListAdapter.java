/*
 * Fills one list row per ItemBaobeiBean. BaseQuickAdapter calls convert for each bound row, which
 * writes the texts and registers tv_start_details as a child click target, so taps on it reach
 * whatever item-child click listener the host sets on this adapter.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.model.ItemBaobeiBean;

import java.util.List;

/**
 * 报备记录：客户、电话、楼盘、意向户型、报备时间和失效时间；tv_start_details 进入详情。
 */
public class BaobeiListAdapter extends BaseQuickAdapter<ItemBaobeiBean, BaseViewHolder> {

    public BaobeiListAdapter(int layoutResId, @Nullable List<ItemBaobeiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBaobeiBean item) {
        // Name and mobile share one view, joined by two spaces; a null field shows as the text
        // null, because Java string concatenation renders null that way.
        helper.setText(R.id.tv_name, item.getName() + "  " + item.getMobile());
        helper.setText(R.id.tv_house_name, "报备楼盘：" + item.getHouse_name());
        helper.setText(R.id.tv_huxing, "意向户型：" + item.getHuxing_name());
        helper.setText(R.id.tv_time, "报备时间：" + item.getYixiang_time());
        helper.setText(R.id.tv_end_time, "失效时间：" + item.getEnd_time());
        helper.addOnClickListener(R.id.tv_start_details);
    }
}
