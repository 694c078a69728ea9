/*
 * Shows a full-width popup that lists four fixed sort choices in a RecyclerView and reports the
 * picked one through Order. The choices live in a list owned by this popup, and each item's show
 * flag marks the current selection. A tap moves the flag, redraws the list, passes the choice's
 * name and id to the callback, then dismisses. A tap on view_colse only dismisses and calls
 * nothing.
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

public class PupSelectSortPupwiodow extends PopupWindow {

    public PupSelectSortPupwiodow(Context context,Order order){
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.pup_select_groupby, null, false);
        setContentView(view);

        view.findViewById(R.id.view_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Ids run from 1 to 4, and the callback receives them as groupby. The first entry starts
        // out flagged, but nothing is reported until the user taps.
        List<ItemSearchHouseGenjinBean> list=new ArrayList<>();
        list.add(new ItemSearchHouseGenjinBean("访问时间正序",1,true));
        list.add(new ItemSearchHouseGenjinBean("访问时间倒序",2,false));
        list.add(new ItemSearchHouseGenjinBean("访问次数正序",3,false));
        list.add(new ItemSearchHouseGenjinBean("访问次数倒序",4,false));
        RecyclerView rvShareSort=view.findViewById(R.id.rv_share_sort);
        rvShareSort.setLayoutManager(new LinearLayoutManager(context));
        SelectShareSortAdapter adapter=new SelectShareSortAdapter(R.layout.item_select_share_sort,list);
        rvShareSort.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one entry
                // selected. For example, tapping position 2 leaves only id 3 flagged. The list is
                // built once per popup instance, so showing the same instance again displays the
                // last choice.
                for (int i=0;i<list.size();i++){
                    list.get(i).setShow(false);
                }
                list.get(position).setShow(true);
                // Redrawing the whole list is needed because two rows change: the old selection
                // and the new one.
                adapter.notifyDataSetChanged();
                // The label string goes back to the caller along with the id, so the caller can
                // display the chosen sort without a lookup.
                order.order(list.get(position).getName(),list.get(position).getId());
                dismiss();
            }
        });
    }

    public interface Order{
        void order(String name,int groupby);
    }
}
