/*
 * RecyclerView adapter that shows each stored item as a card with an icon, a title, an optional
 * explain icon, optional tips and a nested grid of stat cells. setData appends the new items to an
 * internal list and refreshes the whole view. Each bind builds a fresh four-cell list from the
 * item's create, provide, valid and invalid values. The item's title text decides which label set
 * is used for that list, which then gets its own grid adapter.
 */
package veldetor.agent.room.personal.ui.activity.league.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.adapter.MarketingCustomersAllListOpenAdapter;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.model.MarketingCustomersAllListBean;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.model.MarketingCustomersAllListOpen;
import veldetor.agent.room.personal.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LeagueAdapter extends RecyclerView.Adapter<LeagueAdapter.MarketingCustomersAllListViewHolder> {

    /**
     * Reassigned on every bind, so it only refers to the grid adapter of the row bound most
     * recently, not to one adapter per row.
     */
    private MarketingCustomersAllListOpenAdapter marketingCustomersAllListOpenAdapter;
    private Context context;
    /**
     * Owned list that backs getItemCount; setData copies the given elements into it instead of
     * keeping the caller's list.
     */
    private List<MarketingCustomersAllListBean.DataBean.DataListAllItemBean> dataListAllItemBeans;

    public LeagueAdapter(Context context) {
        this.context = context;
        dataListAllItemBeans = new ArrayList<>();
    }

    @NonNull
    @Override
    public MarketingCustomersAllListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MarketingCustomersAllListViewHolder(LayoutInflater.from(context).inflate(R.layout.marketing_customers_all_itme, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MarketingCustomersAllListViewHolder holder, int position) {
        // getIcon is passed as a drawable resource id, so it must hold a valid R.drawable value.
        holder.imageIconView.setImageResource(dataListAllItemBeans.get(position).getIcon());
        holder.title.setText(dataListAllItemBeans.get(position).getTitleKey());
        // A value of 0 or below counts as no explain icon, and the view is left untouched.
        if (dataListAllItemBeans.get(position).getExplainIcon() > 0) {
            holder.explainIcon.setImageResource(dataListAllItemBeans.get(position).getExplainIcon());
        }
        // Null or empty tips leave the text view unchanged rather than clearing it.
        if (!StringUtil.isEmpty(dataListAllItemBeans.get(position).getTips())) {
            holder.tips.setText(dataListAllItemBeans.get(position).getTips());
        }
        // The expand icon is always hidden, and the nested grid is always shown at the end of this
        // method.
        holder.openIconView.setVisibility(View.GONE);
        // This local list shadows the field of the same name, which is why the field is reached
        // through this. in the lines that follow.
        List<MarketingCustomersAllListOpen> dataListAllItemBeans = new ArrayList<>();

        // Exact text match using TextUtils.equals, which accepts null. Any other title, including
        // null, falls to the else branch. The string must match the one LeagueFragment sets on the
        // house entry.
        if (TextUtils.equals(this.dataListAllItemBeans.get(position).getTitleKey(), "公房数据")) {
            // getCreate is used as given, while provide, valid and invalid go through
            // String.valueOf. Each cell is built as value first, then label.
            dataListAllItemBeans.add(new MarketingCustomersAllListOpen(this.dataListAllItemBeans.get(position).getCreate(), "公房数量"));
            dataListAllItemBeans.add(new MarketingCustomersAllListOpen(String.valueOf(this.dataListAllItemBeans.get(position).getProvide()), "提供客源人数"));
            dataListAllItemBeans.add(new MarketingCustomersAllListOpen(String.valueOf(this.dataListAllItemBeans.get(position).getValid()), "标记完成数"));
            dataListAllItemBeans.add(new MarketingCustomersAllListOpen(String.valueOf(this.dataListAllItemBeans.get(position).getInvalid()), "标记无效数"));
        } else {
            dataListAllItemBeans.add(new MarketingCustomersAllListOpen(this.dataListAllItemBeans.get(position).getCreate(), "公客数量"));
            dataListAllItemBeans.add(new MarketingCustomersAllListOpen(String.valueOf(this.dataListAllItemBeans.get(position).getProvide()), "提供房源人数"));
            dataListAllItemBeans.add(new MarketingCustomersAllListOpen(String.valueOf(this.dataListAllItemBeans.get(position).getValid()), "标记完成数"));
            dataListAllItemBeans.add(new MarketingCustomersAllListOpen(String.valueOf(this.dataListAllItemBeans.get(position).getInvalid()), "标记无效数"));
        }
        // A new grid adapter and layout manager are created on every bind, including when a
        // recycled holder is rebound.
        marketingCustomersAllListOpenAdapter = new MarketingCustomersAllListOpenAdapter(context, dataListAllItemBeans);
        // A span count of 4 puts the four cells built above into a single row.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        holder.recyclerView.setAdapter(marketingCustomersAllListOpenAdapter);
        holder.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return dataListAllItemBeans.size();
    }

    public void setData(List<MarketingCustomersAllListBean.DataBean.DataListAllItemBean> dataListAllItemBean) {
        // Null or empty input skips the copy but still triggers a refresh. Because items are
        // appended, calling setData twice with the same two items leaves four rows.
        if (dataListAllItemBean != null && dataListAllItemBean.size() > 0) {
            this.dataListAllItemBeans.addAll(dataListAllItemBean);
        }
        notifyDataSetChanged();
    }


    /**
     * Inner, non-static class that looks up its child views once per holder so that binds reuse
     * them.
     */
    class MarketingCustomersAllListViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageIconView;

        private ImageView explainIcon;

        private ImageView openIconView;

        private TextView title;

        private TextView tips;

        private RecyclerView recyclerView;


        public MarketingCustomersAllListViewHolder(@NonNull View itemView) {
            super(itemView);
            imageIconView = itemView.findViewById(R.id.image_icon_view);
            explainIcon = itemView.findViewById(R.id.explain_icon);
            openIconView = itemView.findViewById(R.id.open_icon_view);
            title = itemView.findViewById(R.id.title);
            tips = itemView.findViewById(R.id.tips);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
