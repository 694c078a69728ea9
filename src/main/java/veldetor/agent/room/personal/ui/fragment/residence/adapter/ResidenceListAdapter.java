/*
 * Binds one office building row of a BaseQuickAdapter list. The base class inflates layoutResId
 * and calls convert for each ListBean with a possibly recycled holder. convert loads the image
 * with Glide, formats the price and area texts, builds a fresh horizontal tag list, and shows or
 * hides the badge from status.
 */
package veldetor.agent.room.personal.ui.fragment.residence.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.HouseLabaleChildAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.model.AllResidenceListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Office building rows: main image, title, daily rent per ㎡ ("价格待定" for 0), area with
 * orientation and decoration, the office tags, and the delisted badge for status 9.
 */
public class ResidenceListAdapter extends BaseQuickAdapter<AllResidenceListResponse.DataBean.ListBean, BaseViewHolder> {

    /**
     * The list may be null; it goes unchanged to BaseQuickAdapter along with the row layout.
     */
    public ResidenceListAdapter(int layoutResId, @Nullable List<AllResidenceListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllResidenceListResponse.DataBean.ListBean item) {
        ImageView imgUrl = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getMain_image()).into(imgUrl);
        helper.setText(R.id.tv_title, item.getHouse_title());
        // Only a rent of exactly 0 shows the placeholder; any other value is printed as Java
        // prints it and followed by the unit, e.g. 3 gives "3元/㎡/天".
        helper.setText(R.id.tv_price, item.getRent_daily() == 0 ? "价格待定" : item.getRent_daily() + "元/㎡/天");
        // The area always leads and the other two parts are added only when non-empty, each behind
        // a full-width bar, so an area of 120 with decoration "精装" and no orientation gives
        // "120m²｜精装".
        String tvLocation = item.getJianzhu_area() + "m²";
        if (!TextUtils.isEmpty(item.getOrientation())) {
            tvLocation += "｜" + item.getOrientation();
        }
        if (!TextUtils.isEmpty(item.getDecoration())) {
            tvLocation += "｜" + item.getDecoration();
        }
        helper.setText(R.id.tv_location, tvLocation);
        RecyclerView rvLable = helper.getView(R.id.rv_lable);
        // A new layout manager and tag adapter are set on every bind, so a recycled holder never
        // keeps the previous row's tags.
        rvLable.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        List<String> list = new ArrayList<>();
        // Null tags leave the list empty, so the tag row shows nothing instead of failing.
        if (item.getOffice_tags() != null) {
            for (int i = 0; i < item.getOffice_tags().size(); i++) {
                list.add(item.getOffice_tags().get(i).getText());
            }
        }
        rvLable.setAdapter(new HouseLabaleChildAdapter(R.layout.item_house_lable, list));
        ImageView ivXiajia = helper.getView(R.id.iv_gongxiang);
        // Both branches set the visibility, because a recycled holder may still show the badge
        // from an earlier row with status 9.
        if (item.getStatus() == 9) {
            ivXiajia.setVisibility(View.VISIBLE);
            ivXiajia.setImageResource(R.drawable.xiajia_icon);
        } else {
            ivXiajia.setVisibility(View.GONE);
        }
    }
}
