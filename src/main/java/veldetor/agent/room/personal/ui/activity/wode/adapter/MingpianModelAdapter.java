/*
 * Shows card template images in a list and marks the selected one through each row's check icon.
 * The selected look comes from the item's isShow flag. Whoever changes that flag must also refresh
 * the adapter for the check to update.
 */
package veldetor.agent.room.personal.ui.activity.wode.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.liebian.model.ImgModelBean;

import java.util.List;

public class MingpianModelAdapter extends BaseQuickAdapter<ImgModelBean.DataBean.ListBean, BaseViewHolder> {


    public MingpianModelAdapter(int layoutResId, @Nullable List<ImgModelBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgModelBean.DataBean.ListBean item) {
        ImageView iv_model=helper.getView(R.id.iv_model);
        ImageView iv_check=helper.getView(R.id.iv_check);
        Glide.with(mContext).load(item.getImage()).into(iv_model);
        // The selected state is taken straight from isShow, so the icon's selected drawable shows
        // only for items whose flag is true.
        iv_check.setSelected(item.isShow());
    }
}
