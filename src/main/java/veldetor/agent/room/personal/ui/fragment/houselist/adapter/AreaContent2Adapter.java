/*
 * Shows each AreaCommon's name with single-selection coloring: the selected layout position starts
 * at 0, and selectItem swaps it and rebinds every row, so the old row turns back to
 * character_dark.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.houselist.model.AreaCommon;

import java.util.List;

public class AreaContent2Adapter extends BaseQuickAdapter<AreaCommon, BaseViewHolder>{
    int poistion=0;
    public AreaContent2Adapter(int layoutResId, @Nullable List<AreaCommon> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AreaCommon item) {
        TextView textView = helper.getView(R.id.item_area1);
        textView.setText(item.getName());
        int layoutPosition = helper.getLayoutPosition();
        if(poistion == layoutPosition){
            textView.setTextColor(mContext.getResources().getColor(R.color.origin));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.character_dark));
        }
    }
    /**
     * Any int is accepted; a position that matches no row leaves every row dark.
     */
    public void selectItem(int position){
        poistion = position;
        notifyDataSetChanged();
    }
}
