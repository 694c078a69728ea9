/*
 * Shows a fixed list of picture addresses in a RecyclerView. The constructor turns the single text
 * into a list once, getItemCount reports that list's size, and each bound row loads its address
 * into the row's ImageView through Glide.
 */
package veldetor.agent.room.personal.ui.activity.bounty.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import veldetor.agent.room.personal.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bounty's pictures in a row. The server gives their addresses as one text, comma separated;
 * an empty text shows none.
 */
public class BountyDetailsImageAdapter extends RecyclerView.Adapter<BountyDetailsImageAdapter.ImageHolder> {

    private Context context;
    /**
     * Filled only in the constructor and never changed, so the item count stays fixed for the
     * adapter's life.
     */
    private List<String> images = new ArrayList<>();

    public BountyDetailsImageAdapter(Context context, String imageUrls) {
        this.context = context;
        if (!TextUtils.isEmpty(imageUrls)) {
            // String.split drops trailing empty pieces, but empty pieces in the middle stay. For
            // example, "a,,b" gives three items, one of them empty, while "a,b," gives two.
            images.addAll(Arrays.asList(imageUrls.split(",")));
        }
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_bounty_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // The same drawable serves as both the placeholder and the error image. A row shows it
        // while loading and keeps it if the load fails.
        Glide.with(context).load(images.get(position)).placeholder(R.drawable.bounty_image).error(R.drawable.bounty_image).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
        }
    }
}
