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
 * The photo groups of the publish forms, one row per group: its title above a grid of its images.
 * An image with an empty id is the group's add slot; tapping it calls OnClickPush with the group
 * and slot. A real image shows a delete button (iv_del) and a "调整分类" button (edit_image_group),
 * both reported through OnClickDelete.
 */
public class PushHouseImgGroupAdapter extends BaseQuickAdapter<UploadImgGoupBean, BaseViewHolder> {

    private final RentalImageInterface rentalImageInterface;

    public PushHouseImgGroupAdapter(int layoutResId, @Nullable List<UploadImgGoupBean> data, RentalImageInterface rentalImageInterface) {
        super(layoutResId, data);
        this.rentalImageInterface = rentalImageInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImgGoupBean item) {
        final int group = helper.getAdapterPosition();
        helper.setText(R.id.tv_group_title, item.getTitle());
        RecyclerView rvImg = helper.getView(R.id.rv_group_img);
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_push_house_img, item.getmImgSmall());
        rvImg.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_img) {
                if (TextUtils.isEmpty(item.getmImgSmall().get(position).getId())) {
                    rentalImageInterface.OnClickPush(group, position);
                }
            } else {
                rentalImageInterface.OnClickDelete(view, group, position);
            }
        });
    }

    /**
     * The images of one group.
     */
    static class ImageAdapter extends BaseQuickAdapter<UploadimgBean.DataBean, BaseViewHolder> {
        ImageAdapter(int layoutResId, @Nullable List<UploadimgBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UploadimgBean.DataBean item) {
            ImageView ivImg = helper.getView(R.id.iv_img);
            boolean empty = TextUtils.isEmpty(item.getId());
            if (empty) {
                ivImg.setImageResource(R.drawable.ico_picture_plc);
            } else {
                Glide.with(mContext).load(item.getImage()).into(ivImg);
            }
            helper.setGone(R.id.tv_pai, empty);
            helper.setGone(R.id.iv_del, !empty);
            helper.setGone(R.id.edit_image_group, !empty);
            helper.addOnClickListener(R.id.iv_img);
            helper.addOnClickListener(R.id.iv_del);
            helper.addOnClickListener(R.id.edit_image_group);
        }
    }

    public interface RentalImageInterface {
        /**
         * The add slot at child of group was tapped.
         */
        void OnClickPush(int group, int child);

        /**
         * The delete (iv_del) or change-group (edit_image_group) button of an image was tapped.
         */
        void OnClickDelete(View view, int group, int child);
    }
}
