package veldetor.agent.room.personal.ui.activity.second_house.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;

import java.util.List;

/**
 * 关联人员（可移除）: head, name with store and mobile; iv_del is a child click the screen answers
 * with the removal.
 */
public class PeopleAdapter2 extends BaseQuickAdapter<FaburenBean.DataBean, BaseViewHolder> {

    public PeopleAdapter2(int layoutResId, @Nullable List<FaburenBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaburenBean.DataBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.getTouxiang_image()).into(ivHead);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_store, item.getStore_name() == null ? "" : item.getStore_name());
        helper.setText(R.id.tv_mobile, item.getMobile() == null ? "" : item.getMobile());
        helper.addOnClickListener(R.id.iv_del);
    }
}
