/*
 * Binds one rental listing per row: image via Glide, title, rent or a pending-price text when the
 * rent is "0", a location line, a nested horizontal tag list and an optional commission text. The
 * tag strings are copied out of each HouseTagBean into a fresh HouseLabaleChildAdapter on every
 * bind, and the badge icon is made visible for every row.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.adapter;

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
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;

import java.util.ArrayList;
import java.util.List;

public class GonfangchiRentHouseListAdapter extends BaseQuickAdapter<RentHouseListBean.DataBean.ListBean, BaseViewHolder> {
    public GonfangchiRentHouseListAdapter(int layoutResId, @Nullable List<RentHouseListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentHouseListBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getImage()).into(imageView);
        helper.setText(R.id.tv_title, item.getHouse_title());
        // Compares strings, so only "0" exactly shows 价格待定, while "0.0" would print as 0.0元/月;
        // zujin must be non-null.
        helper.setText(R.id.tv_price, item.getZujin().equals("0") ? "价格待定" : item.getZujin()+"元/月");
        helper.setText(R.id.tv_location, item.getHuxing()+" | 建面 "+item.getJianzhu_area()+"m² | "+ item.getOrientation());
        helper.setText(R.id.tv_location, item.getHouse_name()+" | "+item.getHuxing() + " | "+ item.getOrientation());
        RecyclerView rv_label = helper.getView(R.id.rv_lable);
        rv_label.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        List<RentHouseListBean.DataBean.ListBean.HouseTagBean> house_tag = item.getHouse_tag();
        List<String> strings = new ArrayList<>();
        // Takes text1 of each tag in order; house_tag must be non-null, and an empty list gives an
        // empty label row.
        for (int i = 0; i < house_tag.size(); i++) {
            strings.add(house_tag.get(i).getText1());
        }
        HouseLabaleChildAdapter childAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable, strings);
        rv_label.setAdapter(childAdapter);
        // Reset to GONE first because rows are recycled and a previous item may have left the text
        // visible.
        helper.getView(R.id.tv_jiangli).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getBili_keyuan())) {
            helper.getView(R.id.tv_jiangli).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_jiangli, "获"+item.getBili_keyuan()+"%佣金奖励");
        }
        // Checked after the ratio, so when both fields are set the fixed amount wins, e.g. bili 5
        // and jine 200 show 获200元佣金奖励.
        if (!TextUtils.isEmpty(item.getJine_keyuan())){
            helper.getView(R.id.tv_jiangli).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_jiangli, "获"+item.getJine_keyuan()+"元佣金奖励");
        }
        helper.getView(R.id.iv_gongxiang).setVisibility(View.VISIBLE);

    }
}
