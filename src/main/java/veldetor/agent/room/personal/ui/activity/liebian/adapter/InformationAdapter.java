/*
 * Renders the information list with three row layouts chosen by each item's type. Type 0 loads no
 * thumbnails, type 1 loads one and type 2 loads up to three. BaseMultiItemQuickAdapter inflates
 * the layout registered with addItemType for the item's type. convert then fills in the title, an
 * optional source line and the publish time before loading any thumbnails with Glide.
 */
package veldetor.agent.room.personal.ui.activity.liebian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.liebian.model.InformationDataBean;

import java.util.List;

/**
 * 资讯
 */
public class InformationAdapter extends BaseMultiItemQuickAdapter<InformationDataBean, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public InformationAdapter(List<InformationDataBean> data) {
        super(data);
        // The mapping is not in numeric order: type 1 uses layout_zixun3 and type 2 uses
        // layout_zixun2.
        addItemType(TYPE_LEVEL_0, R.layout.layout_zixun1);
        addItemType(TYPE_LEVEL_1, R.layout.layout_zixun3);
        addItemType(TYPE_LEVEL_2, R.layout.layout_zixun2);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationDataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Every registered layout must contain tv_title, tv_source and tv_time, because each case
        // uses all three.
        TextView tv_source =  helper.getView(R.id.tv_source);
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                helper.setText(R.id.tv_title, item.getTitle());
                // An empty or null source hides the line. Otherwise it reads "来源 name " and is
                // made visible again, which matters because a recycled row may have been hidden
                // for an earlier item.
                if (TextUtils.isEmpty(item.getFrom_site())) {
                    tv_source.setVisibility(View.GONE);
                } else {
                    tv_source.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_source, "来源 " + item.getFrom_site() + " ");
                }
                helper.setText(R.id.tv_time, item.getPublish_time());
                break;
            case TYPE_LEVEL_1:
                helper.setText(R.id.tv_title, item.getTitle());
                if (TextUtils.isEmpty(item.getFrom_site())) {
                    tv_source.setVisibility(View.GONE);
                } else {
                    tv_source.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_source, "来源 " + item.getFrom_site() + " ");
                }
                helper.setText(R.id.tv_time, item.getPublish_time());
                // Clearing before loading stops a recycled row from keeping the previous item's
                // picture when this item has no thumbnail.
                ImageView iv_image_1 = helper.getView(R.id.iv_image_1);
                // Type 1 shows only the first thumbnail; with no thumbnails the image view is
                // cleared.
                Glide.with(mContext).clear(iv_image_1);
                if (null != item.getThumb() && item.getThumb().size() > 0) {
                    Glide.with(mContext).load(item.getThumb().get(0)).into(iv_image_1);
                }
                break;
            case TYPE_LEVEL_2:
                helper.setText(R.id.tv_title, item.getTitle());
                if (TextUtils.isEmpty(item.getFrom_site())) {
                    tv_source.setVisibility(View.GONE);
                } else {
                    tv_source.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_source, "来源 " + item.getFrom_site() + " ");
                }
                helper.setText(R.id.tv_time, item.getPublish_time());


                ImageView iv_image_12 = helper.getView(R.id.iv_image_1);
                ImageView iv_image_22 = helper.getView(R.id.iv_image_2);
                ImageView iv_image_32 = helper.getView(R.id.iv_image_3);
                // Type 2 fills up to three image views in order, and thumbnails past the third are
                // ignored. With two thumbnails, iv_image_3 is cleared.
                Glide.with(mContext).clear(iv_image_12);
                // All three views are cleared first, so an item with one thumbnail shows nothing
                // left over from a recycled row in the second and third views.
                Glide.with(mContext).clear(iv_image_22);
                Glide.with(mContext).clear(iv_image_32);
                if (null != item.getThumb() && item.getThumb().size() > 0) {
                    // Each index i loads thumbnail i into its matching view, so the views fill in
                    // list order.
                    for (int i = 0; i < item.getThumb().size(); i++) {
                        if (i == 0) {
                            Glide.with(mContext).load(item.getThumb().get(0)).into(iv_image_12);
                        }
                        if (i == 1) {
                            Glide.with(mContext).load(item.getThumb().get(1)).into(iv_image_22);
                        }
                        if (i == 2) {
                            Glide.with(mContext).load(item.getThumb().get(2)).into(iv_image_32);
                        }
                    }
                }
                break;
        }
    }
}
