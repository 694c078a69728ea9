/*
 * Binds accompanied-viewing rows, where the type picks the title, the sale or rent label and the
 * price format: 1 is a new house, 2 a second-hand house and 3 a rental. The status code maps to a
 * fixed label, and Glide loads the house image into iv_img.
 */
package veldetor.agent.room.personal.ui.fragment.wode.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.wode.model.DaikanListBean;

import java.util.List;

public class MyDaikanAdapter extends BaseQuickAdapter<DaikanListBean.DataBean.ListBean, BaseViewHolder> {
    public MyDaikanAdapter(int layoutResId, @Nullable List<DaikanListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DaikanListBean.DataBean.ListBean item) {
        // Types other than 1 to 3 set neither label here.
        if (item.getType() == 1) {
            holder.setText(R.id.tv_house_title, "【带看新房】");
            holder.setText(R.id.tv_house_type, "【出售】");
        } else if (item.getType() == 2) {
            holder.setText(R.id.tv_house_title, "【带看二手房】");
            holder.setText(R.id.tv_house_type, "【出售】");
        } else if (item.getType() == 3) {
            holder.setText(R.id.tv_house_title, "【带看租房】");
            holder.setText(R.id.tv_house_type, "【出租】");
        }
        holder.setText(R.id.tv_house_name, item.getHouse_name());
        // This total-price text is replaced in each type branch below, and it stays only for types
        // other than 1 to 3.
        holder.setText(R.id.tv_house_price, item.getZongjia() + "万元");
        if (item.getType() == 1) {
            // New houses show the unit price in place of the total. Empty, "0" or "0.00" counts as
            // no price and shows "价格待定", while "18000" shows "18000元/㎡".
            if (TextUtils.isEmpty(item.getDanjia()) || item.getDanjia().equals("0") || item.getDanjia().equals("0.00")) {
                holder.setText(R.id.tv_house_price, "价格待定");
            } else {
                holder.setText(R.id.tv_house_price, item.getDanjia() + "元/㎡");
            }
            // Hidden because the new-house price text already carries its own unit.
            holder.setVisible(R.id.tv_house_price_unit, false);

        } else if (item.getType() == 2) {
            // Second-hand rows show the total and the unit price in separate views, e.g. zongjia
            // 120 and danjia 15000 give "120万元" and "15000元/m²".
            holder.setText(R.id.tv_house_price, item.getZongjia() + "万元");
            holder.setText(R.id.tv_house_price_unit, item.getDanjia() + "元/m\u00B2");
            holder.setVisible(R.id.tv_house_price_unit, true);

        } else if (item.getType() == 3) {
            // For rentals zongjia is shown as the monthly rent, and the unit view is hidden.
            holder.setText(R.id.tv_house_price, item.getZongjia() + "元/月");
            holder.setVisible(R.id.tv_house_price_unit, false);
        }
        // Statuses 2 and 4 both show "已取消". Values not listed here clear the text.
        switch (item.getStatus()) {
            case 0:
                holder.setText(R.id.tv_house_status, "待确认");
                break;
            case 2:
                holder.setText(R.id.tv_house_status, "已取消");
                break;
            case 3:
                holder.setText(R.id.tv_house_status, "已完成");
                break;
            case 4:
                holder.setText(R.id.tv_house_status, "已取消");
                break;
            default:
                holder.setText(R.id.tv_house_status, "");
                break;
        }
        Glide.with(mContext).load(item.getImage()).into((ImageView) holder.getView(R.id.iv_img));


    }


}
