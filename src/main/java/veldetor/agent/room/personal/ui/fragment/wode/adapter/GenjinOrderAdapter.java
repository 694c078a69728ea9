package veldetor.agent.room.personal.ui.fragment.wode.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.wode.model.AllGenjinBean;

import java.util.List;

/**
 * One row per follow-up customer: status, the name with the mobile number in parentheses,
 * intention, creation time and a rank icon.
 */
public class GenjinOrderAdapter extends BaseQuickAdapter<AllGenjinBean.DataBean.ListBean, BaseViewHolder> {
    public GenjinOrderAdapter(int layoutResId, @Nullable List<AllGenjinBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllGenjinBean.DataBean.ListBean item) {
        // Taps on iv_call and tv_start_user_detail go to the item-child click listener set by the
        // owner of this adapter.
        holder.addOnClickListener(R.id.iv_call);
        holder.addOnClickListener(R.id.tv_start_user_detail);
        holder.setText(R.id.tv_status, item.getCustomer_status());
        holder.setText(R.id.tv_title, item.getNick_name() + "(" + item.getMobile() + ")");
        holder.setText(R.id.tv_yixiang, item.getYixiang());
        holder.setText(R.id.tv_creat_time, "待跟进时间：" + item.getCreate_time());
        // Only ranks "A" to "D" set an icon. Any other value clears the image, so iv_renk
        // shows no icon.
        String rank = item.getRank();
        //A B C D
        switch (rank == null ? "" : rank) {
            case "A":
                holder.setImageDrawable(R.id.iv_renk, mContext.getResources().getDrawable(R.drawable.ico_a));
                break;
            case "B":
                holder.setImageDrawable(R.id.iv_renk, mContext.getResources().getDrawable(R.drawable.ico_b));
                break;
            case "C":
                holder.setImageDrawable(R.id.iv_renk, mContext.getResources().getDrawable(R.drawable.ico_c));
                break;
            case "D":
                holder.setImageDrawable(R.id.iv_renk, mContext.getResources().getDrawable(R.drawable.ico_d));
                break;
            default:
                holder.setImageDrawable(R.id.iv_renk, null);
                break;
        }
    }
}
