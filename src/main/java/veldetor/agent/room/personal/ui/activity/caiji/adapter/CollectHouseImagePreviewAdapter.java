/*
 * Inflates one item layout per photo and loads each photo's url into it through Glide with rounded
 * corners. The list is held by reference, not copied, so a caller that changes the list it passed
 * in must notify the adapter itself. setData swaps in a new list and redraws every item.
 */
package veldetor.agent.room.personal.ui.activity.caiji.adapter;

import android.content.Context;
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
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a collected listing on its preview screen, one thumbnail each. A null list shows
 * nothing; setData replaces the list.
 */
public class CollectHouseImagePreviewAdapter extends RecyclerView.Adapter<CollectHouseImagePreviewAdapter.ImageViewHolder> {

    private Context context;
    private List<UploadimgBean.DataBean> images;

    public CollectHouseImagePreviewAdapter(Context context, List<UploadimgBean.DataBean> images) {
        this.context = context;
        // Null becomes an empty list, so getItemCount can call size without a check.
        this.images = images == null ? new ArrayList<>() : images;
    }

    public void setData(List<UploadimgBean.DataBean> images) {
        this.images = images == null ? new ArrayList<>() : images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_house_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // RoundedCorners takes a radius in pixels, here 10. A new RequestOptions on each bind
        // keeps these settings local to this load.
        Glide.with(context).load(images.get(position).getImage())
                .apply(new RequestOptions().transform(new RoundedCorners(10)))
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every later bind.
            image = itemView.findViewById(R.id.iv_img);
        }
    }
}
