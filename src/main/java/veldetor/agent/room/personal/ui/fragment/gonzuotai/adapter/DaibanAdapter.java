/*
 * Binds a mixed list of pending items into two row layouts. Type 1 rows use item_daikan and type 2
 * rows use item_genjing, chosen for each item by its getItemType value. For each bound row,
 * convert registers the child views whose clicks reach the adapter's item-child click listener,
 * then fills texts and images from the bean. The switch in convert has no case for other item
 * types, so it leaves them untouched.
 */
package veldetor.agent.room.personal.ui.fragment.gonzuotai.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.gonzuotai.model.DaibanBean;

import java.util.List;

public class DaibanAdapter extends BaseMultiItemQuickAdapter<DaibanBean.DataBean.ListBean, BaseViewHolder> {
    public DaibanAdapter(List<DaibanBean.DataBean.ListBean> list) {
        super(list);
        addItemType(1, R.layout.item_daikan);
        addItemType(2, R.layout.item_genjing);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaibanBean.DataBean.ListBean item) {
        // Holders are recycled between rows of the same type, so each branch sets every field it
        // shows on every bind instead of relying on values from an earlier row.
        switch (item.getItemType()) {
            case 1:
                // 待带看
                helper.addOnClickListener(R.id.iv_chakan);
                ImageView iv_img = helper.getView(R.id.iv_img);
                // Glide loads the bean's image value into iv_img asynchronously, tied to the
                // adapter's context.
                Glide.with(mContext).load(item.getImage()).into(iv_img);
                // The status here is a fixed text, not read from the bean, unlike type 2 rows.
                helper.setText(R.id.tv_status, "待确认");
                helper.setText(R.id.tv_title, item.getHouse_name());
                break;
            case 2:
                // 待跟进
                helper.addOnClickListener(R.id.iv_call);
                helper.addOnClickListener(R.id.tv_start_user_detail);
                helper.setText(R.id.tv_status, item.getCustomer_status());
                // The title joins nick name and mobile, e.g. nick "Tom" and mobile "100" give
                // "Tom(100)".
                helper.setText(R.id.tv_title, item.getNick_name() + "(" + item.getMobile() + ")");
                helper.setText(R.id.tv_yixiang, item.getYixiang());
                helper.setText(R.id.tv_creat_time, "待跟进时间：" + item.getCreate_time());
                // Ranks other than A to D, null included, clear iv_renk.
                switch (item.getRank() == null ? "" : item.getRank()) {
                    case "A":
                        helper.setImageDrawable(R.id.iv_renk, mContext.getResources().getDrawable(R.drawable.ico_a));
                        break;

                    case "B":

                        helper.setImageDrawable(R.id.iv_renk, mContext.getResources().getDrawable(R.drawable.ico_b));
                        break;

                    case "C":

                        helper.setImageDrawable(R.id.iv_renk, mContext.getResources().getDrawable(R.drawable.ico_c));
                        break;

                    case "D":

                        helper.setImageDrawable(R.id.iv_renk, mContext.getResources().getDrawable(R.drawable.ico_d));
                        break;
                    default:
                        helper.setImageDrawable(R.id.iv_renk, null);
                        break;
                }
                break;
        }

    }
}
