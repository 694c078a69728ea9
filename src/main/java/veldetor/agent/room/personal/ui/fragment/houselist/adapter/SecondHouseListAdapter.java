/*
 * Binds each resale listing row of a RecyclerView. It loads the cover with Glide, fills the title,
 * total price, unit price and location line, and feeds the tag texts into a nested horizontal
 * label list. It then decides the reward text and the corner badge. The goneXiajia flag is set at
 * construction and is the adapter's only own state; when it is true the badge is hidden on every
 * row, whatever the item fields hold.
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

public class SecondHouseListAdapter extends BaseQuickAdapter<SecondHouseListBean.DataBean.ListBean,BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; when true, iv_gongxiang is GONE on every row and no item
     * field is consulted.
     */
    boolean goneXiajia;
    public SecondHouseListAdapter(int layoutResId, @Nullable List<SecondHouseListBean.DataBean.ListBean> data,boolean goneXiajia) {
        super(layoutResId, data);
        this.goneXiajia = goneXiajia;
    }

    @Override
    protected void convert(BaseViewHolder helper,SecondHouseListBean.DataBean.ListBean item) {
        ImageView imgUrl = (ImageView) helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getImage()).into(imgUrl);
        helper.setText(R.id.tv_title,item.getHouse_title());
        helper.setText(R.id.tv_price,item.getTotal_price()+"万元");
        helper.setText(R.id.tv_price_unit,item.getUnit_price()+"元/m²");
        helper.setText(R.id.tv_location,item.getHouse_name()+" | "+item.getHuxing()+" | "+item.getOrientation());
        RecyclerView rvLable = helper.getView(R.id.rv_lable);
        rvLable.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        List<SecondHouseListBean.DataBean.ListBean.HouseTagBean> house_tag = item.getHouse_tag();
        List<String> list = new ArrayList<>();
        // Collects getText1() of each tag in order so the nested adapter gets plain strings; an
        // empty tag list gives an empty label row.
        for (int i = 0; i < house_tag.size(); i++) {
            list.add(house_tag.get(i).getText1());
        }
        HouseLabaleChildAdapter labelAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable,list);
        rvLable.setAdapter(labelAdapter);

        // Hidden first because a recycled holder may still show the previous row's reward; it
        // becomes visible again only if a reward field is non-empty.
        helper.getView(R.id.tv_jiangli).setVisibility(View.GONE);
        if(!TextUtils.isEmpty(item.getBili_keyuan())){
            helper.getView(R.id.tv_jiangli).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_jiangli,"获"+item.getBili_keyuan()+"%佣金奖励");
        }
        // Runs after the percentage check, so when both fields are non-empty the amount text
        // overwrites it, e.g. 5 and 2000 end as 获2000元佣金奖励.
        if(!TextUtils.isEmpty(item.getJine_keyuan())) {
            helper.getView(R.id.tv_jiangli).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_jiangli,"获"+item.getJine_keyuan()+"元佣金奖励");
        }
        ImageView ivGongxiang = (ImageView) helper.getView(R.id.iv_gongxiang);
        if(goneXiajia){
            ivGongxiang.setVisibility(View.GONE);
        }else{
            // Checked in order and the first match wins: is_xiajia 1, then is_xiajia 2, then
            // status 1 or 9, then is_yincang 9; e.g. is_xiajia 1 with status 9 shows
            // shenhe_zhong_icon.
            if(item.getIs_xiajia()==1){
                ivGongxiang.setVisibility(View.VISIBLE);
                ivGongxiang.setImageResource(R.drawable.shenhe_zhong_icon);
            }else if(item.getIs_xiajia()==2){
                ivGongxiang.setVisibility(View.VISIBLE);
                ivGongxiang.setImageResource(R.drawable.qiangzhi_xiajia_icon);
            }else if(item.getStatus()==1||item.getStatus()==9){
                ivGongxiang.setVisibility(View.VISIBLE);
                ivGongxiang.setImageResource(R.drawable.xiajia_icon);
            }else if(item.getIs_yincang()==9){// 下架
                ivGongxiang.setVisibility(View.VISIBLE);
                ivGongxiang.setImageResource(R.drawable.xiajia_icon);
            }else {
                ivGongxiang.setImageResource(R.drawable.gonxiang);
                // is_gongxiang matters only in this last branch: 0 hides the badge and any other
                // value shows gonxiang.
                helper.getView(R.id.iv_gongxiang).setVisibility(item.getIs_gongxiang()==0?View.GONE:View.VISIBLE);
            }
        }

    }


}
