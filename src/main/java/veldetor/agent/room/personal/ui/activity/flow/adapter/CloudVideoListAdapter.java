/*
 * Binds cloud video items into cards showing a cover, a title, the linked house name, two platform
 * status icons and six counters. Tapping the play area opens VideoPlayActivity with the item's
 * file. The data lives in the BaseQuickAdapter list, and clean empties that list.
 */
package veldetor.agent.room.personal.ui.activity.flow.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flow.model.cloud_video.CloudVideoListReponse;
import veldetor.agent.room.personal.ui.activity.flow.ui.VideoPlayActivity;

import java.util.List;

public class CloudVideoListAdapter extends BaseQuickAdapter<CloudVideoListReponse.DataBean.ListBean, BaseViewHolder> {

    public CloudVideoListAdapter(int layoutResId, @Nullable List<CloudVideoListReponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudVideoListReponse.DataBean.ListBean item) {
        // With recycling turned off, each row keeps its own view, so the listener and icons set
        // here belong to this item only.
        helper.setIsRecyclable(false);
        RelativeLayout bofangLayout = helper.getView(R.id.bofang);
        ImageView houseImage = helper.getView(R.id.house_image);
        TextView houseTitle = helper.getView(R.id.house_title);
        ImageView kuaishouImg = helper.getView(R.id.kuaishou_img);
        ImageView douyinImage = helper.getView(R.id.douyin_image);
        TextView houseRelation = helper.getView(R.id.house_relation);
        TextView dianzanTv = helper.getView(R.id.dianzan_tv);
        TextView shareTv = helper.getView(R.id.share_tv);
        TextView commentTv = helper.getView(R.id.comment_tv);
        TextView xiazaiTv = helper.getView(R.id.xiazai_tv);
        TextView zhuanfaTv = helper.getView(R.id.zhuanfa_tv);
        TextView bofangNumber = helper.getView(R.id.bofang_number);

        // Each platform icon has a coloured and a greyed drawable, and the flag picks one. Both
        // branches set a resource, so no state is left over from an earlier bind.
        if (item.isKuaishou()) {
            kuaishouImg.setImageResource(R.drawable.kuaishou);
        } else {
            kuaishouImg.setImageResource(R.drawable.kuaishou_hui);
        }
        if (item.isDouyin()) {
            douyinImage.setImageResource(R.drawable.douyin);
        } else {
            douyinImage.setImageResource(R.drawable.douyin_hui);
        }

        bofangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's item, so the tap passes that item's file under
                // the key "video_path".
                helper.itemView.getContext().startActivity(new Intent(helper.itemView.getContext(), VideoPlayActivity.class).putExtra("video_path", item.getFile()));
            }
        });

        Glide.with(helper.itemView.getContext()).load(item.getCover_url()).into(houseImage);
        houseTitle.setText(item.getTitle());
        houseRelation.setText(item.getHouse_name());
        // Each counter goes through String.valueOf, so setText receives text rather than a number.
        dianzanTv.setText(String.valueOf(item.getLike_count()));
        shareTv.setText(String.valueOf(item.getShare_count()));
        commentTv.setText(String.valueOf(item.getComment_count()));
        xiazaiTv.setText(String.valueOf(item.getDownload_count()));
        zhuanfaTv.setText(String.valueOf(item.getForward_count()));
        bofangNumber.setText(String.valueOf(item.getView_count()));
    }

    public void clean() {
        // Clears the adapter's own list in place, then one notifyDataSetChanged redraws the view
        // with no cards.
        if (getData() != null) {
            getData().clear();
            notifyDataSetChanged();
        }
    }
}
