/*
 * Shows the share-sort options as text rows and colours the selected one. Selection is read from
 * each item's isShow flag, so the host changes that flag and then refreshes the adapter to move
 * the highlight.
 */
package veldetor.agent.room.personal.ui.activity.wode.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.ItemSearchHouseGenjinBean;

import java.util.List;

public class SelectShareSortAdapter extends BaseQuickAdapter<ItemSearchHouseGenjinBean,BaseViewHolder> {


    public SelectShareSortAdapter(int layoutResId, @Nullable List<ItemSearchHouseGenjinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemSearchHouseGenjinBean item) {
        helper.setText(R.id.tv_content,item.getName());
        // A true isShow gives the origin colour and false gives character_dark. Each bind sets one
        // of the two, so recycled rows never keep a stale colour.
        helper.setTextColor(R.id.tv_content,item.isShow()?mContext.getResources().getColor(R.color.origin):mContext.getResources().getColor(R.color.character_dark));
    }
}
