/*
 * Shows each VideoInfo's file as a thumbnail with a tick mark, and keeps the ticked videos in a
 * first-in-first-out list capped at maxSelect. onBindViewHolder draws the tick from that list and
 * installs a click handler that edits the list and asks RecyclerView to rebind the rows it
 * touched. getVideoInfo reads the oldest entry of the same list.
 */
package veldetor.agent.room.personal.ui.activity.flow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flow.model.video.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's videos the user can tick, at most maxSelect at a time: ticking one more
 * unticks the one ticked first.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListVideoHolder> {

    private Context context;
    private int maxSelect;
    private List<VideoInfo> videoInfos;
    /**
     * Ticked videos, oldest first. VideoInfo does not override equals, so contains and remove
     * compare by reference, and entries must be the very objects held in videoInfos.
     */
    private List<VideoInfo> selected = new ArrayList<>();

    public VideoListAdapter(Context context, int maxSelect, List<VideoInfo> videoInfos) {
        this.context = context;
        this.maxSelect = maxSelect;
        this.videoInfos = videoInfos;
    }

    @NonNull
    @Override
    public VideoListVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoListVideoHolder(LayoutInflater.from(context).inflate(R.layout.images_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListVideoHolder holder, int position) {
        VideoInfo info = videoInfos.get(position);
        Glide.with(context).load(info.getFilePath()).into(holder.videoImage);
        holder.isSelectImage.setImageResource(selected.contains(info) ? R.drawable.danuxan : R.drawable.ico_flow_other);
        holder.itemView.setOnClickListener(v -> {
            if (selected.contains(info)) {
                selected.remove(info);
            } else {
                // Once the cap is reached, the oldest tick is dropped and its row is redrawn
                // unticked. With maxSelect 2 and A, B ticked, tapping C leaves [B, C] and rebinds
                // A's row. maxSelect must be at least 1: with 0, remove(0) runs on an empty list
                // and throws.
                if (selected.size() >= maxSelect) {
                    notifyItemChanged(videoInfos.indexOf(selected.remove(0)));
                }
                selected.add(info);
            }
            // Rebinds the tapped row so its icon switches between danuxan and ico_flow_other to
            // match the list.
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return videoInfos.size();
    }

    /**
     * The video ticked first, or null when none is ticked.
     */
    public VideoInfo getVideoInfo() {
        return selected.isEmpty() ? null : selected.get(0);
    }

    class VideoListVideoHolder extends RecyclerView.ViewHolder {

        private ImageView videoImage;
        private ImageView isSelectImage;

        public VideoListVideoHolder(@NonNull View itemView) {
            super(itemView);
            videoImage = itemView.findViewById(R.id.video_image);
            isSelectImage = itemView.findViewById(R.id.is_select_image);
        }
    }
}
