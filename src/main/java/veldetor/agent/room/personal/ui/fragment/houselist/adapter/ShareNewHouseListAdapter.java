/*
 * Binds new-development rows in a shareable list. A check icon mirrors each item's isShow flag.
 * Cover, name, price and location are then filled, and the community tag names go straight into a
 * nested horizontal label list. The reward text and corner badge are hidden on every row.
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
import veldetor.agent.room.personal.ui.activity.houselist.model.NewHouseListBean;

import java.util.List;

public class ShareNewHouseListAdapter extends
                        BaseQuickAdapter<NewHouseListBean.DataBean.HousesBean,BaseViewHolder> {

    public ShareNewHouseListAdapter(int layoutResId, @Nullable List<NewHouseListBean.DataBean.HousesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHouseListBean.DataBean.HousesBean item) {
        // The selected state follows isShow on every bind, so flipping the flag and refreshing the
        // row updates the check mark.
        helper.getView(R.id.iv_check_house).setSelected(item.isShow());

        ImageView imgUrl = (ImageView) helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getImage()).into(imgUrl);
        helper.setText(R.id.tv_title,item.getName());
        // A danjia of exactly "0" shows 价格待定; any other string gets the unit appended, e.g. 12000
        // becomes 12000元/m².
        helper.setText(R.id.tv_price,item.getDanjia().equals("0")?"价格待定":item.getDanjia()+"元/m²");
        List<NewHouseListBean.DataBean.HousesBean.ZhuzhaileixingBean> zhuzhaileixing = item.getZhuzhaileixing();
        // The first residential type goes between district and area only when the list is
        // non-empty; e.g. city A, district B, type C and area 90 give A-B | C | 建面90㎡, otherwise
        // A-B | 建面90㎡.
        if(zhuzhaileixing!=null&&zhuzhaileixing.size()>0){
            helper.setText(R.id.tv_location,item.getCity_name()+"-"+item.getDistrict_name()+" | "+zhuzhaileixing.get(0).getName()+" | "+"建面"+item.getArea_name()+"㎡");
        }else{
            helper.setText(R.id.tv_location,item.getCity_name()+"-"+item.getDistrict_name()+" | "+"建面"+item.getArea_name()+"㎡");
        }
        RecyclerView rvLable = helper.getView(R.id.rv_lable);
        rvLable.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        // The label strings are passed as getXiaoqubiaoqian_name() returns them, with no per-tag
        // mapping.
        HouseLabaleChildAdapter labelAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable,item.getXiaoqubiaoqian_name());
        rvLable.setAdapter(labelAdapter);

        helper.getView(R.id.tv_jiangli).setVisibility(View.GONE);
        helper.getView(R.id.iv_gongxiang).setVisibility(View.GONE);
    }


}
