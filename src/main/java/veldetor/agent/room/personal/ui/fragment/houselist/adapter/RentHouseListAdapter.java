/*
 * Binds one rental listing per row with a status badge. The shared fields match the other rental
 * list: Glide image, title, rent or 价格待定 for "0", a house name, layout and orientation line, and
 * tag labels built from each tag's text1. The constructor's goneXiajia flag hides the badge for
 * every row; otherwise is_xiajia, status and is_gongxiang choose which drawable, if any, appears.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.adapter;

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

/**
 * 出租房源列表
 */
public class RentHouseListAdapter extends BaseQuickAdapter<RentHouseListBean.DataBean.ListBean, BaseViewHolder> {
    boolean goneXiajia;
    public RentHouseListAdapter(int layoutResId, @Nullable List<RentHouseListBean.DataBean.ListBean> data, boolean goneXiajia) {
        super(layoutResId, data);
        this.goneXiajia = goneXiajia;
    }

    @Override
    protected void convert(BaseViewHolder helper, RentHouseListBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getImage()).into(imageView);
        helper.setText(R.id.tv_title, item.getHouse_title());
        // zujin must be non-null; only the exact string "0" maps to 价格待定.
        helper.setText(R.id.tv_price, item.getZujin().equals("0") ? "价格待定" : item.getZujin() + "元/月");
        helper.setText(R.id.tv_location, item.getHouse_name() + " | " + item.getHuxing() + " | " + item.getOrientation());
        RecyclerView rv_label = helper.getView(R.id.rv_lable);
        rv_label.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        List<String> strings = new ArrayList<>();
        // getHouse_tag must return a non-null list; each text1 is copied in order into the list
        // for a fresh child adapter.
        for (int i = 0; i < item.getHouse_tag().size(); i++) {
            strings.add(item.getHouse_tag().get(i).getText1());
        }
        HouseLabaleChildAdapter childAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable, strings);
        rv_label.setAdapter(childAdapter);
        ImageView iv_gongxiang = helper.getView(R.id.iv_gongxiang);
        // Checks run in order and stop at the first match: is_xiajia 1, 2, 3, then status 9. For
        // example, is_xiajia 0 with status 9 shows xiajia_icon, the same icon as is_xiajia 3.
        if (goneXiajia){
            iv_gongxiang.setVisibility(View.GONE);
        }else {
            if (item.getIs_xiajia() == 1){
                iv_gongxiang.setVisibility(View.VISIBLE);
                iv_gongxiang.setImageResource(R.drawable.shenhe_zhong_icon);
            }else if (item.getIs_xiajia() == 2){
                iv_gongxiang.setVisibility(View.VISIBLE);
                iv_gongxiang.setImageResource(R.drawable.qiangzhi_xiajia_icon);
            }else if (item.getIs_xiajia() == 3){
                iv_gongxiang.setVisibility(View.VISIBLE);
                iv_gongxiang.setImageResource(R.drawable.xiajia_icon);
            }else if (item.getStatus() == 9){
                iv_gongxiang.setVisibility(View.VISIBLE);
                iv_gongxiang.setImageResource(R.drawable.xiajia_icon);
            } else {
                // Only this fallback branch hides tv_jiangli, and is_gongxiang then decides: 0
                // hides the badge, and any other value shows gonxiang.
                helper.getView(R.id.tv_jiangli).setVisibility(View.GONE);
                if (item.getIs_gongxiang() == 0){
                    iv_gongxiang.setVisibility(View.GONE);
                }else {
                    iv_gongxiang.setImageResource(R.drawable.gonxiang);
                    iv_gongxiang.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
