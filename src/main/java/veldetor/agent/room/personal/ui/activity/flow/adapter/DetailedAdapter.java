/*
 * Shows one row per Detailed item, with a caption of its tips and total and a pie chart of its two
 * counts. Each positive count gets one slice. setData replaces the list, and each bind builds
 * fresh entries and colours. The view holder configures the chart once, when the row view is
 * created.
 */
package veldetor.agent.room.personal.ui.activity.flow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flow.model.detailed.Detailed;

import java.util.ArrayList;
import java.util.List;

public class DetailedAdapter extends RecyclerView.Adapter<DetailedAdapter.DetailedViewHolder> {

    private Context context;
    private List<Detailed> detaileds;

    public DetailedAdapter(Context context) {
        this.context = context;
        detaileds = new ArrayList<>();
    }

    @NonNull
    @Override
    public DetailedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailedViewHolder(LayoutInflater.from(context).inflate(R.layout.detailed_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedViewHolder holder, int position) {

        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        int kuaishou = detaileds.get(position).getKuaishou();
        int douyin = detaileds.get(position).getDouyin();

        // With both counts zero there is nothing to plot, so the chart is hidden and the
        // placeholder shown. The chart still receives an empty data set below.
        if (kuaishou == 0 && douyin == 0) {
            holder.pieChart.setVisibility(View.GONE);
            holder.viewPlaceholder.setVisibility(View.VISIBLE);
        } else {
            holder.pieChart.setVisibility(View.VISIBLE);
            holder.viewPlaceholder.setVisibility(View.GONE);
        }

        holder.tips.setText(detaileds.get(position).getTips() + "：" + detaileds.get(position).getTotal());

        // total is a float so the division below is floating point. With kuaishou 3 and total 12,
        // 3 / 12f * 100 gives 25, where integer division would give 0.
        float total = detaileds.get(position).getTotal();

        // A slice and its colour are added only for a positive count, in the same step, so colours
        // stay in line with entries. If only one count is positive, the pie is a single full
        // slice. The float second argument becomes the entry's data object: its percentage of
        // getTotal.
        if (kuaishou > 0) {
            entries.add(new PieEntry(kuaishou, kuaishou / total * 100));
            colors.add(Color.parseColor("#F07050"));
        }

        if (douyin > 0) {
            entries.add(new PieEntry(douyin, (douyin / total * 100)));
            colors.add(Color.parseColor("#80C0F0"));
        }

        PieDataSet set = new PieDataSet(entries, "");
        set.setSliceSpace(0f);
        set.setSelectionShift(0f);
        set.setValueTextColor(context.getResources().getColor(R.color.colorAccent));
        PieData data = new PieData(set);

        // Colours are applied to the slices in entry order.
        set.setColors(colors);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        // setUsePercentValues in the holder makes the chart show each slice as its share of the
        // slices' own sum, and PercentFormatter adds the percent sign. For example, counts 3 and 1
        // show as 75 % and 25 %.
        data.setValueFormatter(new PercentFormatter());
        holder.pieChart.setData(data);
        // Clears any slice highlight left from the item this recycled view showed before.
        holder.pieChart.highlightValues(null);
        holder.pieChart.invalidate();
    }

    @Override
    public int getItemCount() {
        return detaileds.size();
    }

    class DetailedViewHolder extends RecyclerView.ViewHolder {

        private PieChart pieChart;
        private RelativeLayout viewPlaceholder;
        private TextView tips;

        public DetailedViewHolder(@NonNull View itemView) {
            super(itemView);
            tips = itemView.findViewById(R.id.tips);
            pieChart = itemView.findViewById(R.id.pie_chart);
            viewPlaceholder = itemView.findViewById(R.id.view_placeholder);

            // These settings do not depend on the item, so they run once per created view and
            // onBindViewHolder only swaps the data.
            pieChart.setUsePercentValues(true);
            pieChart.setDrawHoleEnabled(false);
            pieChart.getDescription().setEnabled(false);
            pieChart.setDrawEntryLabels(true);//扇形旁边的文字是否显示
            pieChart.setDrawCenterText(true);
            pieChart.setTransparentCircleRadius(48f);//半透明圈
            pieChart.setDragDecelerationFrictionCoef(0.95f);
            pieChart.setRotationEnabled(false);
            pieChart.setEntryLabelTextSize(10f);
            pieChart.getLegend().setEnabled(false);

        }
    }

    public void setData(List<Detailed> detaileds) {
        // The list is always cleared first, so null or an empty list leaves the adapter empty
        // rather than holding old rows.
        this.detaileds.clear();
        if (detaileds != null && detaileds.size() > 0) {
            this.detaileds.addAll(detaileds);
        }
        notifyDataSetChanged();
    }
}
