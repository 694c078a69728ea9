/*
 * Binds favorited rental homes, using the same selection mode as NewHouseShoucangAdapter. The
 * adapter-wide isShow flag shows or hides each row's check icon. Each item's own isShow marks that
 * icon as selected. Both are read only while a row is bound, so rows already on screen change only
 * when they are bound again.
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
import veldetor.agent.room.personal.ui.fragment.wode.model.RentSCListBean;

import java.util.ArrayList;
import java.util.List;

public class RentHouseShoucangAdapter extends BaseQuickAdapter<RentSCListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * When true, every bound row shows its check icon. The field starts false.
     */
    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    /**
     * Only stores the flag; visible rows pick it up when they are next bound.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public RentHouseShoucangAdapter(int layoutResId, @Nullable List<RentSCListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentSCListBean.DataBean.ListBean item) {
        // Selection comes from the item, and visibility comes from the adapter flag.
        helper.getView(R.id.iv_check_house).setSelected(item.isShow());
        helper.getView(R.id.iv_check_house).setVisibility(isShow ? View.VISIBLE : View.GONE);

        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getHouse_title());
        // A rent of "0" shows "价格待定"; "3500" shows "3500元/月". zujin must be non-null because
        // equals is called on it.
        helper.setText(R.id.tv_price, item.getZujin().equals("0") ? "价格待定" : item.getZujin() + "元/月");
        // Joins layout, area, orientation and house name, as "2室 | 建面80㎡ | 南 |  name", with two
        // spaces before the house name.
        helper.setText(R.id.tv_location, item.getHuxing() + " | " + "建面" + item.getJianzhu_area() + "㎡ | "+item.getOrientation()+" |  " + item.getHouse_name());

        //texts
        RecyclerView rv_lable = helper.getView(R.id.rv_lable);
        rv_lable.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // Tags are objects, so each tag's text1 is copied in order into a string list for the
        // label adapter. house_tag must be non-null.
        List<RentSCListBean.DataBean.ListBean.HouseTagBean> house_tag = item.getHouse_tag();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < house_tag.size(); i++) {
            list.add(house_tag.get(i).getText1());
        }

        HouseLabaleChildAdapter labaleChildAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable, list);
        rv_lable.setAdapter(labaleChildAdapter);

        // 佣金和奖励隐藏
        helper.getView(R.id.tv_jiangli).setVisibility(View.GONE);

    }
}
