/*
 * Draws each floor-plan tab as a label whose text and background colors follow isSelect: origin
 * colors when selected, and gray text on cut_off_rule otherwise. Both branches set both colors, so
 * a reused view never keeps the previous tab's look. Selection lives in the beans, so to move it,
 * callers must update the beans and refresh the adapter.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.model.HuxingTabBean;

import java.util.List;

public class HuxingTypeAdapter extends BaseQuickAdapter<HuxingTabBean, BaseViewHolder> {
    public HuxingTypeAdapter(int layoutResId, @Nullable List<HuxingTabBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuxingTabBean item) {
        TextView textView = helper.getView(R.id.item_huxing);
        textView.setText(item.getTabName());
        if (item.isSelect()){
            textView.setTextColor(mContext.getResources().getColor(R.color.origin));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.origin_huxing_type_bg));

        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.gray));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.cut_off_rule));

        }
    }
}
