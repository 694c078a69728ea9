/*
 * Binds a FaburenBean.DataBean per row, with head image, name and store as PeopleAdapter does. It
 * also registers iv_del as a child click, so the hosting screen's item-child-click listener gets
 * taps on it together with the row position.
 */
package veldetor.agent.room.personal.ui.activity.second_house.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;
import veldetor.agent.room.personal.view.CircleImageView;

import java.util.List;

/**
 * 维护人: head, name and store of each maintainer, with a remove button (child click iv_del).
 */
public class PeopleAdapter2 extends BaseQuickAdapter<FaburenBean.DataBean, BaseViewHolder> {
    public PeopleAdapter2(int layoutResId, @Nullable List<FaburenBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaburenBean.DataBean item) {
        CircleImageView ivHead = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.getTouxiang_image()).into(ivHead);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_zhiwei, item.getStore_name());
        // If iv_del is not registered here, taps on it never reach the adapter's child click
        // listener and the row cannot be removed from the screen.
        helper.addOnClickListener(R.id.iv_del);
    }
}
