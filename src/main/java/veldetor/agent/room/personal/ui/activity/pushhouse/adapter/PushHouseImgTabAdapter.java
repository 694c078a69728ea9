package veldetor.agent.room.personal.ui.activity.pushhouse.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.TabAssistBean;

import java.util.List;

/**
 * 图片分组的横向标签，选中的一项橙色，其余灰色。
 */
public class PushHouseImgTabAdapter extends BaseQuickAdapter<TabAssistBean, BaseViewHolder> {

    private final Context context;

    public PushHouseImgTabAdapter(int layoutResId, @Nullable List<TabAssistBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabAssistBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        tvTitle.setSelected(item.isShow());
        tvTitle.setTextColor(context.getResources().getColor(item.isShow() ? R.color.origin : R.color.gray));
    }
}
