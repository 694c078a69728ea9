/*
 * Binds each message row: its content into tv_title, its creation time into tv_time, and the
 * view_weidu marker by read state.
 */
package veldetor.agent.room.personal.ui.activity.news.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.news.model.XiaoxiListBean;

import java.util.List;

public class JiaoyixiaoxiAdapter extends BaseQuickAdapter<XiaoxiListBean.DataBean.ContractBean.ListBean ,BaseViewHolder> {
    public JiaoyixiaoxiAdapter(int layoutResId, @Nullable List<XiaoxiListBean.DataBean.ContractBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoxiListBean.DataBean.ContractBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getContent());
        helper.setText(R.id.tv_time,item.getCreate_time());
        // The marker is visible only while look_status is 0, so setting it to 1 and rebinding the
        // row hides it.
        helper.setVisible(R.id.view_weidu,item.getLook_status() == 0);
    }
}
