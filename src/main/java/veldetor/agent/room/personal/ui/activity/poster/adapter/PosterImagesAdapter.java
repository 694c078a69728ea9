/*
 * Binds each poster row: title and creation time text, plus an image sized to half the screen
 * width minus 20dp, with a fixed width-to-height ratio, loaded by Glide.
 */
package veldetor.agent.room.personal.ui.activity.poster.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.poster.model.PosterBean;
import veldetor.agent.room.personal.utils.DensityUtils;

import java.util.List;

public class PosterImagesAdapter extends BaseQuickAdapter<PosterBean.DataBean.ListBean, BaseViewHolder> {
    int imageWidth,imageHeight;

    public PosterImagesAdapter(int layoutResId, @Nullable List<PosterBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PosterBean.DataBean.ListBean item) {
        // Both sizes are recomputed on every bind. For example, on a 1080px-wide screen where 20dp
        // is 60px, width = (1080 - 60) / 2 = 510 and height = (int)(510 / 0.7288) = 699.
        imageWidth = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(mContext,20)) / 2;
        //按固定宽高比计算海报高度
        imageHeight = (int) (imageWidth / 0.7288f);
        helper.setText(R.id.txt_image_title, item.getPoster_name());
        helper.setText(R.id.txt_image_time, item.getCreate_time());
        ImageView img_poster = helper.getView(R.id.image_poster);
        // The image's layout params are changed in place before Glide loads into it, so the cell
        // already has its final size.
        img_poster.getLayoutParams().height = imageHeight;
        img_poster.getLayoutParams().width= imageWidth;
        Glide.with(mContext).load(item.getImage()).into(img_poster);
    }
}
