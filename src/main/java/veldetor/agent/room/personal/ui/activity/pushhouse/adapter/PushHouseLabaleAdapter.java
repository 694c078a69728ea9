package veldetor.agent.room.personal.ui.activity.pushhouse.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PublishhousepageBean;

import java.util.List;

/**
 * 标签选择: one option per cell, drawn selected while its show flag is set.
 */
public class PushHouseLabaleAdapter extends BaseQuickAdapter<PublishhousepageBean.DataBean.ContentBean, BaseViewHolder> {

    public PushHouseLabaleAdapter(int layoutResId, @Nullable List<PublishhousepageBean.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishhousepageBean.DataBean.ContentBean item) {
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.getText1());
        textView.setSelected(item.isShow());
        textView.setTextColor(mContext.getResources().getColor(item.isShow() ? R.color.white : R.color.user_othermessage_text));
    }
}
