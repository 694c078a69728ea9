/*
 * Shows a grid of pictures through Glide, with corners rounded by 4 pixels. An item with a null or
 * empty id shows the ico_picture_plc drawable. Any other item loads its own image value into
 * id_picture.
 */
package veldetor.agent.room.personal.ui.activity.second_house.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.List;

/**
 * 上传图片
 */

public class UpLoadImgAdapter extends BaseQuickAdapter<UploadimgBean.DataBean, BaseViewHolder> {

    public UpLoadImgAdapter(int layoutResId,@Nullable List<UploadimgBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadimgBean.DataBean item) {
        ImageView idPicture=helper.getView(R.id.id_picture);
        RequestOptions options = new RequestOptions();
        RequestOptions.circleCropTransform();
        int corner = 4;
        // The RoundedCorners transform with a 4-pixel radius is the one applied to options, and
        // options is used by both load paths below.
        options.transform(new RoundedCorners(corner));

        // Items without an id show the "add picture" placeholder
        if (TextUtils.isEmpty(item.getId())){
            // TextUtils.isEmpty treats a null id the same as an empty one, so both cases land in
            // this branch.
            Glide.with(mContext).load(R.drawable.ico_picture_plc).apply(options).into(idPicture);
        }else {
            // Glide loads into the same ImageView on every bind and replaces any earlier request
            // for that view. A recycled cell therefore shows this item's picture rather than the
            // last one.
            Glide.with(mContext).load(item.getImage()).apply(options).into(idPicture);

        }
    }
}
