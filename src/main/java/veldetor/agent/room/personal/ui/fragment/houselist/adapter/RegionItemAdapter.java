/*
 * Declares a plain RecyclerView adapter and view holder that hold only a Context; with an item
 * count of 0, RecyclerView never calls its create or bind methods.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RegionItemAdapter extends RecyclerView.Adapter<RegionItemAdapter.RegionItemViewHolder> {
    private Context context;

    public RegionItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RegionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RegionItemViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter; it only passes the item
     * view to the base class.
     */
    class RegionItemViewHolder extends RecyclerView.ViewHolder {

        public RegionItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
