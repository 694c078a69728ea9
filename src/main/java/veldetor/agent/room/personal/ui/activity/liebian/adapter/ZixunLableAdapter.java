/*
 * Renders label names. Each row only puts the item's name into tv_content, using the layout and
 * list given by the caller.
 */
package veldetor.agent.room.personal.ui.activity.liebian.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.liebian.model.ZixunTitleBean;

import java.util.HashMap;
import java.util.List;

public class ZixunLableAdapter extends BaseQuickAdapter<ZixunTitleBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * isSelected starts as null and is not created in this class, so any code that uses it must
     * assign a map first.
     */
    public HashMap<Integer, Boolean> isSelected;

    public ZixunLableAdapter(int layoutResId, @Nullable List<ZixunTitleBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZixunTitleBean.DataBean.ListBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getName());
    }
}
