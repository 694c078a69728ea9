/*
 * Shows the label-and-number cells inside one expanded row of the outer marketing list, one cell
 * per MarketingCustomersAllListOpen. It keeps the list reference it is given, so later changes the
 * caller makes to that list appear at the next bind.
 */
package veldetor.agent.room.personal.ui.fragment.marketing_customers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.model.MarketingCustomersAllListOpen;

import java.util.List;

public class MarketingCustomersAllListOpenAdapter extends RecyclerView.Adapter<MarketingCustomersAllListOpenAdapter.MarketingCustomersAllListOpenViewHolder> {

    private Context context;
    private List<MarketingCustomersAllListOpen> marketingCustomersAllListOpens;

    public MarketingCustomersAllListOpenAdapter(Context context, List<MarketingCustomersAllListOpen> marketingCustomersAllListOpens){
        this.context = context;
        // Stores the caller's list reference. A null list would make getItemCount throw; the outer
        // adapter always passes a freshly built list.
        this.marketingCustomersAllListOpens = marketingCustomersAllListOpens;
    }
    @NonNull
    @Override
    public MarketingCustomersAllListOpenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MarketingCustomersAllListOpenViewHolder(LayoutInflater.from(context).inflate(R.layout.marketing_customers_all_list_item, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MarketingCustomersAllListOpenViewHolder holder, int position) {
        // Each bind writes both text views from the cell at this position, so a recycled holder
        // never keeps an earlier cell's text.
        holder.numberTips.setText(marketingCustomersAllListOpens.get(position).getTips());
        holder.number.setText(marketingCustomersAllListOpens.get(position).getNumber());
    }

    @Override
    public int getItemCount() {
        return marketingCustomersAllListOpens.size();
    }

    /**
     * Looks up the two text views once per inflated cell.
     */
    class MarketingCustomersAllListOpenViewHolder extends RecyclerView.ViewHolder{
        private TextView numberTips;
        private TextView number;
        public MarketingCustomersAllListOpenViewHolder(@NonNull View itemView) {
            super(itemView);
            numberTips = itemView.findViewById(R.id.number_tips);
            number = itemView.findViewById(R.id.number);
        }
    }
}
