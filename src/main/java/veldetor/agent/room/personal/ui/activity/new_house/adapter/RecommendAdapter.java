/*
 * Binds news items to rows: each row shows the title with the category name appended as a styled
 * label, plus a cover image loaded by Glide from the item's thumb.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.model.HouseZixunListBean;
import veldetor.agent.room.personal.view.RadiusBackgroundLittleSpan;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<HouseZixunListBean.DataBean.NewsBean, BaseViewHolder> {

    public RecommendAdapter(int layoutResId, @Nullable List<HouseZixunListBean.DataBean.NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseZixunListBean.DataBean.NewsBean item) {
        // 资讯标题 和 标签 标签设置背景
        TextView title = helper.getView(R.id.id_fy_title);
        // Title and category are joined by one space, so the label starts at title length plus 1;
        // e.g. title "ABCD" (4) and category "EF" give "ABCD EF" with the span over indices 5 to
        // 7.
        SpannableString spStr = new SpannableString(item.getTitle() + " " +item.getCategory().getName());
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span; the two
        // parsed colours are handed to RadiusBackgroundLittleSpan.
        spStr.setSpan(new RadiusBackgroundLittleSpan(Color.parseColor("#FFF2F6FF"),
                        Color.parseColor("#FF658ACA"), mContext),
                item.getTitle().length()+1, item.getTitle().length()+1+item.getCategory().getName().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(spStr);
        // 封面图
        ImageView thumb = helper.getView(R.id.id_img_fy);
        Glide.with(mContext).load(item.getThumb()).into(thumb);
    }
}
