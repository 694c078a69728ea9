/*
 * Binds each collected entry to a row built from the layout given to the constructor: the entry's
 * icon is loaded with Glide into img_web_icon, and its name is written into the content text view.
 */
package veldetor.agent.room.personal.ui.fragment.caiji.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.caiji.model.CollectBean;

import java.util.List;

public  class CollectHouseAdapter extends BaseQuickAdapter<CollectBean.DataBean.ListBean, BaseViewHolder> {
    public CollectHouseAdapter(int layoutResId, @Nullable List<CollectBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for each row that is bound, including recycled rows, so every call loads the image
     * again and sets the name again for the new item.
     */
    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataBean.ListBean item) {
        //设置网页图标
        ImageView img=helper.getView(R.id.img_web_icon);
        Glide.with(mContext).load(item.getIcon()).into(img);
        //设置网页名称
        helper.setText(R.id.content,item.getName());
    }
}
