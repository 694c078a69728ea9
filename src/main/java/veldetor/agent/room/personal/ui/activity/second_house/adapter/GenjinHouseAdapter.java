/*
 * Renders follow-up records. Each row gets four labelled text fields: method, content, next
 * follow-up time and follow-up time. Below them sits a horizontal strip of the record's images,
 * driven by a nested HouseBannerAdapter with the item_genjin_img layout. The strip is hidden when
 * the record has no images.
 */
package veldetor.agent.room.personal.ui.activity.second_house.adapter;

import android.view.View;
import android.widget.LinearLayout;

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

/**
 * 跟进信息
 */

public class GenjinHouseAdapter extends BaseQuickAdapter<GenjinListBean.DataBean.ListBean, BaseViewHolder> {

    public GenjinHouseAdapter(int layoutResId,@Nullable List<GenjinListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GenjinListBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_gengjin_fangshi,"跟进方式："+item.getType());
        helper.setText(R.id.tv_genjinneiron,"跟进内容："+item.getRemarks());
        helper.setText(R.id.tv_gj_next_time,"下次跟进时间："+item.getNext_time());
        helper.setText(R.id.tv_gj_time,"跟进时间："+item.getCreate_time());


        // A new layout manager and a new inner adapter are built on every bind. This way a
        // recycled row never keeps images from the record it showed before.
        RecyclerView recyclerView=helper.getView(R.id.rv_genjin_img);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayout.HORIZONTAL,false));

        // The images are copied into a fresh list. addAll throws if getImages() returns null, so
        // every record must carry a list, even if it is empty.
        List<String> lists = new ArrayList<>();
        lists.addAll(item.getImages());

        HouseBannerAdapter bannerAdapter = new HouseBannerAdapter(R.layout.item_genjin_img,lists);

        recyclerView.setAdapter(bannerAdapter);

        // GONE rather than INVISIBLE, so a record without images takes no vertical space in its
        // row.
        recyclerView.setVisibility(lists.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
