/*
 * Binds one related-person row from ItemAboutPeopleBean.ListBean. convert loads the head image
 * through Glide into the round CircleImageView, then fills in the name and store text.
 */
package veldetor.agent.room.personal.ui.activity.second_house.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.model.ItemAboutPeopleBean;
import veldetor.agent.room.personal.view.CircleImageView;

import java.util.List;

/**
 * 相关人员: head, name and store of each person in a group.
 */
public class PeopleAdapter extends BaseQuickAdapter<ItemAboutPeopleBean.ListBean, BaseViewHolder> {
    public PeopleAdapter(int layoutResId, @Nullable List<ItemAboutPeopleBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemAboutPeopleBean.ListBean item) {
        CircleImageView ivHead = helper.getView(R.id.iv_head);
        // Glide gets the image string unchanged, and the request uses mContext, the context the
        // BaseQuickAdapter base provides. Rows are recycled, so each bind starts a new load into
        // the same view.
        Glide.with(mContext).load(item.getTouxiang_image()).into(ivHead);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_zhiwei, item.getStore_name());
    }
}
