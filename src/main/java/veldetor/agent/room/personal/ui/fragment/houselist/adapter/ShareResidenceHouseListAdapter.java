/*
 * Binds AllResidenceListResponse rows in a shareable list. The check icon follows isShow, and the
 * main image, title and daily price are filled. A location line is built from the area plus
 * optional orientation and decoration, and the office_tags texts populate a nested horizontal
 * label list.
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
import veldetor.agent.room.personal.ui.fragment.residence.model.AllResidenceListResponse;

import java.util.ArrayList;
import java.util.List;

public class ShareResidenceHouseListAdapter extends BaseQuickAdapter<AllResidenceListResponse.DataBean.ListBean, BaseViewHolder> {
    public ShareResidenceHouseListAdapter(int layoutResId, @Nullable List<AllResidenceListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllResidenceListResponse.DataBean.ListBean item) {
        helper.getView(R.id.iv_check_house).setSelected(item.isShow());

        ImageView imgUrl = (ImageView) helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getMain_image()).into(imgUrl);
        helper.setText(R.id.tv_title,item.getHouse_title());
        // rent_daily is compared as a number: 0 shows 价格待定, and any other value is shown followed
        // by 元/㎡/天.
        helper.setText(R.id.tv_price,item.getRent_daily()==0?"价格待定":item.getRent_daily()+"元/㎡/天");
        // Starts from the area and appends each non-empty part after a full-width ｜; e.g. area
        // 120, empty orientation and decoration D give 120m²｜D.
        String tvLocation = item.getJianzhu_area()+"m²";
        if(!TextUtils.isEmpty(item.getOrientation())){
            tvLocation += "｜" +item.getOrientation();
        }
        if(!TextUtils.isEmpty(item.getDecoration())){
            tvLocation += "｜" +item.getDecoration();
        }
        helper.setText(R.id.tv_location,tvLocation);
        RecyclerView rvLable = helper.getView(R.id.rv_lable);
        rvLable.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        List<String> list = new ArrayList<>();
        // Uses getText() of each office tag, where the house tag lists use getText1(); an empty
        // list leaves no labels.
        for (int i = 0; i < item.getOffice_tags().size(); i++) {
            list.add(item.getOffice_tags().get(i).getText());
        }
        HouseLabaleChildAdapter labelAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable,list);
        rvLable.setAdapter(labelAdapter);

        ImageView ivGongxiang = (ImageView) helper.getView(R.id.iv_gongxiang);

        // Only getStatus() 9 shows the badge, which is set to xiajia_icon; other rows hide it.
        if(item.getStatus()==9){
            ivGongxiang.setVisibility(View.VISIBLE);
            ivGongxiang.setImageResource(R.drawable.xiajia_icon);
        }else{
            // Hidden explicitly because a reused holder may still carry the badge from an earlier
            // status-9 row.
            ivGongxiang.setVisibility(View.GONE);
        }
    }
}
