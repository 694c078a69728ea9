package veldetor.agent.room.personal.ui.activity.pushhouse.adapter;

import android.text.TextUtils;
import android.view.View;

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
 * 发布房源的图片分组：每组一行，标题下是该组图片。id 为空的一项是“添加图片”占位，点它上传；
 * 已上传的图片可删除（iv_del）或调整分组（edit_image_group）。
 */
public class PushHouseImgGroupAdapter extends BaseQuickAdapter<UploadImgGoupBean, BaseViewHolder> {

    private final RentalImageInterface rentalImageInterface;

    public PushHouseImgGroupAdapter(int layoutResId, @Nullable List<UploadImgGoupBean> data, RentalImageInterface rentalImageInterface) {
        super(layoutResId, data);
        this.rentalImageInterface = rentalImageInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImgGoupBean item) {
        int parentPosition = helper.getLayoutPosition();
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rvImg = helper.getView(R.id.rv_img);
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        ImgAdapter imgAdapter = new ImgAdapter(item.getmImgSmall());
        rvImg.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(item.getmImgSmall().get(position).getId())) {
                rentalImageInterface.OnClickPush(parentPosition, position);
            }
        });
        imgAdapter.setOnItemChildClickListener((adapter, view, position) ->
                rentalImageInterface.OnClickDelete(view, parentPosition, position));
    }

    private static class ImgAdapter extends BaseQuickAdapter<UploadimgBean.DataBean, BaseViewHolder> {

        ImgAdapter(@Nullable List<UploadimgBean.DataBean> data) {
            super(R.layout.item_push_house_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UploadimgBean.DataBean item) {
            boolean empty = TextUtils.isEmpty(item.getId());
            helper.setGone(R.id.tv_pai, empty);
            helper.setGone(R.id.iv_del, !empty);
            helper.setGone(R.id.edit_image_group, !empty);
            if (!empty) {
                Glide.with(mContext).load(item.getImage()).into((android.widget.ImageView) helper.getView(R.id.iv_img));
            } else {
                helper.setImageDrawable(R.id.iv_img, null);
            }
            helper.addOnClickListener(R.id.iv_del);
            helper.addOnClickListener(R.id.edit_image_group);
        }
    }

    public interface RentalImageInterface {
        void OnClickPush(int parentPosition, int childPosition);

        void OnClickDelete(View view, int parentPosition, int childPosition);
    }
}
