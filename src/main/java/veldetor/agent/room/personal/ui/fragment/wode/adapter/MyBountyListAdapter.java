/*
 * Binds bounty rows: avatar, title, time, clue count, the clue reward amount and a reward text
 * chosen by the reward type. When the adapter is built with setting true, each row shows a
 * SwitchButton that opens or closes the bounty through Api.bountyStateSwitch. The item's state
 * changes only after the server answers code 0. formatDouble rounds ratios up to two decimals for
 * the percent text.
 */
package veldetor.agent.room.personal.ui.fragment.wode.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.suke.widget.SwitchButton;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

public class MyBountyListAdapter extends BaseQuickAdapter<BountyBean, BaseViewHolder> {

    /**
     * Set once by the constructor and only decides whether sw_button is visible; the switch gets
     * its listener either way.
     */
    boolean setting = false;

    public MyBountyListAdapter(int layoutResId, @Nullable List<BountyBean> data, boolean setting) {
        super(layoutResId, data);
        this.setting = setting;
    }

    @Override
    protected void convert(BaseViewHolder holder, BountyBean item) {
        Glide.with(mContext).load(item.getTouxiang_image()).error(R.drawable.ico_head_portrait).placeholder(R.drawable.ico_head_portrait).into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getCreate_time());
        holder.setText(R.id.tv_clues_num, item.getClues_num() + "");
        //加载有效 成交 等数据显示
        double clue_money = Double.parseDouble(item.getClue_money());
        if (item.getClue_money().equals("0")) {
            holder.getView(R.id.tv_youxiao).setVisibility(View.GONE);
            holder.getView(R.id.youxiao_type).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_youxiao).setVisibility(View.VISIBLE);
            holder.getView(R.id.youxiao_type).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_youxiao, "¥" + StringUtil.formatDoubleUp(clue_money));
        }

        holder.setVisible(R.id.sw_button, setting);
        SwitchButton sw_button = holder.getView(R.id.sw_button);
        // The listener left on this recycled view belongs to the bounty it showed before, so it is
        // removed before setChecked sets the state from the item.
        sw_button.setOnCheckedChangeListener(null);
        // Only state "normal" shows the switch on; any other state, such as "close", shows it off.
        sw_button.setChecked(item.getState().equals("normal"));
        sw_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Sends 1 to open the bounty and 0 to close it. Code 0 means success and the row
                // keeps the new state; other codes go to StateUtils.codeAnalysis, and errors are
                // shown as a toast, and on both the rows are bound again to the state they hold.
                Api.getInstance().bountyStateSwitch(item.getId(), isChecked ? 1 : 0).compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> {
                            if (state.getCode() == 0) {
                                item.setState(isChecked ? "normal" : "close");
                                ToastUtils.show(isChecked ? "您已开启悬赏" : "您已关闭悬赏");
                            } else {
                                notifyDataSetChanged();
                                StateUtils.codeAnalysis(mContext, state.getCode(), state.getMsg());
                            }

                        }, throwable -> {
                            notifyDataSetChanged();
                            ToastUtils.show(ExceptionHelper.handleException(throwable));
                        });
            }
        });
        // deal_ratio and deal_money are parsed on every row before the reward type is checked, so
        // both texts must be numeric.
        double deal_ratio = Double.parseDouble(item.getDeal_ratio());
        //加载奖励 和成交数据显示
        double deal_money = Double.parseDouble(item.getDeal_money());
        // Both views are made visible first, since a recycled row may still be INVISIBLE from the
        // "clue" branch.
        holder.setVisible(R.id.tv_chengjiao, true).setVisible(R.id.jiangli_type, true);
        if ("clue".equals(item.getReward_type())) {
            // For "clue" the deal amount is shown unless its text is exactly "0". In that case the
            // amount and its label become INVISIBLE and keep their space.
            if (!item.getDeal_money().equals("0")) {
                holder.setText(R.id.tv_chengjiao, "¥" + StringUtil.formatDouble(deal_money));
            } else {
                holder.getView(R.id.tv_chengjiao).setVisibility(View.INVISIBLE);
                holder.getView(R.id.jiangli_type).setVisibility(View.INVISIBLE);
            }
        } else if ("deal".equals(item.getReward_type())) {
            // For "deal" a nonzero ratio wins, e.g. 12.5 shows "12.5%". With ratio 0 the deal
            // amount is shown, and if that text is also "0", formatDouble(0) gives "0%".
            if (deal_ratio == 0) {
                if (!item.getDeal_money().equals("0")) {
                    holder.setText(R.id.tv_chengjiao, "¥" + StringUtil.formatDouble(deal_money));
                } else {
                    holder.setText(R.id.tv_chengjiao, formatDouble(deal_ratio) + "%");
                }
            } else {
                holder.setText(R.id.tv_chengjiao, formatDouble(deal_ratio) + "%");
            }
        } else if ("all".equals(item.getReward_type())) {
            // For "all" a positive ratio shows as a percent; otherwise the raw deal_money text
            // follows ¥ with no formatting. Other reward types set no text here.
            if (deal_ratio > 0) {
                holder.setText(R.id.tv_chengjiao, formatDouble(deal_ratio) + "%");
            } else {
                holder.setText(R.id.tv_chengjiao, "¥" + item.getDeal_money());
            }
        }
    }


    //判断分佣比例的格式
    public static String formatDouble(double d) {
        // BigDecimal.valueOf takes the double's shortest decimal text, so 12.341 rounds up to
        // 12.35, while ROUND_UP moves away from zero.
        BigDecimal bg = BigDecimal.valueOf(d);
        double num = bg.setScale(2, BigDecimal.ROUND_UP).doubleValue();
        // A rounded value with no fraction, e.g. 15.0, comes back as "15" through the long cast;
        // 12.35 comes back as "12.35".
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

}
