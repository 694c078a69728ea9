/*
 * Binds house rows, each with the house title and a nested vertical list of the entries from
 * item.getList(), drawn by MyGongkechi_Gongke_ChildAdapter. Tapping the row or the nested list's
 * footer opens MyGongfangchiDetailsActivity with the house serial number as the "serial_number"
 * extra.
 */
package veldetor.agent.room.personal.ui.fragment.wode.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.wode.MyGongfangchiDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongfangListBean;

import java.util.List;

public class MyGongFangAdapter extends BaseQuickAdapter<MyGongfangListBean.DataBean.ListBeanX, BaseViewHolder> {
    public MyGongFangAdapter(int layoutResId, @Nullable List<MyGongfangListBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyGongfangListBean.DataBean.ListBeanX item) {
        holder.setText(R.id.tv_title, item.getHouse_title());
        //        列表
        RecyclerView recyclerView = holder.getView(R.id.rv_jjr_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<MyGongfangListBean.DataBean.ListBeanX.ListBean> list = item.getList();
        // A new child adapter, footer and empty view are built on each bind, so a recycled row
        // never keeps the previous house's entries or click targets.
        MyGongkechi_Gongke_ChildAdapter myGongkechi_gongke_childAdapter = new MyGongkechi_Gongke_ChildAdapter(R.layout.item_related_personnel, list);
        recyclerView.setAdapter(myGongkechi_gongke_childAdapter);
        //底部查看全范姐
        View footView = LayoutInflater.from(mContext).inflate(R.layout.view_gongfang_gongke_chi_foot, null, false);
        myGongkechi_gongke_childAdapter.setFooterView(footView);
        //最外层
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyGongfangchiDetailsActivity.class).putExtra("serial_number", item.getHouse_serial_number());
                mContext.startActivity(intent);

            }
        });
        //点击查看完整
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyGongfangchiDetailsActivity.class).putExtra("serial_number", item.getHouse_serial_number());
                mContext.startActivity(intent);

            }
        });
        //空布局
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty_gongfang_gongke_chi, null, false);
        // BaseQuickAdapter turns a null list into an empty one, so a house with a null or empty
        // getList() shows this view in place of the entries.
        myGongkechi_gongke_childAdapter.setEmptyView(emptyView);
    }
}
