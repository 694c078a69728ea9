/*
 * Fills a row for each follow-up record: four text lines with fixed Chinese labels, then a
 * horizontal strip of thumbnails built from the record's image URLs and loaded by Glide. The strip
 * is hidden whenever the record yields no images.
 */
package veldetor.agent.room.personal.ui.activity.kehu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.kehu.model.KeyuanGenjinListBean;
import veldetor.agent.room.personal.utils.DensityUtils;

import java.util.List;

/**
 * One follow-up record of a customer: way, content, times and its images in a row.
 */
public class KeyuanGenjinAdapter extends BaseQuickAdapter<KeyuanGenjinListBean.DataBean.ListBean, BaseViewHolder> {

    public KeyuanGenjinAdapter(int layoutResId, @Nullable List<KeyuanGenjinListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyuanGenjinListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_gengjin_fangshi, "跟进方式：" + item.getGenjin_type());
        helper.setText(R.id.tv_genjinneiron, "跟进内容：" + item.getRemarks());
        // TextUtils.isEmpty treats null and the empty string alike, so either one shows 暂无 in
        // place of a time.
        helper.setText(R.id.tv_gj_next_time, "下次跟进时间：" + (TextUtils.isEmpty(item.getNext_genjin_time()) ? "暂无" : item.getNext_genjin_time()));
        helper.setText(R.id.tv_gj_time, "跟进时间：" + item.getCreate_time());
        // The images are put in again on every bind, so a recycled row never keeps another's.
        LinearLayout images = helper.getView(R.id.ll_genjin_img);
        images.removeAllViews();
        // 60 dp converted to pixels for the current screen, worked out once per bind and used as
        // both the width and the height of every thumbnail.
        int size = DensityUtils.dip2px(mContext, 60);
        // A null list adds nothing, so the strip ends up hidden below.
        if (item.getFollow_images() != null) {
            for (String url : item.getFollow_images()) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = DensityUtils.dip2px(mContext, 8);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The background color fills the square until Glide has loaded the image into it.
                imageView.setBackgroundResource(R.color.cut_off_rule);
                images.addView(imageView, params);
                Glide.with(mContext).load(url).into(imageView);
            }
        }
        // For example, three URLs give three children and a visible strip, while an empty or null
        // list gives none and GONE, so the row keeps no blank space.
        images.setVisibility(images.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
