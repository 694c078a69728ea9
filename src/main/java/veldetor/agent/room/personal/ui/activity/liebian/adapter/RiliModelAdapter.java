package veldetor.agent.room.personal.ui.activity.liebian.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.liebian.model.ImgModelBean;

import java.util.List;

/**
 * Shows image templates from a caller-given layout that must contain iv_model and iv_check. The
 * check icon is selected when item.isShow() is true.
 */
public class RiliModelAdapter extends BaseQuickAdapter<ImgModelBean.DataBean.ListBean, BaseViewHolder> {

    public RiliModelAdapter(int layoutResId, @Nullable List<ImgModelBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgModelBean.DataBean.ListBean item) {
        ImageView iv_model = helper.getView(R.id.iv_model);
        ImageView iv_check = helper.getView(R.id.iv_check);
        Glide.with(mContext).load(item.getImage()).into(iv_model);
        iv_check.setSelected(item.isShow());
    }
}
