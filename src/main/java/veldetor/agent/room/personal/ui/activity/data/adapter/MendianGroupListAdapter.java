package veldetor.agent.room.personal.ui.activity.data.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.data.model.MendianGroupListBean;

import java.util.List;

/**
 * One row per group of a store: its name and how many agents it has. The layout must contain
 * tv_name and tv_num.
 */
public class MendianGroupListAdapter extends BaseQuickAdapter<MendianGroupListBean.DataBean.GroupBean, BaseViewHolder> {

    public MendianGroupListAdapter(int layoutResId, @Nullable List<MendianGroupListBean.DataBean.GroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MendianGroupListBean.DataBean.GroupBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getPersonnel_num() + "人");
    }
}
