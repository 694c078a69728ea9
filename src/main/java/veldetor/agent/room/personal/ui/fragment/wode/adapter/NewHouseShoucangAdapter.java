/*
 * Binds favorited new homes with a selection mode. The adapter-wide isShow flag controls whether
 * each row's check icon is visible. Each item's own isShow controls whether that icon is drawn as
 * selected. Both are read only while a row is bound, so rows already on screen reflect a change
 * only after they are bound again.
 */
package veldetor.agent.room.personal.ui.fragment.wode.adapter;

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
import veldetor.agent.room.personal.ui.fragment.wode.model.NewSCListBean;

import java.util.List;

public class NewHouseShoucangAdapter extends BaseQuickAdapter<NewSCListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * When true, every bound row shows its check icon. The field starts false, so the icons stay
     * hidden until setShow(true) is called.
     */
    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    /**
     * Changes only the stored flag; rows already bound keep their icon until RecyclerView binds
     * them again.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public NewHouseShoucangAdapter(int layoutResId, @Nullable List<NewSCListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewSCListBean.DataBean.ListBean item) {
        // Selection comes from the item, and visibility comes from the adapter flag.
        helper.getView(R.id.iv_check_house).setSelected(item.isShow());
        helper.getView(R.id.iv_check_house).setVisibility(isShow ? View.VISIBLE : View.GONE);

        Glide.with(mContext).load(item.getImages()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getName());
        // A unit price of "0" shows "价格待定"; "12000" shows "12000元/m²". danjia must be non-null
        // because equals is called on it.
        helper.setText(R.id.tv_price, item.getDanjia().equals("0") ? "价格待定" : item.getDanjia() + "元/m²");

        // District 9 and area 80 give "9 | 建面80㎡".
        helper.setText(R.id.tv_location, item.getDistrict_name() + " | " + "建面" + item.getArea_name() + "㎡");

        //texts
        RecyclerView rv_lable = helper.getView(R.id.rv_lable);

        rv_lable.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // The label names are passed straight to the horizontal label list.
        HouseLabaleChildAdapter labaleChildAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable, item.getXiaoqubiaoqian_name());
        rv_lable.setAdapter(labaleChildAdapter);

        // 佣金和奖励隐藏
        helper.getView(R.id.tv_jiangli).setVisibility(View.GONE);

        // The share icon is hidden on every bind, as are the commission and reward text above.
        helper.getView(R.id.iv_gongxiang).setVisibility(View.GONE);
    }
}
