/*
 * Binds one recommendation row per list item, filling text views and the head picture from the row
 * bean. The tap on tv_start_details goes to the list's item-child click listener rather than the
 * row click.
 */
package veldetor.agent.room.personal.ui.activity.bounty.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyPersonListBean;

import java.util.List;

/**
 * Rows of the agents who recommended themselves for a bounty: photo, name, post, store, time and
 * the state of the recommendation; "查看" (tv_start_details) reports as a child click.
 */
public class BountyPersonAdapter extends BaseQuickAdapter<BountyPersonListBean.DataBean.ListBean, BaseViewHolder> {

    public BountyPersonAdapter(int layoutResId, @Nullable List<BountyPersonListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BountyPersonListBean.DataBean.ListBean item) {
        Glide.with(mContext).load(item.getTouxiang_image()).error(R.drawable.ico_head_portrait).placeholder(R.drawable.ico_head_portrait).into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getAgent_name());
        holder.setText(R.id.tv_zhiwei, item.getZhiwei());
        // Joins shop and store with a full-width colon. For example, shop "A" and store "B" show
        // as "A：B"; a null part prints as "null".
        holder.setText(R.id.tv_mendian, item.getShop_name() + "：" + item.getStore_name());
        holder.setText(R.id.tv_create_time, item.getCreate_time());
        holder.setText(R.id.tv_status, item.getClue_state_name());
        // Registers the view as a child click, so a tap reaches the item-child click listener with
        // this row's position.
        holder.addOnClickListener(R.id.tv_start_details);
    }
}
