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
 * The tabs over the photo groups; the tab whose show flag is set is drawn selected.
 */
public class PushHouseImgTabAdapter extends BaseQuickAdapter<TabAssistBean, BaseViewHolder> {

    private final Context context;

    public PushHouseImgTabAdapter(int layoutResId, @Nullable List<TabAssistBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabAssistBean item) {
        TextView tvTab = helper.getView(R.id.tv_tab);
        tvTab.setText(item.getTitle());
        tvTab.setSelected(item.isShow());
        tvTab.setTextColor(context.getResources().getColor(item.isShow() ? R.color.origin : R.color.character_dark));
        helper.setVisible(R.id.view_tab_line, item.isShow());
    }
}
