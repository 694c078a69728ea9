/*
 * Renders image templates. Each row loads the item's image with Glide into iv_model and marks
 * iv_check as selected when the item's show flag is true. The caller chooses the row layout and
 * supplies the list.
 */
package veldetor.agent.room.personal.ui.activity.liebian.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.liebian.model.ImgModelBean;

import java.util.List;

public class ChoicenessModelAdapter extends BaseQuickAdapter<ImgModelBean.DataBean.ListBean, BaseViewHolder> {

    public ChoicenessModelAdapter(int layoutResId, @Nullable List<ImgModelBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgModelBean.DataBean.ListBean item) {
        ImageView iv_model = helper.getView(R.id.iv_model);
        ImageView iv_check = helper.getView(R.id.iv_check);
        Glide.with(mContext).load(item.getImage()).into(iv_model);
        // Selection is read from the item on every bind, so the check mark only changes after
        // isShow is changed and the adapter is notified.
        iv_check.setSelected(item.isShow());
    }
}
