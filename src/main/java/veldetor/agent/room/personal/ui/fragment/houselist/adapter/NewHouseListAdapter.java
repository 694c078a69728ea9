/*
 * Binds one new-development listing per row and shows a status badge and a discount tag. The price
 * text uses danjia, the location line includes the first residential type only when that list is
 * non-empty, and labels come straight from xiaoqubiaoqian_name. goneXiajia, fixed at construction,
 * hides the badge for all rows; otherwise is_xiajia and is_yincang pick the icon. formatDouble
 * trims discount ratios for display.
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

import java.math.BigDecimal;
import java.util.List;

public class NewHouseListAdapter extends BaseQuickAdapter<NewHouseListBean.DataBean.HousesBean, BaseViewHolder> {
    boolean goneXiajia;
    public NewHouseListAdapter(int layoutResId, @Nullable List<NewHouseListBean.DataBean.HousesBean> data, boolean goneXiajia) {
        super(layoutResId, data);
        this.goneXiajia = goneXiajia;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHouseListBean.DataBean.HousesBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // Appending "" hands Glide a string, so a null image becomes the text null.
        Glide.with(mContext).load(item.getImage()+"").into(imageView);
        helper.setText(R.id.tv_title, item.getName());
        // danjia must be non-null; only the exact string "0" is shown as 价格待定.
        helper.setText(R.id.tv_price, item.getDanjia().equals("0") ? "价格待定" : item.getDanjia() + "元/m²");
        List<NewHouseListBean.DataBean.HousesBean.ZhuzhaileixingBean> zhuzhaileixing = item.getZhuzhaileixing();
        if (zhuzhaileixing != null && zhuzhaileixing.size() > 0) {
            helper.setText(R.id.tv_location, item.getCity_name() + "-" + item.getDistrict_name() + " | " + zhuzhaileixing.get(0).getName() + " | 建面" + item.getArea_name() + "㎡");
        } else {
            helper.setText(R.id.tv_location, item.getCity_name() + "-" + item.getDistrict_name() + " | 建面" + item.getArea_name() + "㎡");
        }
        RecyclerView rv_label = helper.getView(R.id.rv_lable);
        rv_label.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HouseLabaleChildAdapter childAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable, item.getXiaoqubiaoqian_name());
        rv_label.setAdapter(childAdapter);
        ImageView iv_gongxiang = helper.getView(R.id.iv_gongxiang);
        // Badge checks run in order: is_xiajia 1, then 2, then is_yincang 0. For example,
        // is_xiajia 0 with is_yincang 1 falls to the last branch, which hides both the badge and
        // tv_jiangli.
        if (goneXiajia){
            iv_gongxiang.setVisibility(View.GONE);
        }else {
            if (item.getIs_xiajia() == 1){
                iv_gongxiang.setVisibility(View.VISIBLE);
                iv_gongxiang.setImageResource(R.drawable.shenhe_zhong_icon);
            }else if (item.getIs_xiajia() == 2){
                iv_gongxiang.setVisibility(View.VISIBLE);
                iv_gongxiang.setImageResource(R.drawable.qiangzhi_xiajia_icon);
            }else if (item.getIs_yincang() == 0){
                iv_gongxiang.setVisibility(View.VISIBLE);
                iv_gongxiang.setImageResource(R.drawable.xiajia_icon);
            }else {
                helper.getView(R.id.tv_jiangli).setVisibility(View.GONE);
                iv_gongxiang.setVisibility(View.GONE);
            }
        }
        if (item.getHouse_setting() != null){
            // A positive zheval shows a discount ratio. Otherwise the layout is shown, with its
            // text set, only when jianval is non-null.
            if (item.getHouse_setting().getZheval() > 0){
                helper.getView(R.id.discount_layout).setVisibility(View.VISIBLE);
                helper.setText(R.id.discount_number, formatDouble(item.getHouse_setting().getZheval()) + "折");
            }else {
                helper.getView(R.id.discount_layout).setVisibility(item.getHouse_setting().getJianval() != null ? View.VISIBLE : View.GONE);
                if (item.getHouse_setting().getJianval() != null){
                    helper.setText(R.id.discount_number, "减" + item.getHouse_setting().getJianval() + "元");
                }
            }
        }else {
            // Without house_setting the tag is hidden, so a recycled row does not keep an earlier
            // discount.
            helper.getView(R.id.discount_layout).setVisibility(View.GONE);
        }
    }
    /**
     * Truncates toward zero at two decimals, then drops the fraction when it is whole: 8.567
     * becomes 8.56, 8.5 stays 8.5, and 8.0 becomes 8.
     */
    public static String formatDouble(double num){
        BigDecimal decimal = BigDecimal.valueOf(num);
        num = decimal.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        // Math.round returns a long, so the difference is zero only for whole values; the cast
        // then prints 8 rather than 8.0.
        return Math.round(num) - num == 0 ? String.valueOf((long)num) : String.valueOf(num);
    }
}
