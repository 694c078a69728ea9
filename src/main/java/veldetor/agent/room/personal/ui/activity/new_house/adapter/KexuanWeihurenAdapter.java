/*
 * Shows each store with its name and a nested list of its personnel, which is visible only while
 * the store's isShow is true. Every bind builds a new layout manager and a new
 * PeopleChangeListAdapter2 over that store's personnel, so inner state lives in the beans rather
 * than in the views. Tapping a person flips that person's isShow flag and redraws only that inner
 * row.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.model.KexuanWeihurenBean;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.PeopleChangeListAdapter2;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;

import java.util.List;

public class KexuanWeihurenAdapter extends BaseQuickAdapter<KexuanWeihurenBean.DataBean.ListBean, BaseViewHolder> {
    public KexuanWeihurenAdapter(int layoutResId, @Nullable List<KexuanWeihurenBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KexuanWeihurenBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getStore_name());
        // BaseQuickAdapter's setGone shows the view when the flag is true and sets it to GONE when
        // the flag is false.
        helper.setGone(R.id.rv_weihuren,item.isShow());

        RecyclerView rvWeihuren = helper.getView(R.id.rv_weihuren);
        rvWeihuren.setLayoutManager(new LinearLayoutManager(mContext));
        PeopleChangeListAdapter2 peopleChangeListAdapter=new  PeopleChangeListAdapter2(R.layout.item_related_personnel3_checked, item.getPersonnel());
        rvWeihuren.setAdapter(peopleChangeListAdapter);
        // The listener captures this item, so it always edits the store the row was last bound to.
        peopleChangeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<FaburenBean.DataBean>  list = item.getPersonnel();
                // The toggle is stored on the bean at the clicked position of getPersonnel, so the
                // checked state survives when the row is rebound.
                list.get(position) .setShow(!list.get(position).isShow());
                adapter.notifyItemChanged(position);
            }
        });

    }
}
