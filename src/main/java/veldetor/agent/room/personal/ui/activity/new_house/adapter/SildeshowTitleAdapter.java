/*
 * Shows each ImageBean as a title of the form type(sum), e.g. type "A" with sum 3 shows "A(3)";
 * the selected row uses R.color.white and the rest R.color.user_othermessage_text, and setPosition
 * moves the selection and reports it to the callback given at construction.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.model.SecondImageInfoBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.SildeshowTitleInterface;

import java.util.List;

public class SildeshowTitleAdapter extends BaseQuickAdapter<SecondImageInfoBean.DataBean.ImageBean, BaseViewHolder>  {
    /**
     * Selected index, compared with layout positions; starts at 0 so the first row is highlighted
     * before any selection.
     */
    int position = 0;
    private SildeshowTitleInterface sildeshowTitleInterface;

    public SildeshowTitleAdapter(int layoutResId, @Nullable List<SecondImageInfoBean.DataBean.ImageBean> data, SildeshowTitleInterface sildeshowTitleInterface) {
        super(layoutResId, data);
        this.sildeshowTitleInterface = sildeshowTitleInterface;
    }


    @Override
    protected void convert(BaseViewHolder helper, SecondImageInfoBean.DataBean.ImageBean item) {
        int pos = helper.getLayoutPosition();
        TextView textView = helper.getView(R.id.id_text_title);
        textView.setText(item.getType()+"("+item.getSum()+")");
        if (position == pos){
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.user_othermessage_text));
        }
    }

    public void setPosition(int position){
        this.position = position;
        // Rebinds all rows so both the previously and newly selected rows are recoloured; the
        // listener is called every time, even for the same index.
        notifyDataSetChanged();
        this.sildeshowTitleInterface.Listener(position);
    }
}
