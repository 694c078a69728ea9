/*
 * Shows each floor plan entry as a caption and an image. The caption is the name, a space, the
 * area and a square-metre sign, and Glide loads the image from getImage into iv_img.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.model.HuxingJiesaoBean;

import java.util.List;

public class HuxinAdapter extends BaseQuickAdapter<HuxingJiesaoBean.DataBean.HousetypeBean.InfoBean, BaseViewHolder> {
    public HuxinAdapter(int layoutResId, @Nullable List<HuxingJiesaoBean.DataBean.HousetypeBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuxingJiesaoBean.DataBean.HousetypeBean.InfoBean item) {
        // Example: a name "A" with area 89 reads "A 89㎡".
        helper.setText(R.id.tv_huxin_area, item.getName() + " " + item.getArea() + "㎡");
        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getImage()).into(imageView);


    }
}
