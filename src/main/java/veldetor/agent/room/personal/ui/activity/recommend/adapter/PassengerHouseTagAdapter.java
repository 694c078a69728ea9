/*
 * Lists the follow-up records of one recommended customer, one row per record, each showing its
 * creation time and a status label picked from its type. The constructor fixes the backing list.
 * RecyclerView then inflates item_recommend_record rows through onCreateViewHolder and fills them
 * through onBindViewHolder, so the row count always equals the list size.
 */
package veldetor.agent.room.personal.ui.activity.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.recommend.model.MeRecommendPassengerDetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of a recommended customer: when, and how it stands (type 1 已完成, 2 无效, otherwise 跟进中).
 */
public class PassengerHouseTagAdapter extends RecyclerView.Adapter<PassengerHouseTagAdapter.RecordViewHolder> {

    private Context context;
    private List<MeRecommendPassengerDetailsResponse.DataBean.ListBean> list;

    public PassengerHouseTagAdapter(Context context, List<MeRecommendPassengerDetailsResponse.DataBean.ListBean> list) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing. A
        // non-null list is kept by reference, so changes made later by the caller appear once the
        // adapter is notified.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false means the parent only supplies layout params; RecyclerView adds the row
        // itself.
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        holder.time.setText(list.get(position).getCreate_time());
        // Any type other than 1 or 2 falls to the default, so an unknown value reads as 跟进中.
        switch (list.get(position).getType()) {
            case 1:
                holder.status.setText("已完成");
                break;
            case 2:
                holder.status.setText("无效");
                break;
            default:
                holder.status.setText("跟进中");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView status;

        RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            status = itemView.findViewById(R.id.tv_status);
        }
    }
}
