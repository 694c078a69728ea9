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
 * 已关联的人员：头像、姓名、门店和电话，iv_del 移除。
 */
public class PeopleAdapter2 extends BaseQuickAdapter<FaburenBean.DataBean, BaseViewHolder> {

    public PeopleAdapter2(int layoutResId, @Nullable List<FaburenBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaburenBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_store, item.getStore_name());
        helper.setText(R.id.tv_mobile, item.getMobile());
        ImageView ivHead = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.getTouxiang_image()).placeholder(R.drawable.ico_head_portrait).into(ivHead);
        helper.addOnClickListener(R.id.iv_del);
    }
}
