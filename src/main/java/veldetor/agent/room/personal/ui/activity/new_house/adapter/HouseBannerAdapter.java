/*
 * Shows each string of the list as an image, which Glide loads from that string into iv_img.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;

import java.util.List;

public class HouseBannerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HouseBannerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // Glide.with(mContext) ties the request to that context's lifecycle, and into() on a
        // reused view replaces the view's earlier request.
        Glide.with(mContext).load(item).into(imageView);
    }
}
