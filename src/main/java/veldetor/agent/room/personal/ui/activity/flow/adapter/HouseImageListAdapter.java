/*
 * Lists house images, each with a picture, an editable title (or a hint when the title is empty)
 * and a delete icon. Image, edit-title and delete taps go to one OnItemClickListener. The adapter
 * keeps the list given to its constructor and changes it in setData and when a title is cleared,
 * so the caller's list and getData share the same contents. Every bind creates a title popup that
 * holds the row position. The popup either asks the listener to edit the title or clears the title
 * itself.
 */
package veldetor.agent.room.personal.ui.activity.flow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flow.model.image.ImagesInfo;
import veldetor.agent.room.personal.view.PupEditHouseTitleOperation;

import java.util.List;

public class HouseImageListAdapter extends RecyclerView.Adapter<HouseImageListAdapter.HouseImageListVideoHolder> {

    private Context context;
    private List<ImagesInfo> imagesInfos;
    private OnItemClickListener listener;

    public HouseImageListAdapter(Context context, List<ImagesInfo> images) {
        this.context = context;
        // The reference is stored, not copied, so setData below clears and refills the caller's
        // list.
        this.imagesInfos = images;
    }

    @NonNull
    @Override
    public HouseImageListVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HouseImageListVideoHolder(LayoutInflater.from(context).inflate(R.layout.house_images_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HouseImageListVideoHolder holder, int position) {

        Glide.with(context).load(imagesInfos.get(position).getIamgePath()).into(holder.imgHouse);

        // The title and the hint swap visibility: an empty title shows the hint in its place, so
        // the row is never blank.
        if (TextUtils.isEmpty(imagesInfos.get(position).getImageTitle())) {
            holder.txtHouseImageTitle.setText("");
            holder.txtHouseImageTitle.setVisibility(View.GONE);
            holder.txtHouseImageTitleHint.setVisibility(View.VISIBLE);
        } else {
            holder.txtHouseImageTitle.setText(imagesInfos.get(position).getImageTitle());
            holder.txtHouseImageTitle.setVisibility(View.VISIBLE);
            holder.txtHouseImageTitleHint.setVisibility(View.GONE);
        }

        // The item is stored on the view's tag, so a click reads whichever item was last bound to
        // this recycled view.
        holder.imgHouse.setTag(R.id.tv_select_key, imagesInfos.get(position));
        holder.imgHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickImage((ImagesInfo) v.getTag(R.id.tv_select_key));
                }
            }
        });

        PupEditHouseTitleOperation pupEditHouseTitleOperation = new PupEditHouseTitleOperation(context, holder.txtHouseImageTitle, holder.txtHouseImageTitleHint);
        // The popup records the position at bind time, and its callback uses that value to pick
        // the item to edit or clear.
        pupEditHouseTitleOperation.setItemPosition(position);
        pupEditHouseTitleOperation.setOperationClickListener(new PupEditHouseTitleOperation.OperationClickListener() {
            @Override
            public void onClick(PupEditHouseTitleOperation p, int type, TextView view, TextView txt_hint) {
                p.dismiss();
                // Type 0 only passes the position to the listener. Type 1 clears the title in the
                // model and on screen, then rebinds the row so it shows the hint. Any other type
                // only dismisses the popup.
                switch (type) {
                    case 0:
                        if (listener != null) {
                            listener.onClickEditTitle(p.getItemPosition());
                        }
                        break;
                    case 1:
                        imagesInfos.get(p.getItemPosition()).setImageTitle("");
                        view.setText("");
                        txt_hint.setVisibility(View.VISIBLE);
                        notifyItemChanged(p.getItemPosition());
                        break;
                }
            }
        });
        holder.txtHouseImageTitle.setTag(R.id.tv_select_key, pupEditHouseTitleOperation);
        // Tapping an existing title opens the popup anchored below it. Tapping the hint skips the
        // popup and asks the listener to edit directly.
        holder.txtHouseImageTitle.setOnClickListener(v -> ((PupEditHouseTitleOperation) v.getTag(R.id.tv_select_key)).showAsDropDown(v));

        holder.txtHouseImageTitleHint.setTag(R.id.tv_select_key, pupEditHouseTitleOperation);
        holder.txtHouseImageTitleHint.setOnClickListener(view -> {
            PupEditHouseTitleOperation pupEditHouseTitleOperation1 = (PupEditHouseTitleOperation) view.getTag(R.id.tv_select_key);
            if (listener != null) {
                listener.onClickEditTitle(pupEditHouseTitleOperation1.getItemPosition());
            }
        });

        // The delete icon carries the bound position as an Integer tag, which is unboxed on click
        // and passed to onClickDelImage. Removing the item is left to the listener.
        holder.imgDel.setTag(R.id.tv_select_key, position);
        holder.imgDel.setOnClickListener(v -> {
            int position1 = (int) v.getTag(R.id.tv_select_key);
            if (listener != null) {
                listener.onClickDelImage(position1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagesInfos.size();
    }

    class HouseImageListVideoHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutItem;
        private ImageView imgHouse;
        private TextView txtHouseImageTitleHint;
        private TextView txtHouseImageTitle;
        private ImageView imgDel;

        public HouseImageListVideoHolder(@NonNull View itemView) {
            super(itemView);

            layoutItem = itemView.findViewById(R.id.layout_item);
            imgHouse = itemView.findViewById(R.id.img_house);
            txtHouseImageTitle = itemView.findViewById(R.id.txt_house_image_title);
            txtHouseImageTitleHint = itemView.findViewById(R.id.txt_image_title_hint);
            imgDel = itemView.findViewById(R.id.img_del);

        }
    }

    public void setData(List<ImagesInfo> list) {
        // The list is cleared first, so null or empty input leaves no rows.
        this.imagesInfos.clear();
        if (list != null && list.size() > 0) {
            imagesInfos.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes appear on the next refresh.
     */
    public List<ImagesInfo> getData() {
        return imagesInfos;
    }

    public interface OnItemClickListener {
        void onClickEditTitle(int position);

        void onClickDelImage(int position);

        void onClickImage(ImagesInfo images);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

}
