package veldetor.agent.room.personal.ui.activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;

import java.util.List;

/**
 * The search history tags of SeekActivity, laid out as a flow: one keyword per tag.
 */
public class LiuShiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiuShiAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
