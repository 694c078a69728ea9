package veldetor.agent.room.personal.ui.activity.bounty.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyBean;
import veldetor.agent.room.personal.utils.StringUtil;

import java.util.List;

/**
 * Rows of the bounty list: the publisher's photo, title, time, how many recommended, and the two
 * rewards (a valid clue, a deal) as MyBountyListAdapter shows them, without its on/off switch.
 */
public class BountyListAdapter extends BaseQuickAdapter<BountyBean, BaseViewHolder> {

    public BountyListAdapter(int layoutResId, @Nullable List<BountyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BountyBean item) {
        Glide.with(mContext).load(item.getTouxiang_image()).error(R.drawable.ico_head_portrait).placeholder(R.drawable.ico_head_portrait).into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getCreate_time());
        holder.setText(R.id.tv_clues_num, item.getClues_num() + "");
        // "0" is the server's mark for no reward of that kind.
        boolean clue = !item.getClue_money().equals("0");
        holder.setGone(R.id.tv_youxiao, clue).setGone(R.id.youxiao_type, clue);
        holder.setText(R.id.tv_youxiao, "¥" + StringUtil.formatDoubleUp(Double.parseDouble(item.getClue_money())));
        // A deal pays the ratio when one is set, else the amount.
        double deal_ratio = Double.parseDouble(item.getDeal_ratio());
        boolean deal = deal_ratio > 0 || !item.getDeal_money().equals("0");
        holder.setVisible(R.id.tv_chengjiao, deal).setVisible(R.id.jiangli_type, deal);
        holder.setText(R.id.tv_chengjiao, deal_ratio > 0 ? StringUtil.formatDouble(deal_ratio) + "%"
                : "¥" + StringUtil.formatDouble(Double.parseDouble(item.getDeal_money())));
    }
}
