/*
 * Fills one row of a list of favourited second-hand houses from a SecondSCListBean item. Each row
 * gets an image, a title, two prices, a one-line summary and a horizontal row of tag labels.
 * Whether the check mark is visible comes from the adapter-wide flag, while its ticked look comes
 * from the item itself.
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
import veldetor.agent.room.personal.ui.fragment.wode.model.SecondSCListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourited second-hand houses, with the same selection-mode scheme as the rental favourites:
 * setShow shows the check marks, each item's own isShow holds whether it is ticked.
 */
public class SecondHouseShoucangAdapter extends BaseQuickAdapter<SecondSCListBean.DataBean.ListBean, BaseViewHolder> {

    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    /**
     * Only stores the flag; rows already on screen keep their old check-mark visibility until they
     * are bound again.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public SecondHouseShoucangAdapter(int layoutResId, @Nullable List<SecondSCListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondSCListBean.DataBean.ListBean item) {
        // The ticked state is applied even while the mark is hidden, so turning selection mode on
        // shows items that were already ticked.
        helper.getView(R.id.iv_check_house).setSelected(item.isShow());
        helper.getView(R.id.iv_check_house).setVisibility(isShow ? View.VISIBLE : View.GONE);

        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getHouse_title());
        // Each price is joined to its unit suffix exactly as given; a null price is shown as the
        // text null.
        helper.setText(R.id.tv_price, item.getTotal_price() + "万元");
        helper.setText(R.id.tv_price_unit, item.getUnit_price() + "元/m²");
        // Joins four parts with " | ". For example, huxing "A", area "89", orientation "B" and
        // house "C" give "A | 建面89㎡ | B | C".
        helper.setText(R.id.tv_location, item.getHuxing() + " | " + "建面" + item.getJianzhu_area() + "㎡ | " + item.getOrientation() + " | " + item.getHouse_name());

        RecyclerView rv_lable = helper.getView(R.id.rv_lable);
        // A new layout manager and label adapter are set on each bind, because a recycled row may
        // have shown a different item.
        rv_lable.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        List<String> list = new ArrayList<>();
        // Expects house_tag to be non-null; an empty list produces an empty label row.
        for (int i = 0; i < item.getHouse_tag().size(); i++) {
            list.add(item.getHouse_tag().get(i).getText1());
        }
        rv_lable.setAdapter(new HouseLabaleChildAdapter(R.layout.item_house_lable, list));

        // 佣金和奖励隐藏
        helper.getView(R.id.tv_jiangli).setVisibility(View.GONE);
    }
}
