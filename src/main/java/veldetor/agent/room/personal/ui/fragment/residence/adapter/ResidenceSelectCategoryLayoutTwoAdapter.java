/*
 * Adapter for the second list, keeping its own marked index apart from the first list's adapter.
 * setData swaps the list without notifying. Each bind marks the row whose position equals
 * selectPos. A tap stores the tapped position, refreshes all rows and hands the item and position
 * to ItemCall.
 */
package veldetor.agent.room.personal.ui.fragment.residence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceSelectCategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The second list of ResidenceSelectCategoryLayout (shown when it is opened with two lists), working
 * as the first: the row at selectPos marked, a tap reports the item and its position through ItemCall.
 */
public class ResidenceSelectCategoryLayoutTwoAdapter extends RecyclerView.Adapter<ResidenceSelectCategoryLayoutTwoAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts from the constructor value; a value outside the list, such as -1, leaves every row
     * unmarked.
     */
    private int selectPos;
    private List<ResidenceSelectCategoryItem> data = new ArrayList<>();
    private ItemCall itemCall;

    public ResidenceSelectCategoryLayoutTwoAdapter(Context context, int selectPos) {
        this.context = context;
        this.selectPos = selectPos;
    }

    public void setData(List<ResidenceSelectCategoryItem> data) {
        // Only the reference is kept; the caller must refresh the view. A null list makes the
        // count 0.
        this.data = data;
    }

    public void setItemCall(ItemCall itemCall) {
        this.itemCall = itemCall;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_residence_select_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResidenceSelectCategoryItem item = data.get(position);
        holder.name.setText(item.getName());
        // Selected state and text colour are both reset on every bind, so reused views never carry
        // a stale mark.
        holder.name.setSelected(position == selectPos);
        holder.name.setTextColor(context.getResources().getColor(position == selectPos ? R.color.origin : R.color.character_dark));
        holder.itemView.setOnClickListener(v -> {
            // Taken at tap time from the holder, not from the bind-time position, which can be out
            // of date once rows move.
            int pos = holder.getAdapterPosition();
            selectPos = pos;
            // Every row is rebound so the row marked before loses its mark and the tapped one
            // gains it.
            notifyDataSetChanged();
            if (itemCall != null) {
                itemCall.onItem(data.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface ItemCall {
        void onItem(ResidenceSelectCategoryItem residenceSelectCategoryItem, int pos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
