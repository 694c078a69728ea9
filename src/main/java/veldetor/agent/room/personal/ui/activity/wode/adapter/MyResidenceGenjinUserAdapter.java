/*
 * Shows the follow-up records for a residence listing. Each row has the listing title, method,
 * content, next and current follow-up times, and a horizontal strip of attached images. It uses
 * the same view ids as the customer follow-up rows, but the call icon is hidden.
 */
package veldetor.agent.room.personal.ui.activity.wode.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseBannerAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.ResidenceGenjinResponse;

import java.util.ArrayList;
import java.util.List;

public class MyResidenceGenjinUserAdapter extends BaseQuickAdapter<ResidenceGenjinResponse.DataBean.ListBean, BaseViewHolder> {


    public MyResidenceGenjinUserAdapter(int layoutResId, @Nullable List<ResidenceGenjinResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResidenceGenjinResponse.DataBean.ListBean item) {

        // BaseViewHolder.setVisible(false) makes the icon INVISIBLE, not GONE, so it still takes
        // up its space in the row.
        helper.setVisible(R.id.iv_call,false);

        helper.addOnClickListener(R.id.iv_call);
        // The title is the house title alone, not a contact name and number.
        helper.setText(R.id.tv_gj_title, item.getHouse_title());
        helper.setText(R.id.tv_gengjin_fangshi, "跟进方式：" + item.getType());
        helper.setText(R.id.tv_genjinneiron, "跟进内容：" + item.getRemarks());
        helper.setText(R.id.tv_gj_next_time, "下次跟进时间：" + item.getNext_time());
        helper.setText(R.id.tv_gj_time, "跟进时间：" + item.getCreate_time());

        RecyclerView rv_genjin_img = helper.getView(R.id.rv_genjin_img);
        // Each bind builds a new layout manager and a new image adapter for the nested list, so
        // recycled rows don't keep earlier images.
        rv_genjin_img.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // The images are copied into a fresh list; a null or empty getImages leaves it empty.
        List<String> imgs = new ArrayList<>();
        if (item.getImages() != null && item.getImages().size() > 0) {
            imgs.addAll(item.getImages());
        }
        HouseBannerAdapter houseBannerAdapter = new HouseBannerAdapter(R.layout.item_genjin_img, imgs);
        rv_genjin_img.setAdapter(houseBannerAdapter);
        // With no images the strip is GONE and takes no space.
        rv_genjin_img.setVisibility(imgs.size() > 0 ? View.VISIBLE : View.GONE);

    }
}
