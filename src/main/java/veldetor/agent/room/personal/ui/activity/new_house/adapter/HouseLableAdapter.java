/*
 * Shows each string of the list as the text of tv_houser_lable, one label per row.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;

import java.util.List;

/**
 * Holds no state of its own; the row layout comes from the constructor's layout id.
 */
public class HouseLableAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public HouseLableAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_houser_lable,item);
    }
}
