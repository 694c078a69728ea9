package veldetor.agent.room.personal.ui.activity.recommend.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.recommend.model.MeRecommendHouseResponse;

import java.util.List;

/**
 * One house the agent recommended: picture, name and layout, price (status 1 for sale in 万,
 * status 2 for rent per month), when it was recommended and the commission offered.
 */
public class MeRecommendHouseAdapter extends BaseQuickAdapter<MeRecommendHouseResponse.DataBean.ListBean, BaseViewHolder> {

    public MeRecommendHouseAdapter(int layoutResId, @Nullable List<MeRecommendHouseResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeRecommendHouseResponse.DataBean.ListBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getHouse_name() + item.getRoom() + "室" + item.getHall() + "厅  " + item.getOrientation());
        if (item.getStatus() == 2) {
            helper.setText(R.id.tv_type, "租房");
            helper.setText(R.id.tv_price, item.getZujin() + "/月");
        } else {
            helper.setText(R.id.tv_type, "二手房");
            helper.setText(R.id.tv_price, item.getTotal_price() + "万");
        }
        helper.setText(R.id.tv_time, "推荐时间：" + item.getCreate_time());
        // Hidden first so a recycled row does not keep another house's commission; an amount
        // wins over a ratio.
        helper.getView(R.id.tv_yonjin).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getBili_fangyuan()) && !"0".equals(item.getBili_fangyuan())) {
            helper.getView(R.id.tv_yonjin).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_yonjin, "获" + item.getBili_fangyuan() + "%佣金奖励");
        }
        if (!TextUtils.isEmpty(item.getJine_fangyuan())) {
            helper.getView(R.id.tv_yonjin).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_yonjin, "获" + item.getJine_fangyuan() + "元佣金奖励");
        }
    }
}
