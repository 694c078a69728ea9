/*
 * Renders a filter panel that mixes header rows and selectable label chips, choosing the layout
 * for each item from the type its bean reports. Chip taps are delivered through the adapter's
 * child-click listener, not the item-click listener.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.houselist.model.HouseSeekOtherLableBean;

import java.util.List;

public class SecondScreenOtherAdapter extends BaseMultiItemQuickAdapter<HouseSeekOtherLableBean, BaseViewHolder> {
    private TextView view;

    public SecondScreenOtherAdapter(Context context, List<HouseSeekOtherLableBean> filterBeanList) {
        super(filterBeanList);
        // 1: header row, 2: selectable label
        addItemType(1, R.layout.item_search_lable_head);
        addItemType(2, R.layout.item_search_lable);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseSeekOtherLableBean item) {
        switch (helper.getItemViewType()) {
            case 1: {
                helper.setText(R.id.tv_home_rent_header, item.getFilterContent());
                break;
            }
            case 2: {
                TextView view = (TextView) helper.getView(R.id.tv_content);
                view.setText(item.getFilterContent());
                // isShow drives both the selected state and the text colour: white when true,
                // character_dark when false.
                view.setSelected(item.isShow());
                view.setTextColor(item.isShow() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.character_dark));
                // Registers tv_content for child clicks, so taps arrive at the adapter's
                // OnItemChildClickListener.
                helper.addOnClickListener(R.id.tv_content);
                break;
            }
        }
    }
}
