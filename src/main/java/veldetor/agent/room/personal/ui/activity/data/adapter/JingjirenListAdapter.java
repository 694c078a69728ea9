package veldetor.agent.room.personal.ui.activity.data.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.data.model.MyMendianJjrBean;

import java.util.List;

/**
 * One row per agent of a store or group: name and mobile. The layout must contain tv_name and
 * tv_mobile.
 */
public class JingjirenListAdapter extends BaseQuickAdapter<MyMendianJjrBean.DataBean.PersonnelBean, BaseViewHolder> {

    public JingjirenListAdapter(int layoutResId, @Nullable List<MyMendianJjrBean.DataBean.PersonnelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMendianJjrBean.DataBean.PersonnelBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_mobile, item.getMobile());
    }
}
