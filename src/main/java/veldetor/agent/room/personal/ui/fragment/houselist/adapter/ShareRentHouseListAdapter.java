/*
 * Binds rental rows in a shareable list. The check icon follows isShow, rent and layout details
 * fill the text views, and each tag's getText1() feeds a nested horizontal label list. The reward
 * text and badge are hidden on every row.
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

public class ShareRentHouseListAdapter extends BaseQuickAdapter<RentHouseListBean.DataBean.ListBean,BaseViewHolder> {

    public ShareRentHouseListAdapter(int layoutResId, @Nullable List<RentHouseListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentHouseListBean.DataBean.ListBean item) {
        helper.getView(R.id.iv_check_house).setSelected(item.isShow());

        ImageView imgUrl = (ImageView) helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getImage()).into(imgUrl);
        helper.setText(R.id.tv_title,item.getHouse_title());
        // A zujin of "0" shows 价格待定; otherwise the monthly suffix is added, e.g. 3500 becomes
        // 3500元/月.
        helper.setText(R.id.tv_price,item.getZujin().equals("0")?"价格待定":item.getZujin()+"元/月");
        // Joins huxing, area and orientation as they come, e.g. X, 80 and Y give X | 建面80m² | Y.
        helper.setText(R.id.tv_location,item.getHuxing()+" | 建面"+item.getJianzhu_area()+"m² | "+item.getOrientation());

        RecyclerView rvLable = helper.getView(R.id.rv_lable);
        rvLable.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        List<String> list = new ArrayList<>();
        // One label per tag, in tag order; an empty tag list leaves the label row empty.
        for (int i = 0; i < item.getHouse_tag().size(); i++) {
            list.add(item.getHouse_tag().get(i).getText1());
        }
        HouseLabaleChildAdapter labelAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable,list);
        rvLable.setAdapter(labelAdapter);

        // Forced GONE on each bind, so no row in this list shows reward text or the badge, even in
        // a recycled holder.
        helper.getView(R.id.tv_jiangli).setVisibility(View.GONE);
        helper.getView(R.id.iv_gongxiang).setVisibility(View.GONE);
    }


}
