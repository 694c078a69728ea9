/*
 * Shows DataBean rows in a layout chosen by the caller, which must contain tv_name and
 * item_data_image.
 */
package veldetor.agent.room.personal.ui.fragment.gonzuotai.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.model.DataBean;

import java.util.List;

public class DataAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    public DataAdapter(int layoutResId, @Nullable List<DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // Here getDrawable returns a drawable resource id, applied with setImageResource, so it
        // must name an existing resource.
        helper.setImageResource(R.id.item_data_image,item.getDrawable());
    }
}
