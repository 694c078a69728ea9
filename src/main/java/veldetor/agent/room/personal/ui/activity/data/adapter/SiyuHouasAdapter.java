package veldetor.agent.room.personal.ui.activity.data.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.data.model.SiyuHouseBean;

import java.util.List;

/**
 * One cell per ranked house: picture, title and its count (visits or forwards, whichever ranking
 * was asked for). The layout must contain iv_image, tv_title and tv_num.
 */
public class SiyuHouasAdapter extends BaseQuickAdapter<SiyuHouseBean.DataBean.ListBean, BaseViewHolder> {

    public SiyuHouasAdapter(int layoutResId, @Nullable List<SiyuHouseBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiyuHouseBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getHouse().getHouse_title());
        helper.setText(R.id.tv_num, item.getNum() + "次");
        Glide.with(mContext).load(item.getHouse().getImage()).error(R.drawable.ico_picture_plc)
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
