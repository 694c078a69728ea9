/*
 * Binds each tab's title, and its isShow flag picks both the text colour (origin or
 * character_dark) and whether the underline shows. Which tab carries the flag is decided by
 * callers, so switching tabs means updating the flags and rebinding.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.TabAssistBean;

import java.util.List;

/**
 * The photo-group tabs above the groups; the tab whose isShow flag is set is coloured and
 * underlined.
 */
public class PushHouseImgTabAdapter extends BaseQuickAdapter<TabAssistBean, BaseViewHolder> {

    /**
     * Kept only for colour lookup in convert.
     */
    private final Context context;

    public PushHouseImgTabAdapter(int layoutResId, @Nullable List<TabAssistBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabAssistBean item) {
        helper.setText(R.id.tv_tab, item.getTitle());
        helper.setTextColor(R.id.tv_tab, context.getResources().getColor(item.isShow() ? R.color.origin : R.color.character_dark));
        // BaseViewHolder.setVisible hides with INVISIBLE, so the underline keeps its space and tab
        // height stays the same in both states.
        helper.setVisible(R.id.view_line, item.isShow());
    }
}
