/*
 * Multi-select popup over a four-column grid of ItemKeyuanXuanxianBean labels from the caller. A
 * tap flips the item's isShow flag and adds or removes its value, as a string, in fangshiList.
 * Cancel clears every flag and the list and reports it empty without closing. Confirm reports the
 * list and closes, and view_colse closes with no report. Both reports pass the same fangshiList
 * object.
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
import veldetor.agent.room.personal.ui.activity.kehu.model.ItemKeyuanXuanxianBean;
import veldetor.agent.room.personal.ui.fragment.keyuan.adapter.KeyuanLableAdapter;

import java.util.ArrayList;
import java.util.List;

public class PupMySelectKeyuanPupwiodow extends PopupWindow {

    /**
     * Overwritten by the caller's list, so flag changes show up in the caller's objects.
     */
    List<ItemKeyuanXuanxianBean> listData = new ArrayList<>();

    /**
     * Holds values as strings and starts empty, whatever flags the items arrive with.
     */
    List<String> fangshiList = new ArrayList<>();

    public PupMySelectKeyuanPupwiodow(Context context, List<ItemKeyuanXuanxianBean> list, Order order) {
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
        KeyuanLableAdapter adapter = new KeyuanLableAdapter(R.layout.item_search_lable, listData);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The flag is read before it flips: an unselected item with value 3 adds "3", and a
            // second tap removes the first equal "3".
            if (listData.get(position).isShow()){
                fangshiList.remove(""+listData.get(position).getValue());
            } else {
                fangshiList.add(""+listData.get(position).getValue());
            }
            listData.get(position).setShow(!listData.get(position).isShow());
            adapter.setNewData(listData);
        });

        //取消
        contentView.findViewById(R.id.id_cancle_other).setOnClickListener(v -> {
            for (int i = 0; i <listData.size() ; i++) {
                listData.get(i).setShow(false);
            }
            // notifyDataSetChanged redraws all labels after every flag has been reset.
            adapter.notifyDataSetChanged();
            fangshiList.clear();
            order.order(fangshiList);
        });

        //确定
        contentView.findViewById(R.id.id_true_other).setOnClickListener(v -> {
            order.order(fangshiList);
            dismiss();
        });

        //关闭
        contentView.findViewById(R.id.view_colse).setOnClickListener(v -> {
            // Closing here keeps the current selections and sends nothing to Order.
            dismiss();
        });


    }

    public interface Order {
        void order(List<String> fangshiList);
    }

}
