/*
 * Draws each photo in the grid and decides what each cell shows from two lists. usedImages is
 * matched on the photo's url; selectedImages is matched on the DataBean itself. The activity edits
 * selectedImages directly through getSelectedImages and then refreshes the grid.
 */
package veldetor.agent.room.personal.ui.activity.caiji.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a collected listing to pick from: a picked one shows a tick, one already placed in
 * the publish form (its url in usedImages) shows 已使用 and no tick box.
 */
public class SelectedCollectHouseImageAdapter extends BaseQuickAdapter<UploadimgBean.DataBean, BaseViewHolder> {

    private List<String> usedImages;
    private List<UploadimgBean.DataBean> selectedImages = new ArrayList<>();

    public SelectedCollectHouseImageAdapter(int layoutResId, @Nullable List<UploadimgBean.DataBean> data, List<String> usedImages) {
        super(layoutResId, data);
        // Null becomes an empty list, so isUsed can call contains without a check.
        this.usedImages = usedImages == null ? new ArrayList<>() : usedImages;
    }

    public boolean isUsed(UploadimgBean.DataBean item) {
        return usedImages.contains(item.getImage());
    }

    public List<UploadimgBean.DataBean> getSelectedImages() {
        // Returns the live list, so changes made by the caller decide which ticks convert draws
        // next.
        return selectedImages;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadimgBean.DataBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_img));
        boolean used = isUsed(item);
        helper.getView(R.id.tv_used).setVisibility(used ? View.VISIBLE : View.GONE);
        ImageView check = helper.getView(R.id.iv_check);
        check.setVisibility(used ? View.GONE : View.VISIBLE);
        // The first drawable is set for a picked photo and the second otherwise. A used photo
        // still gets one set, but its icon stays hidden.
        check.setImageResource(selectedImages.contains(item) ? R.drawable.danxuan : R.drawable.danxuan1);
    }
}
