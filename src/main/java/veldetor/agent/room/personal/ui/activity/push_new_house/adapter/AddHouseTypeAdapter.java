/*
 * Renders each house-type row from HouseTypeLiseBean items and lets the row toggle its hidden flag
 * on the server. The edit button is routed to the page's child-click listener. The hide button
 * calls hide() here, which sends the flipped flag with the type and quarters serial numbers and,
 * on success, updates the item and redraws only that row.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.HouseTypeLiseBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import java.util.List;

/**
 * 户型管理列表：户型图、名称、结构和面积；tv_edit 编辑（由页面处理），tv_hide 在隐藏和显示之间切换该户型。
 */
public class AddHouseTypeAdapter extends BaseQuickAdapter<HouseTypeLiseBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Passed unchanged with every hide request, alongside the type's own serial number.
     */
    private final String serial_number_quarters;

    public AddHouseTypeAdapter(int layoutResId, @Nullable List<HouseTypeLiseBean.DataBean.ListBean> data, String serial_number_quarters) {
        super(layoutResId, data);
        this.serial_number_quarters = serial_number_quarters;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseTypeLiseBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_huxingjiegou, item.getHuxingjiegou());
        // A range is shown only when area_max is non-empty. For example, area 80 with area_max 120
        // gives "80-120㎡", and with no max just "80㎡".
        String area = item.getArea() + "㎡";
        if (item.getArea_max() != null && item.getArea_max().length() > 0) {
            area = item.getArea() + "-" + item.getArea_max() + "㎡";
        }
        helper.setText(R.id.tv_area, area);
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_img));
        // Only the string "1" counts as hidden; null or any other value shows the row as visible,
        // and the button offers the opposite action.
        boolean hidden = "1".equals(item.getIs_yincang());
        helper.setText(R.id.tv_hide, hidden ? "显示" : "隐藏");
        helper.setText(R.id.tv_state, hidden ? "已隐藏" : "");
        helper.addOnClickListener(R.id.tv_edit);
        // A fresh listener replaces the old one on each bind. The position is read at tap time, so
        // a recycled holder reports its current row.
        helper.getView(R.id.tv_hide).setOnClickListener(v -> hide(item, helper.getLayoutPosition()));
    }

    @SuppressLint("CheckResult")
    private void hide(HouseTypeLiseBean.DataBean.ListBean item, int position) {
        // The flag sent is the flip of the current one; the item itself changes only after the
        // server accepts it with code 0.
        String isYincang = "1".equals(item.getIs_yincang()) ? "0" : "1";
        Api.getInstance().addHouseType(isYincang, item.getSerial_number_house_type(), serial_number_quarters)
                .compose(RxScheduler.observableTransformer())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        item.setIs_yincang(isYincang);
                        // Redraws just this row, which re-runs convert and swaps the button and
                        // state text.
                        notifyItemChanged(position);
                        ToastUtils.show("1".equals(isYincang) ? "已隐藏" : "已显示");
                    } else {
                        StateUtils.codeAnalysis(mContext, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show("请求失败" + ExceptionHelper.handleException(e)));
    }
}
