/*
 * Renders text templates. Each row puts the item's text into tv_content and selects iv_check when
 * the item's show flag is true, so the selection state lives in the data items.
 */
package veldetor.agent.room.personal.ui.activity.liebian.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.liebian.model.TextModelBean;

import java.util.List;

public class RiliSelectWenanAdapter extends BaseQuickAdapter<TextModelBean.DataBean.ListBean, BaseViewHolder> {

    public RiliSelectWenanAdapter(int layoutResId, @Nullable List<TextModelBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextModelBean.DataBean.ListBean item) {
        ImageView iv_check = helper.getView(R.id.iv_check);
        helper.setText(R.id.tv_content, item.getText());
        // The check mark follows isShow at bind time, so changing a choice needs the flag to be
        // updated and the row to be notified.
        iv_check.setSelected(item.isShow());
    }
}
