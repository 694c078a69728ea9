/*
 * Binds uploaded feedback images into a grid of equal square cells, three per row's width. The
 * cell size is computed once in the constructor from the screen width and reused for every row.
 * convert sizes each cell, then picks one of two looks. An item with an image shows the picture
 * with rounded corners and a delete button. An item with no image shows the tv_pai placeholder.
 * Delete taps go to the adapter's child-click listener, so the host screen removes the item and
 * refreshes the list.
 */
package veldetor.agent.room.personal.ui.activity.wode.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.App;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.DensityUtils;

import java.util.List;

/**
 * 反馈页
 */
public class FeedbackImageAdapter extends BaseQuickAdapter<UploadimgBean.DataBean, BaseViewHolder> {

    /**
     * Side length in pixels of every square cell. It is set once in the constructor, so a later
     * change in screen width is not picked up.
     */
    int imgWidth=0;
    public FeedbackImageAdapter(int layoutResId, @Nullable List<UploadimgBean.DataBean> data) {
        super(layoutResId, data);
        // The cell size is the screen width minus 72dp, split three ways with integer division.
        // For example, if getScreenWidth returns 1080 and dip2px(…,72) returns 216, then imgWidth
        // is (1080-216)/3 = 288.
        imgWidth=(DensityUtils.getScreenWidth()-DensityUtils.dip2px(App.getIntence(),72))/3;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadimgBean.DataBean item) {

        RelativeLayout layout_item=helper.getView(R.id.layout_item);
        // The cast assumes layout_item sits directly inside a LinearLayout; any other parent makes
        // this throw ClassCastException.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) layout_item.getLayoutParams();
        layoutParams.rightMargin=DensityUtils.dip2px(App.getIntence(),18);
        layoutParams.leftMargin=0;

        // Width and height get the same value, so each cell is square.
        layoutParams.height=layoutParams.width=imgWidth;
        layout_item.setLayoutParams(layoutParams);

        ImageView imageView = helper.getView(R.id.iv_img);
        imageView.getLayoutParams().width=imgWidth;
        imageView.getLayoutParams().height=imgWidth;
        ImageView iv_del=helper.getView(R.id.iv_del);
        TextView tv_pai=helper.getView(R.id.tv_pai);
        RequestOptions requestOptions=new RequestOptions();
        requestOptions.circleCropTransform();
        // Corners are rounded with a radius of 20 pixels.
        requestOptions.transform(new RoundedCorners(20));
        if(!TextUtils.isEmpty(item.getImage())){
            // Drawing is turned back on because a recycled holder may have had it switched off by
            // the empty-image branch below.
            imageView.setWillNotDraw(false);
            tv_pai.setVisibility(View.GONE);
            iv_del.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImage()).apply(requestOptions).into(imageView);
            // The delete click is registered only for filled cells; in empty cells iv_del is GONE,
            // so it can't be tapped.
            helper.addOnClickListener(R.id.iv_del);

        }else{
            // An empty item becomes the placeholder slot. setWillNotDraw(true) stops the recycled
            // ImageView from still drawing a bitmap left from a previous item.
            tv_pai.setVisibility(View.VISIBLE);
            iv_del.setVisibility(View.GONE);
            imageView.setWillNotDraw(true);
        }

    }
}
