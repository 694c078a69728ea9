/*
 * Shows a RecyclerView of images where each tap toggles that image's selected flag and swaps its
 * marker icon. getImagesInfos then collects the selected images. The list passed to the
 * constructor is used directly, and setData appends to it.
 */
package veldetor.agent.room.personal.ui.activity.flow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flow.model.image.ImagesInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.VideoListVideoHolder> {

    private Context context;
    private List<ImagesInfo> imagesInfos;

    public ImageListAdapter(Context context, List<ImagesInfo> imagesInfos) {
        this.context = context;
        this.imagesInfos = imagesInfos;
    }

    @NonNull
    @Override
    public VideoListVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoListVideoHolder(LayoutInflater.from(context).inflate(R.layout.images_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListVideoHolder holder, int position) {

        // Each image is drawn with 10-pixel rounded corners and a grey placeholder while it loads.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(new ColorDrawable(Color.GRAY));
        Glide.with(context).load(imagesInfos.get(position).getIamgePath()).apply(requestOptions).into(holder.videoImage);
        // The selected flag picks one of two marker drawables, and the marker is also loaded
        // through Glide.
        if (imagesInfos.get(position).isSelect()) {
            Glide.with(context).load(R.drawable.danuxan).into(holder.isSelectImage);
        } else {
            Glide.with(context).load(R.drawable.ico_flow_other).into(holder.isSelectImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the flag in the model, then notifyItemChanged rebinds only this row so the
                // marker shows the new state.
                if (imagesInfos.get(position).isSelect()) {
                    imagesInfos.get(position).setSelect(false);
                } else {
                    imagesInfos.get(position).setSelect(true);
                }
                notifyItemChanged(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return imagesInfos.size();
    }

    public ArrayList<ImagesInfo> getImagesInfos() {
        // Builds a new list, in adapter order, that holds only selected items. With none selected,
        // or a null or empty source, the result is an empty list, never null.
        ArrayList<ImagesInfo> images = new ArrayList<>();
        if (imagesInfos != null && imagesInfos.size() > 0) {
            for (ImagesInfo img : imagesInfos) {
                if (img.isSelect()) {
                    images.add(img);
                }
            }
        }
        return images;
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

    public void setData(List<ImagesInfo> list) {
        // Appends without clearing, so repeated calls grow the list: 4 items followed by setData
        // with 3 gives 7. Null or empty input adds nothing but still refreshes the view.
        if (list != null && list.size() > 0) {
            imagesInfos.addAll(list);
        }
        notifyDataSetChanged();
    }
}
