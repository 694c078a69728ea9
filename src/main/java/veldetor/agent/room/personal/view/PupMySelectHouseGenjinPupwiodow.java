/*
 * Multi-select popup over a four-column grid of labels, backed by the caller's list of
 * ItemSearchHouseGenjinBean. Each tap flips the item's isShow flag and keeps fangshiList, the ids
 * of selected items as strings, in step. Cancel clears both and reports the empty list; confirm
 * reports the list and dismisses. The same fangshiList object is passed to Order each time, so the
 * receiver sees later changes unless it copies the list.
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
import veldetor.agent.room.personal.ui.activity.second_house.adapter.SearchLableAdapter;
import veldetor.agent.room.personal.ui.activity.second_house.model.ItemSearchHouseGenjinBean;

import java.util.ArrayList;
import java.util.List;

public class PupMySelectHouseGenjinPupwiodow extends PopupWindow {

    /**
     * Replaced by the caller's list in the constructor, so flag changes made here are visible to
     * the caller.
     */
    List<ItemSearchHouseGenjinBean> listData = new ArrayList<>();

    /**
     * Starts empty regardless of any isShow flags already set on incoming items.
     */
    List<String> fangshiList = new ArrayList<>();
    public PupMySelectHouseGenjinPupwiodow(Context context, List<ItemSearchHouseGenjinBean> list, Order order) {
        super(context);
        this.listData = list;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.pup_select_hosue_genjin_type, null, false);
        setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_house_genjin_saixuan);
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        SearchLableAdapter adapter = new SearchLableAdapter(R.layout.item_search_lable, listData);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The flag is read before it is flipped: tapping an unselected item with id 5 adds
            // "5", and tapping it again removes "5".
            if (listData.get(position).isShow()){
                fangshiList.remove(""+listData.get(position).getId());
            } else {
                fangshiList.add(""+listData.get(position).getId());
            }
            listData.get(position).setShow(!listData.get(position).isShow());
            // setNewData gets the same list back, which redraws the toggled label.
            adapter.setNewData(listData);
        });

        //取消
        contentView.findViewById(R.id.id_cancle_other).setOnClickListener(v -> {
            for (int i = 0; i <listData.size() ; i++) {
                listData.get(i).setShow(false);
            }
            adapter.notifyDataSetChanged();
            fangshiList.clear();
            // Reports the empty list but leaves the popup open.
            order.order(fangshiList);
        });

        //确定
        contentView.findViewById(R.id.id_true_other).setOnClickListener(v -> {
            order.order(fangshiList);
            dismiss();
        });


    }

    public interface Order {
        void order(List<String> fangshiList);
    }

}
