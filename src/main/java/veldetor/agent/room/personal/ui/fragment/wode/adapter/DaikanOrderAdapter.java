/*
 * Binds each AllDaikanBean list item to one row: Glide loads the item's image into iv_img and
 * tv_title gets the house name. tv_status is always set to the fixed text "待确认", whatever the item
 * holds. Taps on iv_chakan go to the item-child click listener set by the owner of this adapter.
 */
package veldetor.agent.room.personal.ui.fragment.wode.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.wode.model.AllDaikanBean;

import java.util.List;

public class DaikanOrderAdapter extends BaseQuickAdapter<AllDaikanBean.DataBean.ListBean, BaseViewHolder> {
    public DaikanOrderAdapter(int layoutResId, @Nullable List<AllDaikanBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllDaikanBean.DataBean.ListBean item) {
        holder.addOnClickListener(R.id.iv_chakan);
        ImageView ivImg = holder.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getImage()).into(ivImg);

        holder.setText(R.id.tv_status, "待确认");
        holder.setText(R.id.tv_title, item.getHouse_name());

    }
}
