/*
 * Fills each row of a visit-time list with its record's kanfang_time, and styles the first row
 * apart from the rest by hiding its divider and showing a different clock icon.
 */
package veldetor.agent.room.personal.ui.activity.second_house.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.DaikanNumBean;

import java.util.List;

public class DaikanNumAdapter extends BaseQuickAdapter<DaikanNumBean.DataBean.ListBean, BaseViewHolder> {

    public DaikanNumAdapter(int layoutResId,@Nullable List<DaikanNumBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaikanNumBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_time,item.getKanfang_time());
        ImageView ivtime=helper.getView(R.id.iv_time);
        // Position 0 gets ico_time2 and no divider. Every later row sets both back explicitly,
        // because a recycled holder keeps whatever its last bind left on the divider and icon.
        if (helper.getLayoutPosition()==0){
            helper.setVisible(R.id.view_line,false);
            ivtime.setImageResource(R.drawable.ico_time2);
        }else{
            helper.setVisible(R.id.view_line,true);
            ivtime.setImageResource(R.drawable.ico_time);
        }
    }
}
