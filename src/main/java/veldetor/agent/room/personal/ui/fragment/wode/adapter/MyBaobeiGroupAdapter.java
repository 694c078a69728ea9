/*
 * Shows one row per house, and each row holds its own nested list of entries from
 * item.getBaobei(), drawn by BaobeiListAdapter with the item_baobei_child layout. A tap on
 * tv_start_details inside a nested entry opens BaobeiDetailsActivity with that entry's id as the
 * "id" extra.
 */
package veldetor.agent.room.personal.ui.fragment.wode.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.BaobeiDetailsActivity;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.BaobeiListAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyBaobeiListBean;

import java.util.List;

public class MyBaobeiGroupAdapter extends BaseQuickAdapter<MyBaobeiListBean.DataBean.ListBean, BaseViewHolder> {


    public MyBaobeiGroupAdapter(int layoutResId, @Nullable List<MyBaobeiListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBaobeiListBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_name, item.getHouse().getName());
        // setGone makes rv_baobei VISIBLE when isShow() is true and GONE when it is false, so the
        // item's flag decides whether the group's entries are open.
        holder.setGone(R.id.rv_baobei, item.isShow());
        RecyclerView recyclerView = holder.getView(R.id.rv_baobei);
        // A new layout manager and child adapter are made on each bind, so a recycled row never
        // keeps the entries of the group it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaobeiListAdapter baobeiListAdapter = new BaobeiListAdapter(R.layout.item_baobei_child, item.getBaobei());
        recyclerView.setAdapter(baobeiListAdapter);
        baobeiListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId())
                {
                    case R.id.tv_start_details:
                        // position indexes this group's getBaobei() list, because the listener
                        // belongs to the child adapter, and item is the group captured when the
                        // row was bound.
                        mContext.startActivity(new Intent(mContext, BaobeiDetailsActivity.class).putExtra("id",item.getBaobei().get(position).getId()));
                        break;
                }
            }
        });
    }

}
