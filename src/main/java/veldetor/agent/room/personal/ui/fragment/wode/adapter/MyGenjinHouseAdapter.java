/*
 * Binds follow-up record rows: the house title, follow-up method, content, next follow-up time and
 * creation time, each after a fixed label. Below them is a horizontal strip of the record's
 * images, drawn by HouseBannerAdapter with the item_genjin_img layout.
 */
package veldetor.agent.room.personal.ui.fragment.wode.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseBannerAdapter;
import veldetor.agent.room.personal.ui.activity.second_house.model.GenjinListBean;

import java.util.ArrayList;
import java.util.List;

public class MyGenjinHouseAdapter extends BaseQuickAdapter<GenjinListBean.DataBean.ListBean, BaseViewHolder> {
    public MyGenjinHouseAdapter(int layoutResId, @Nullable List<GenjinListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GenjinListBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_gj_title, item.getHouse_title());
        holder.setText(R.id.tv_gengjin_fangshi, "跟进方式：" + item.getType());
        holder.setText(R.id.tv_genjinneiron, "跟进内容：" + item.getRemarks());
        holder.setText(R.id.tv_gj_next_time, "下次跟进时间：" + item.getNext_time());
        holder.setText(R.id.tv_gj_time, "跟进时间：" + item.getCreate_time());
        RecyclerView rvGenjinImg = holder.getView(R.id.rv_genjin_img);
        rvGenjinImg.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        // The images are copied into a new list, so the strip's adapter holds its own list and not
        // the item's. getImages() must not be null, since addAll throws on null.
        List<String>list=new ArrayList<>();
        list.addAll(item.getImages());
        HouseBannerAdapter houseBannerAdapter=new HouseBannerAdapter(R.layout.item_genjin_img,list);
        rvGenjinImg.setAdapter(houseBannerAdapter);
        // With no images the strip is GONE and takes no space in the row.
        rvGenjinImg.setVisibility(list.size()>0?View.VISIBLE:View.GONE);

    }
}
