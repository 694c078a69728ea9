/*
 * Shows a popup listing cities in a three-column grid, with a header text showing the current
 * choice. Tapping a city sends its name and id through Order, writes the name into the header and
 * dismisses. Tapping the header only dismisses. The adapter and the click handler index the same
 * list, so positions match.
 */
package veldetor.agent.room.personal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.adapter.CityListAdapter;
import veldetor.agent.room.personal.model.CityListBean;

import java.util.List;

public class PupMySelectCityPupwiodow extends PopupWindow {

    /**
     * list must hold at least one city, since its first entry's name fills the header right away;
     * an empty list makes get(0) throw.
     */
    public PupMySelectCityPupwiodow(Context context, List<CityListBean.DataBean.CityBean> list, Order order) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.pup_select_city, null, false);
        setContentView(contentView);
        final TextView textView = contentView.findViewById(R.id.tv_city);
        // The header closes the popup without calling Order, so the previous choice stands.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        textView.setText(list.get(0).getName());
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_city);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        CityListAdapter adapter = new CityListAdapter(R.layout.item_search_lable, list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Order is called before the header text changes and the popup closes. position
                // indexes the caller's list directly, so the name and id always come from the same
                // entry.
                order.order(list.get(position).getName(), list.get(position).getId());
                textView.setText(list.get(position).getName());
                dismiss();
            }
        });

    }

    public interface Order {
        void order(String city, int cityId);
    }

}
