package veldetor.agent.room.personal.ui.activity.second_house.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.DaikanContentBean;

import java.util.List;

/**
 * 房源动态: one viewing per row, the visitor, the agent and the time; tv_daikan_num (带看N次) is a
 * child click that opens that visitor's viewings.
 */
public class HouseStateAdapter extends BaseQuickAdapter<DaikanContentBean.DataBean.ListBean, BaseViewHolder> {

    public HouseStateAdapter(int layoutResId, @Nullable List<DaikanContentBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaikanContentBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName() + "(" + item.getMobile() + ")");
        helper.setText(R.id.tv_jinjiren, "带看经纪人：" + item.getPersonnel_name());
        helper.setText(R.id.tv_time, item.getKanfang_time());
        helper.setText(R.id.tv_daikan_num, "带看" + item.getNum() + "次");
        helper.addOnClickListener(R.id.tv_daikan_num);
    }
}
