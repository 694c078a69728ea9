/*
 * Shows one image per string in the list: convert finds the R.id.iv_img ImageView in each row
 * inflated from the given layout and has Glide load the string into it, using the adapter's
 * mContext.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;

import java.util.List;

public class NewHouseBannerAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewHouseBannerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item).into(image);
    }
}
