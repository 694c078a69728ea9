/*
 * Shows LableBean rows in a layout chosen by the caller, which must contain an ImageView with id
 * iv and a tv_name text view.
 */
package veldetor.agent.room.personal.ui.fragment.gonzuotai.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.model.LableBean;

import java.util.List;

public class LableAdapter extends BaseQuickAdapter<LableBean, BaseViewHolder> {
    public LableAdapter(int layoutResId, @Nullable List<LableBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LableBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        // The bean supplies a ready Drawable object rather than a resource id, so it is set
        // directly on the view.
        imageView.setImageDrawable(item.getDrawable());
        helper.setText(R.id.tv_name,item.getName());

    }
}
