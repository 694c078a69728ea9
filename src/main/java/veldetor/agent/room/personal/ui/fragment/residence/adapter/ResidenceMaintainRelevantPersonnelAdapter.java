/*
 * Binds each related-person row. The base adapter inflates the given layout and calls convert per
 * ListBean, which loads the head image into a CircleImageView with Glide and sets the name and
 * store texts. No state is kept beyond what BaseQuickAdapter holds.
 */
package veldetor.agent.room.personal.ui.fragment.residence.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceMaintainRelevantPersonnelListResponse;
import veldetor.agent.room.personal.view.CircleImageView;

import java.util.List;

/**
 * 相关人员 of an office building: head, name and store of each agent tied to it.
 */
public class ResidenceMaintainRelevantPersonnelAdapter extends BaseQuickAdapter<ResidenceMaintainRelevantPersonnelListResponse.DataBean.ListBean, BaseViewHolder> {

    public ResidenceMaintainRelevantPersonnelAdapter(int layoutResId, @Nullable List<ResidenceMaintainRelevantPersonnelListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResidenceMaintainRelevantPersonnelListResponse.DataBean.ListBean item) {
        CircleImageView ivHead = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.getTouxiang_image()).into(ivHead);
        helper.setText(R.id.tv_name, item.getName());
        // The store name is shown in the view with id tv_zhiwei; no other field of the item
        // reaches the row.
        helper.setText(R.id.tv_zhiwei, item.getStore_name());
    }
}
