/*
 * Single-choice popup over a four-column grid of ZixunTitleBean list entries. Tapping an entry
 * closes the popup and reports only its position, so the caller maps it back to its own list.
 * view_colse closes without a report.
 */
package veldetor.agent.room.personal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.liebian.adapter.ZixunLableAdapter;
import veldetor.agent.room.personal.ui.activity.liebian.model.ZixunTitleBean;

import java.util.List;

public class PupMySelectZixunPupwiodow extends PopupWindow {

    /**
     * Holds the caller's list as given, and the adapter shows that same object.
     */
    List<ZixunTitleBean.DataBean.ListBean> listData;

    public PupMySelectZixunPupwiodow(Context context, List<ZixunTitleBean.DataBean.ListBean> list, Order order) {
        super(context);
        this.listData = list;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.pup_select_zixun, null, false);
        setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_house_genjin_saixuan);
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        ZixunLableAdapter adapter = new ZixunLableAdapter(R.layout.item_search_lable, listData);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Dismissing before the callback means Order runs with the popup already closed.
            dismiss();
            // position is the adapter position, which matches the index in the list passed in.
            order.order(position);
        });

        //关闭
        contentView.findViewById(R.id.view_colse).setOnClickListener(v -> {
            dismiss();
        });

    }

    public interface Order {
        void order(int position);
    }

}
