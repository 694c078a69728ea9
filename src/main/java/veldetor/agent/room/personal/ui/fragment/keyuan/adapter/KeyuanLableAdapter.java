/*
 * Shows option labels as text chips, drawing each one highlighted or plain from the item's own
 * isShow flag. Selection lives in the items, so a changed flag shows up the next time that row is
 * bound.
 */
package veldetor.agent.room.personal.ui.fragment.keyuan.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.kehu.model.ItemKeyuanXuanxianBean;

import java.util.HashMap;
import java.util.List;

public class KeyuanLableAdapter extends BaseQuickAdapter<ItemKeyuanXuanxianBean, BaseViewHolder> {

    public KeyuanLableAdapter(int layoutResId, @Nullable List<ItemKeyuanXuanxianBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, ItemKeyuanXuanxianBean item) {

        TextView textView=helper.getView(R.id.tv_content);
        textView.setText(item.getShow_value());
        // Colour and selected state are set in both branches, so a recycled chip never keeps the
        // previous item's highlight.
        if (item.isShow()){
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setSelected(true);
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.user_othermessage_text));
            textView.setSelected(false);
        }
    }

    public HashMap<Integer, Boolean> isSelected;

}
