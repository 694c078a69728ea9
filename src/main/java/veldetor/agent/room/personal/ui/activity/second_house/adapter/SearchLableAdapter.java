/*
 * Shows tag labels. Each ItemSearchHouseGenjinBean's name fills tv_content. Its isShow flag makes
 * the text white and the view selected when set, and user_othermessage_text coloured and
 * unselected when not.
 */
package veldetor.agent.room.personal.ui.activity.second_house.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.ItemSearchHouseGenjinBean;

import java.util.HashMap;
import java.util.List;

/*
*搜索中的标签 跟进部分标签*/



public class SearchLableAdapter extends BaseQuickAdapter<ItemSearchHouseGenjinBean, BaseViewHolder> {

    public HashMap<Integer,Boolean> isSelected;
    /**
     * Holds the same list reference that the constructor passes to the base class, kept in a field
     * of this class.
     */
    List<ItemSearchHouseGenjinBean> data;
    public SearchLableAdapter(int layoutResId, @Nullable List<ItemSearchHouseGenjinBean> data) {
        super(layoutResId, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemSearchHouseGenjinBean item) {


        TextView textView=helper.getView(R.id.tv_content);
       textView.setText(item.getName());

       // Both branches set the colour and the selected state together. A recycled TextView
       // therefore never carries the previous item's highlight into the next bind.
       if (item.isShow()){
           textView.setTextColor(mContext.getResources().getColor(R.color.white));
           textView.setSelected(true);
       }else {
           textView.setTextColor(mContext.getResources().getColor(R.color.user_othermessage_text));
           textView.setSelected(false);
       }
    }
}
