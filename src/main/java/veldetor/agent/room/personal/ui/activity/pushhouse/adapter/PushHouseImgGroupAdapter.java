package veldetor.agent.room.personal.ui.activity.pushhouse.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.List;

/**
 * The photo groups of a house being published, one row per group: its title and a grid of its
 * images. An entry with an empty id is the slot that adds an image; a filled one can be removed
 * (iv_del) or moved to another group (edit_image_group). Clicks go to the screen's
 * RentalImageInterface with the group and image positions.
 */
public class PushHouseImgGroupAdapter extends BaseQuickAdapter<UploadImgGoupBean, BaseViewHolder> {

    private final RentalImageInterface rentalImageInterface;

    public PushHouseImgGroupAdapter(int layoutResId, @Nullable List<UploadImgGoupBean> data, RentalImageInterface rentalImageInterface) {
        super(layoutResId, data);
        this.rentalImageInterface = rentalImageInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImgGoupBean item) {
        final int groupPosition = helper.getLayoutPosition();
        helper.setText(R.id.tv_group_title, item.getTitle());
        RecyclerView rvImg = helper.getView(R.id.rv_group_img);
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_push_house_img, item.getmImgSmall());
        rvImg.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the empty slot adds an image; a filled one is changed through its two buttons.
            if (TextUtils.isEmpty(item.getmImgSmall().get(position).getId())) {
                rentalImageInterface.OnClickPush(groupPosition, position);
            }
        });
        imageAdapter.setOnItemChildClickListener((adapter, view, position) ->
                rentalImageInterface.OnClickDelete(view, groupPosition, position));
    }

    /**
     * One image of a group.
     */
    static class ImageAdapter extends BaseQuickAdapter<UploadimgBean.DataBean, BaseViewHolder> {

        ImageAdapter(int layoutResId, @Nullable List<UploadimgBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UploadimgBean.DataBean item) {
            ImageView ivImg = helper.getView(R.id.iv_img);
            boolean filled = !TextUtils.isEmpty(item.getId());
            if (filled) {
                Glide.with(mContext).load(item.getImage()).into(ivImg);
            } else {
                ivImg.setImageDrawable(null);
            }
            helper.setGone(R.id.tv_pai, !filled);
            helper.setGone(R.id.iv_del, filled);
            helper.setGone(R.id.edit_image_group, filled);
            helper.addOnClickListener(R.id.iv_del);
            helper.addOnClickListener(R.id.edit_image_group);
        }
    }

    public interface RentalImageInterface {
        void OnClickPush(int position, int childPosition);

        void OnClickDelete(View view, int groupPosition, int childPosition);
    }
}
