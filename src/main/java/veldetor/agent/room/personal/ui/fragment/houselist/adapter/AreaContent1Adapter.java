/*
 * Binds a list of strings to rows, coloring the text origin for the one selected layout position
 * and character_dark for every other row; selectItem stores a new position and rebinds all rows.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;

import java.util.List;

public class AreaContent1Adapter extends BaseQuickAdapter<String, BaseViewHolder>{
    /**
     * Selected layout position; starting at 0 highlights the first row before any selectItem call.
     */
    int poistion=0;
    public AreaContent1Adapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.item_area1);
        textView.setText(item);
        int layoutPosition = helper.getLayoutPosition();
        if(poistion == layoutPosition){
            textView.setTextColor(mContext.getResources().getColor(R.color.origin));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.character_dark));
        }
    }
    public void selectItem(int position){
        poistion = position;
        notifyDataSetChanged();
    }
}
