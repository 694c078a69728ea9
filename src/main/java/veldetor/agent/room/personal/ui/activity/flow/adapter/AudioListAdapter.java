/*
 * Binds audio list items into rows showing a name and a cover image. It colours the title of the
 * item whose id matches the audio id given to setSelectedItem.
 */
package veldetor.agent.room.personal.ui.activity.flow.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flow.model.video.AudioBean;

import java.util.List;

public class AudioListAdapter extends BaseQuickAdapter<AudioBean.DataBean.ListBean, BaseViewHolder> {

    private String audioId;

    public AudioListAdapter(int layoutResId, @Nullable List<AudioBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioBean.DataBean.ListBean item) {
        // Rows are not recycled, so each bound view is fresh and no colour carries over from
        // another item.
        helper.setIsRecyclable(false);
        ImageView img_icon = helper.getView(R.id.img_icon);
        TextView txt_title = helper.getView(R.id.txt_title);
        TextView txt_desc = helper.getView(R.id.txt_desc);

        txt_title.setText(item.getAudio_name());

        Glide.with(helper.itemView.getContext()).load(item.getImages()).into(img_icon);
        // TextUtils.equals treats two nulls as equal, so before any selection an item with a null
        // id is highlighted.
        if (TextUtils.equals(audioId, item.getId())) {
            txt_title.setTextColor(mContext.getResources().getColor(R.color.origin));
        } else {
            txt_title.setTextColor(mContext.getResources().getColor(R.color.white));
        }

    }

    /**
     * 可以让外面重复选择，讲当前item选中
     */
    public void setSelectedItem(String audioId) {
        // Only the stored id changes; notifyDataSetChanged then rebinds every row, so the old
        // selection loses its colour and the new one gains it.
        this.audioId = audioId;
        notifyDataSetChanged();
    }
}
