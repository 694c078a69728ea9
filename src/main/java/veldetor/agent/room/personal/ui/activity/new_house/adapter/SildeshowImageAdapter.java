/*
 * Loads each string of the list into the R.id.id_img_image ImageView of its row with Glide, one
 * image per row.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;

import java.util.List;

public class SildeshowImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    
    public SildeshowImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.id_img_image);
        // Concatenating with "" turns a null item into the text "null" instead of passing null to
        // Glide.
        Glide.with(mContext).load(""+item).into(imageView);
    }


}
