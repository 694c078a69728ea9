/*
 * Binds resale rows in a shareable list, following the same steps as SecondHouseListAdapter with
 * three differences. A check icon is driven by isShow, the location line also carries the area,
 * and the reward text is taken from the fangyuan fields. The badge depends only on is_gongxiang,
 * with no status checks before it.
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

public class ShareSecondHouseListAdapter extends
                        BaseQuickAdapter<SecondHouseListBean.DataBean.ListBean,BaseViewHolder> {
    public ShareSecondHouseListAdapter(int layoutResId, @Nullable List<SecondHouseListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,SecondHouseListBean.DataBean.ListBean item) {
        // Mirrors isShow on each bind, so refreshing the row after flipping the flag updates the
        // check.
        helper.getView(R.id.iv_check_house).setSelected(item.isShow());

        ImageView imgUrl = (ImageView) helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getImage()).into(imgUrl);
        helper.setText(R.id.tv_title,item.getHouse_title());
        helper.setText(R.id.tv_price,item.getTotal_price()+"万元");
        helper.setText(R.id.tv_price_unit,item.getUnit_price()+"元/m²");
         // The order is huxing, area, orientation, then 建面 before house_name; e.g. X, 89, Y and Z
         // give X | 89㎡ | Y | 建面 Z.
         helper.setText(R.id.tv_location,item.getHuxing()+" | "+item.getJianzhu_area()+"㎡ | "
                                                                 +item.getOrientation()+" | 建面 "+item.getHouse_name());
        RecyclerView rvLable = helper.getView(R.id.rv_lable);
        rvLable.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        List<SecondHouseListBean.DataBean.ListBean.HouseTagBean> list1 = item.getHouse_tag();
        List<String> list = new ArrayList<>();
        // Maps each tag to getText1() in order; an empty tag list yields no labels.
        for (int i = 0; i < list1.size(); i++) {
            list.add(list1.get(i).getText1());
        }
        HouseLabaleChildAdapter labelAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable,list);
        rvLable.setAdapter(labelAdapter);

        // Reset to GONE so a reused holder drops an earlier row's reward before the checks below.
        helper.getView(R.id.tv_jiangli).setVisibility(View.GONE);
        if(!TextUtils.isEmpty(item.getBili_fangyuan())){
            helper.getView(R.id.tv_jiangli).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_jiangli,"获"+item.getBili_fangyuan()+"%佣金奖励");
        }

        // Checked after the percentage, so when both are set the amount wins, e.g. 3 and 1500 end
        // as 获1500元佣金奖励.
        if(!TextUtils.isEmpty(item.getJine_fangyuan())) {
            helper.getView(R.id.tv_jiangli).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_jiangli,"获"+item.getJine_fangyuan()+"元佣金奖励");
        }

        // 0 hides the badge and any other value shows it; unlike SecondHouseListAdapter, no
        // is_xiajia, status or is_yincang check comes first, and no drawable is set here.
        helper.getView(R.id.iv_gongxiang).setVisibility(item.getIs_gongxiang()==0?View.GONE:View.VISIBLE);
    }




}
