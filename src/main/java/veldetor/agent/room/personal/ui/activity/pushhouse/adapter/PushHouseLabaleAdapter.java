package veldetor.agent.room.personal.ui.activity.pushhouse.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PublishhousepageBean;

import java.util.List;

/**
 * 可选标签，显示 text1；选中（isShow）的标签白字、选中底色。
 */
public class PushHouseLabaleAdapter extends BaseQuickAdapter<PublishhousepageBean.DataBean.ContentBean, BaseViewHolder> {

    public PushHouseLabaleAdapter(int layoutResId, @Nullable List<PublishhousepageBean.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishhousepageBean.DataBean.ContentBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getText1());
        if (item.isShow()) {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
            tvContent.setSelected(true);
        } else {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.user_othermessage_text));
            tvContent.setSelected(false);
        }
    }
}
