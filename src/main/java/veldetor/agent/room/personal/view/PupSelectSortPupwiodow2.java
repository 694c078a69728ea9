/*
 * Offers four fixed sort choices in a full-width popup, using the pup_select_groupby2 layout and
 * its own four labels. The popup owns its choice list, and each item's show flag marks the current
 * pick. A tap clears all flags, sets the tapped one, redraws, reports the name and id, and
 * dismisses. A tap on view_colse only closes the popup and calls nothing.
 */
package veldetor.agent.room.personal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.ItemSearchHouseGenjinBean;
import veldetor.agent.room.personal.ui.activity.wode.adapter.SelectShareSortAdapter;

import java.util.ArrayList;
import java.util.List;

public class PupSelectSortPupwiodow2 extends PopupWindow {

    public PupSelectSortPupwiodow2(Context context, Order order){
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.pup_select_groupby2, null, false);
        setContentView(view);

        view.findViewById(R.id.view_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Ids 1 to 4 are what the callback receives as groupby. The first entry begins flagged,
        // but no callback runs until the user taps.
        List<ItemSearchHouseGenjinBean> list=new ArrayList<>();
        list.add(new ItemSearchHouseGenjinBean("转发时间正序",1,true));
        list.add(new ItemSearchHouseGenjinBean("转发时间倒序",2,false));
        list.add(new ItemSearchHouseGenjinBean("分享次数正序",3,false));
        list.add(new ItemSearchHouseGenjinBean("分享次数倒序",4,false));
        RecyclerView rvShareSort=view.findViewById(R.id.rv_share_sort);
        rvShareSort.setLayoutManager(new LinearLayoutManager(context));
        SelectShareSortAdapter adapter=new SelectShareSortAdapter(R.layout.item_select_share_sort,list);
        rvShareSort.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resetting every flag first guarantees a single selected row. For example,
                // tapping position 3 leaves only id 4 flagged. Because the list belongs to this
                // instance, reopening it shows the previous pick.
                for (int i=0;i<list.size();i++){
                    list.get(i).setShow(false);
                }
                list.get(position).setShow(true);
                // A full refresh redraws both the row that lost the flag and the row that gained
                // it.
                adapter.notifyDataSetChanged();
                // The caller receives the label as well as the id, which is useful when it needs
                // to show the chosen order.
                order.order(list.get(position).getName(),list.get(position).getId());
                dismiss();
            }
        });
    }

    public interface Order{
        void order(String name,int groupby);
    }
}
