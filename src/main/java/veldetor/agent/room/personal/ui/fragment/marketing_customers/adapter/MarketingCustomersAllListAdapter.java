/*
 * Shows a list of marketing-channel rows, each with an icon, a title, optional hint text and an
 * explain icon, plus a collapsible four-column grid of metric cells. setData appends the caller's
 * beans and refreshes the list. Each bind picks which counters to show from the row's title key
 * and pairs each with its label in a MarketingCustomersAllListOpen. It then hands those cells to a
 * fresh MarketingCustomersAllListOpenAdapter for the row's nested RecyclerView. Each bean's open
 * flag holds the expanded state; bind resets it and a row click flips it, so binding and clicks
 * share the bean list as mutable state.
 */
package veldetor.agent.room.personal.ui.fragment.marketing_customers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.model.MarketingCustomersAllListBean;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.model.MarketingCustomersAllListOpen;
import veldetor.agent.room.personal.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketingCustomersAllListAdapter extends RecyclerView.Adapter<MarketingCustomersAllListAdapter.MarketingCustomersAllListViewHolder> {

    private Context context;
    /**
     * The adapter owns this list and only setData grows it. The positions passed to
     * onBindViewHolder index straight into it.
     */
    private List<MarketingCustomersAllListBean.DataBean.DataListAllItemBean> dataListAllItemBeans;
    /**
     * Every bind replaces this field, so it holds only the inner adapter built for the most
     * recently bound row. Each nested RecyclerView keeps its own reference to the adapter it was
     * given.
     */
    private MarketingCustomersAllListOpenAdapter marketingCustomersAllListOpenAdapter;
    public MarketingCustomersAllListAdapter(Context context){
        this.context = context;

        // Starts empty, so getItemCount is 0 and no bind happens before setData adds rows.
        dataListAllItemBeans = new ArrayList<>();

    }
    @NonNull
    @Override
    public MarketingCustomersAllListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new MarketingCustomersAllListViewHolder(LayoutInflater.from(context).inflate(R.layout.marketing_customers_all_itme, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MarketingCustomersAllListViewHolder holder, final int position) {
        holder.imageIconView.setImageResource(dataListAllItemBeans.get(position).getIcon());
        // Only the poster row is forced visible and flagged open on every bind. Every other row is
        // bound collapsed and flagged closed, whatever its stored open flag said.
        if (dataListAllItemBeans.get(position).getTitleKey().equals("海报获客")){
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.openIconView.setImageResource(R.drawable.ico_xiala);
            dataListAllItemBeans.get(position).setOpen(true);
        }else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.openIconView.setImageResource(R.drawable.ico_shangla);
            dataListAllItemBeans.get(position).setOpen(false);
        }
        holder.title.setText(dataListAllItemBeans.get(position).getTitleKey());
        // The explain icon value is used as a drawable resource id. A value of 0 or below leaves
        // the ImageView as it already was.
        if (dataListAllItemBeans.get(position).getExplainIcon() > 0 ) {
            holder.explainIcon.setImageResource(dataListAllItemBeans.get(position).getExplainIcon());
        }
        // The hint text is written only when it is non-empty; otherwise the TextView keeps
        // whatever text it already held.
        if (!StringUtil.isEmpty(dataListAllItemBeans.get(position).getTips())){
            holder.tips.setText(dataListAllItemBeans.get(position).getTips());
        }

        // The cell list is rebuilt from the bean on every bind, so the grid shows the bean's
        // current counters. The order of the adds is the order of the cells in the grid.
        List<MarketingCustomersAllListOpen> marketingCustomersAllListOpens = new ArrayList<>();
        // The branches are tested top to bottom and the first match wins. A title that matches
        // none of the named keys falls through to the five-counter layout at the end.
        if (dataListAllItemBeans.get(position).getTitleKey().equals("海报获客")){
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getShare(),"分享量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getView(),"浏览量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getVisitor(),"访客量"));

        }else if(dataListAllItemBeans.get(position).getTitleKey().equals("赏金猎人")){
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getCreate(),"创建悬赏"));
            // From getValid onward the counters are wrapped in String.valueOf, while the other
            // getters are passed as they return.
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(String.valueOf(dataListAllItemBeans.get(position).getValid()),"标为有效"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(String.valueOf(dataListAllItemBeans.get(position).getSuccess()),"标为已成交"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(String.valueOf(dataListAllItemBeans.get(position).getEnd()),"标为已结算"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(String.valueOf(dataListAllItemBeans.get(position).getInvalid()),"标为无效"));

        }else if(dataListAllItemBeans.get(position).getTitleKey().equals("优惠券")){
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getCreate(),"创建量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getView(),"浏览量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(String.valueOf(dataListAllItemBeans.get(position).getValid()),"领券量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(String.valueOf(dataListAllItemBeans.get(position).getSuccess()),"用券量"));

        }else if(dataListAllItemBeans.get(position).getTitleKey().equals("限时折扣")){
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getCreate(),"创建量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getView(),"浏览量"));

        }else if("房源裂变,文章裂变".contains(dataListAllItemBeans.get(position).getTitleKey())){
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getShare(),"分享量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getView(),"浏览量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getVisitor(),"访客量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getRelay(),"转发量"));
        }else if ("房产短评,房产日历".contains(dataListAllItemBeans.get(position).getTitleKey())){
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getCreate(),"创建量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getShare(),"分享量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getView(),"浏览量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getVisitor(),"访客量"));
        }else {
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getCreate(),"创建量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getShare(),"分享量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getView(),"浏览量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getVisitor(),"访客量"));
            marketingCustomersAllListOpens.add(new MarketingCustomersAllListOpen(dataListAllItemBeans.get(position).getRelay(),"转发量"));
        }
        // A new inner adapter and layout manager are set on every bind. This replaces whatever a
        // recycled holder carried from the row it showed before.
        marketingCustomersAllListOpenAdapter = new MarketingCustomersAllListOpenAdapter(context, marketingCustomersAllListOpens);
        // Four spans per row, filled row by row: a four-cell list fills one row, a two-cell list
        // leaves two spans empty, and a five-cell list puts its last cell alone on a second row.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        holder.recyclerView.setAdapter(marketingCustomersAllListOpenAdapter);


        // The listener captures the position this bind received, so it reads and flips the bean at
        // that index. The first click after a bind reverses the state bind set: the poster row
        // collapses and any other row opens. The next bind overwrites the flag again, so a toggle
        // does not survive the row being re-bound.
        holder.itemView.setOnClickListener(view -> {
            if (!dataListAllItemBeans.get(position).isOpen()) {
                holder.recyclerView.setVisibility(View.VISIBLE);
                holder.openIconView.setImageResource(R.drawable.ico_xiala);
                dataListAllItemBeans.get(position).setOpen(true);
            }else {
                holder.recyclerView.setVisibility(View.GONE);
                holder.openIconView.setImageResource(R.drawable.ico_shangla);
                dataListAllItemBeans.get(position).setOpen(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataListAllItemBeans.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so each bind reuses them.
     */
    class MarketingCustomersAllListViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageIconView;//分组图标
        private ImageView explainIcon;
        private ImageView openIconView;//展开或者闭合图标
        private TextView title;
        private TextView tips;


        /**
         * The nested grid that the row click shows or hides.
         */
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

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each row twice. A
     * null or empty list adds nothing but still triggers a full refresh.
     */
    public void setData(List<MarketingCustomersAllListBean.DataBean.DataListAllItemBean> data){
        if (data != null && data.size() > 0){
            dataListAllItemBeans.addAll(data);
        }
        notifyDataSetChanged();
    }

}
