/*
 * Binds one second-hand listing per row: image via Glide, title, total price in 万元, unit price per
 * m², a location line, a nested horizontal tag list and an optional commission text. The badge
 * icon is always made visible, and the tags' text1 values feed a new HouseLabaleChildAdapter on
 * each bind.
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
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;

import java.util.ArrayList;
import java.util.List;

public class GonfangchiSecondHouseListAdapter extends BaseQuickAdapter<SecondHouseListBean.DataBean.ListBean, BaseViewHolder> {
    public GonfangchiSecondHouseListAdapter(int layoutResId, @Nullable List<SecondHouseListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondHouseListBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getImage()).into(imageView);
        helper.setText(R.id.tv_title, item.getHouse_title());
        // There is no pending-price case here: whatever total_price holds is printed with 万元, e.g.
        // 350 becomes 350万元.
        helper.setText(R.id.tv_price, item.getTotal_price()+"万元");
        helper.setText(R.id.tv_price_unit, item.getUnit_price()+"元/m²");
        helper.setText(R.id.tv_location, item.getHouse_name()+" | "+item.getHuxing() + " | "+ item.getOrientation());
        RecyclerView rv_label = helper.getView(R.id.rv_lable);
        // A new layout manager and child adapter are set on every bind, replacing whatever the
        // recycled row held.
        rv_label.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        List<SecondHouseListBean.DataBean.ListBean.HouseTagBean> house_tag = item.getHouse_tag();
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < house_tag.size(); i++) {
            strings.add(house_tag.get(i).getText1());
        }
        HouseLabaleChildAdapter childAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable, strings);
        rv_label.setAdapter(childAdapter);
        // Starts GONE since the row may be recycled; either reward field turns it back on.
        helper.getView(R.id.tv_jiangli).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getBili_keyuan())) {
            helper.getView(R.id.tv_jiangli).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_jiangli, "获"+item.getBili_keyuan()+"%佣金奖励");
        }
        // Runs after the ratio branch, so a non-empty jine_keyuan overrides the ratio text, e.g.
        // bili 3 and jine 500 give 获500元佣金奖励.
        if (!TextUtils.isEmpty(item.getJine_keyuan())){
            helper.getView(R.id.tv_jiangli).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_jiangli, "获"+item.getJine_keyuan()+"元佣金奖励");
        }
        helper.getView(R.id.iv_gongxiang).setVisibility(View.VISIBLE);
    }
}
