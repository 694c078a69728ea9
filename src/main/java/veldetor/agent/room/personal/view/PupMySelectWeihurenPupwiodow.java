/*
 * Multi-select popup over a four-column grid of store entries from the caller's
 * WeihurenSaixuanBean data. Each tap flips the entry's isShow flag and adds or removes its store
 * serial number, as a string, in fangshiList. Cancel resets every flag, empties the list and
 * reports it while staying open. Confirm reports the list and closes. Order gets the same
 * fangshiList object both times.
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
import veldetor.agent.room.personal.ui.activity.new_house.adapter.FaburenLableAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.model.WeihurenSaixuanBean;

import java.util.ArrayList;
import java.util.List;

public class PupMySelectWeihurenPupwiodow extends PopupWindow {

    /**
     * Replaced by the caller's list, so toggled flags persist in the caller's objects after the
     * popup closes.
     */
    List<WeihurenSaixuanBean.DataBean.StoreBean> listData = new ArrayList<>();

    /**
     * Starts empty even if some entries arrive already flagged.
     */
    List<String> fangshiList = new ArrayList<>();

    public PupMySelectWeihurenPupwiodow(Context context, List<WeihurenSaixuanBean.DataBean.StoreBean> list, Order order) {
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
        FaburenLableAdapter adapter = new FaburenLableAdapter(R.layout.item_search_lable, listData);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The flag is read before it flips: an unselected entry with serial number 12 adds
            // "12", and a second tap removes one "12".
            if (listData.get(position).isShow()){
                fangshiList.remove(""+listData.get(position).getStore_serial_number());
            } else {
                fangshiList.add(""+listData.get(position).getStore_serial_number());
            }
            listData.get(position).setShow(!listData.get(position).isShow());
            // The same list goes back to the adapter so the toggled label redraws.
            adapter.setNewData(listData);
        });

        //取消
        contentView.findViewById(R.id.id_cancle_other).setOnClickListener(v -> {
            for (int i = 0; i <listData.size() ; i++) {
                listData.get(i).setShow(false);
            }
            adapter.notifyDataSetChanged();
            fangshiList.clear();
            // An empty report here leaves the popup on screen.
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
