package veldetor.agent.room.personal.ui.activity.second_house.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;

import java.util.List;

/**
 * 可勾选的人员：勾选状态跟随 isShow。
 */
public class PeopleChangeListAdapter2 extends BaseQuickAdapter<FaburenBean.DataBean, BaseViewHolder> {

    public PeopleChangeListAdapter2(int layoutResId, @Nullable List<FaburenBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaburenBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_store, item.getStore_name());
        helper.setImageResource(R.id.iv_checked, item.isShow() ? R.drawable.danxuan : R.drawable.danuxan);
    }
}
