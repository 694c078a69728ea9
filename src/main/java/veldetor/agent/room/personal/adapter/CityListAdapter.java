/*
 * Binds city entries into a BaseQuickAdapter list where each row shows only the entry's name in
 * the tv_content text view, using the row layout the caller passes in.
 */
package veldetor.agent.room.personal.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.model.CityListBean;

import java.util.List;

public class CityListAdapter extends BaseQuickAdapter<CityListBean.DataBean.CityBean, BaseViewHolder> {
    public CityListAdapter(int layoutResId, @Nullable List<CityListBean.DataBean.CityBean> data) {
        super(layoutResId, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, CityListBean.DataBean.CityBean item) {
        helper.setText(R.id.tv_content, item.getName());
    }

}
