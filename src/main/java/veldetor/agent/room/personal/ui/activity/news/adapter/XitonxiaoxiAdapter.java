/*
 * Adapter over a list of strings whose convert sets nothing, so each row stays exactly as inflated
 * from the given layout.
 */
package veldetor.agent.room.personal.ui.activity.news.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class XitonxiaoxiAdapter extends BaseQuickAdapter<String ,BaseViewHolder> {
    public XitonxiaoxiAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
