/*
 * Shows coupon images in a RecyclerView with single-choice selection. setData appends items, and
 * onBindViewHolder loads each image with rounded corners plus a marker drawn from its is_click
 * flag. A tap rewrites the flags across the list and redraws all rows, and getImagesInfos returns
 * the first item whose flag is set, or null. isPosition remembers the last tapped position between
 * taps.
 */
package veldetor.agent.room.personal.cpupons.adapter;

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
import veldetor.agent.room.personal.cpupons.model.CouponsImagesResponse;

import java.util.ArrayList;
import java.util.List;

public class CouponsImagesAdapter extends RecyclerView.Adapter<CouponsImagesAdapter.VideoListVideoHolder> {
    private Context context;
    private List<CouponsImagesResponse.DataBean.ListBean> imagesInfos;
    /**
     * Starts at 0, so a first tap on item 0 only toggles that item and does not clear the others.
     */
    private int isPosition;
    public CouponsImagesAdapter(Context context) {
        this.context = context;
        imagesInfos = new ArrayList<>();

    }
    @NonNull
    @Override
    public VideoListVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoListVideoHolder(LayoutInflater.from(context).inflate(R.layout.images_coupons_item,parent,false));
    }
    @Override
    public void onBindViewHolder(@NonNull VideoListVideoHolder holder, int position) {
        // Rounds the corners by 10 pixels, and a grey drawable fills the slot until the image
        // loads.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)

        ).placeholder(new ColorDrawable(Color.GRAY));
        Glide.with(context).load(imagesInfos.get(position).getImage()).apply(requestOptions).into(holder.videoImage);
        if (imagesInfos.get(position).isIs_click()){
            Glide.with(context).load(R.drawable.danuxan).into(holder.isSelectImage);
        }else {
            Glide.with(context).load(R.drawable.ico_flow_other).into(holder.isSelectImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the tapped item first; if it differs from the last tapped one, it then
                // forces that item on and clears the rest. Example: tapping 2 after 0 sets 2 on
                // and all others off; tapping 2 again turns it off with nothing else changed, so
                // the list can end with no item selected.
                boolean is_click = imagesInfos.get(position).isIs_click();
                imagesInfos.get(position).setIs_click(!is_click);
                if (isPosition != position){
                    imagesInfos.get(position).setIs_click(true);
                    for (int i = 0; i < imagesInfos.size(); i++) {
                        if (i != position){
                            imagesInfos.get(i).setIs_click(false);
                        }
                    }
                }
                isPosition = position;
                // Refreshes the whole list because the markers of several rows may change at once.
                notifyDataSetChanged();
            }
        });
    }
    @Override
    public int getItemCount() {
        return imagesInfos.size();
    }

    public CouponsImagesResponse.DataBean.ListBean getImagesInfos(){
        if (imagesInfos != null && imagesInfos.size() > 0){
            for (CouponsImagesResponse.DataBean.ListBean listBean : imagesInfos) {
                if (listBean.isIs_click()){
                    return listBean;
                }
            }
        }
        return null;
    }

    public void setData(List<CouponsImagesResponse.DataBean.ListBean> images){
        // Appends rather than replaces, so repeated calls grow the list. Null or empty input
        // leaves the list as it is but still refreshes.
        if (images != null && images.size()  > 0){
            imagesInfos.addAll(images);
        }
        notifyDataSetChanged();
    }

    class VideoListVideoHolder extends RecyclerView.ViewHolder{
        private ImageView videoImage,isSelectImage;
        public VideoListVideoHolder(@NonNull View itemView) {
            super(itemView);
            videoImage = itemView.findViewById(R.id.coupons_image);
            isSelectImage = itemView.findViewById(R.id.is_select_image);
        }

    }
}
