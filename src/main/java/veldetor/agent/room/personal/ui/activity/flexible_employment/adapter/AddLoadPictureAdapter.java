/*
 * Binds each uploaded-picture entry to a grid cell. An entry with a non-empty id shows its image
 * with rounded corners and a delete icon. An entry without an id shows the tv_pai placeholder
 * instead.
 */
package veldetor.agent.room.personal.ui.activity.flexible_employment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.List;

public class AddLoadPictureAdapter extends BaseQuickAdapter<UploadimgBean.DataBean, BaseViewHolder> {
    public AddLoadPictureAdapter(int layoutResId, @Nullable List<UploadimgBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, UploadimgBean.DataBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageView iv_del = helper.getView(R.id.iv_del);
        TextView tvPai = helper.getView(R.id.tv_pai);
        RequestOptions options = new RequestOptions();//这里可以填入一些默认的配置
        RequestOptions.circleCropTransform();
        options.transform(new RoundedCorners(20));
        if (!TextUtils.isEmpty(item.getId())){
            iv_img.setWillNotDraw(false);
            tvPai.setVisibility(View.GONE);
            iv_del.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImage()).apply(options).into(iv_img);
            // Registers iv_del as a child click only for filled cells, so the host gets delete
            // taps through the adapter's item-child listener.
            helper.addOnClickListener(R.id.iv_del);
        }else{
            tvPai.setVisibility(View.VISIBLE);
            iv_del.setVisibility(View.GONE);
            // This branch never clears the ImageView, so turning drawing off keeps a picture left
            // from a reused holder from showing; the filled branch turns drawing back on.
            iv_img.setWillNotDraw(true);
        }
    }
}
