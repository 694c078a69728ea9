/*
 * Fills each label row's tv_houser_lable with one tag string; the house list adapters create one
 * of these per bound row to show its tags horizontally.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;

import java.util.List;

public class HouseLabaleChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HouseLabaleChildAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_houser_lable, item);
    }
}
