/*
 * Builds one row per customer record in a "my customers" list: the title shows the nickname and
 * mobile, the status shows the intent text, a badge shows the rank, and a nested list shows the
 * related personnel. The nested list is drawn by MyGongkechi_Gongke_ChildAdapter. Both a tap on
 * the whole row and a tap on the nested list's footer open MyGongkechiDetailsActivity, passing the
 * record's customer number under the extra "customer_number". A new layout manager and a new child
 * adapter are made on every bind, so a recycled row never shows the previous record's personnel.
 */
package veldetor.agent.room.personal.ui.fragment.wode.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.wode.MyGongkechiDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongfangListBean;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongkeListBean;

import java.util.List;

/**
 * Rows are MyGongkeListBean list entries, but each row's personnel use the element type from
 * MyGongfangListBean, because that is the type MyGongkechi_Gongke_ChildAdapter binds.
 */
public class MyGongkeAdapter extends BaseQuickAdapter<MyGongkeListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * layoutResId must inflate a row that contains tv_title, tv_status, iv_dengji, rv_jjr_content
     * and layout_item, since convert looks up each of them.
     */
    public MyGongkeAdapter(int layoutResId, @Nullable List<MyGongkeListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGongkeListBean.DataBean.ListBean item) {
        // Formats the title as nick_name, a colon, then mobile, giving "nick:mobile". getTitle()
        // is called again on each use, so the record's title object must be non-null.
        helper.setText(R.id.tv_title, item.getTitle().getNick_name() + ":" + item.getTitle().getMobile());

        helper.setText(R.id.tv_status, item.getTitle().getYixiang());

        ImageView ivDengji = helper.getView(R.id.iv_dengji);
        // Rank letters A to D each map to their own badge icon; any other rank shows none.
        switch (item.getTitle().getRank() == null ? "" : item.getTitle().getRank()) {
            case "A":
                ivDengji.setImageResource(R.drawable.ico_a);
                break;
            case "B":
                ivDengji.setImageResource(R.drawable.ico_b);
                break;
            case "C":
                ivDengji.setImageResource(R.drawable.ico_c);
                break;
            case "D":
                ivDengji.setImageResource(R.drawable.ico_d);
                break;
            default:
                // Views are recycled, so this branch must clear the badge; without it, a row with
                // no rank or an unknown rank would keep the badge of an earlier row.
                ivDengji.setImageDrawable(null);
                break;
        }

        RecyclerView rv_jjr_content = helper.getView(R.id.rv_jjr_content);
        // The nested list gets a fresh vertical LinearLayoutManager on each bind, because the
        // RecyclerView inside the row is reused across records.
        rv_jjr_content.setLayoutManager(new LinearLayoutManager(mContext));
        List<MyGongfangListBean.DataBean.ListBeanX.ListBean> personnel_list = item.getPersonnel_list();
        // The child adapter is built from this record's personnel list and replaces any adapter
        // left on the recycled view.
        MyGongkechi_Gongke_ChildAdapter mAdapter = new MyGongkechi_Gongke_ChildAdapter(R.layout.item_related_personnel, personnel_list);
        rv_jjr_content.setAdapter(mAdapter);

        // The footer is inflated fresh for each child adapter, so its click listener always
        // captures the current record.
        View childFootView = LayoutInflater.from(mContext).inflate(R.layout.view_gongfang_gongke_chi_foot, null, false);
        mAdapter.setFooterView(childFootView);
        childFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same detail screen as the row tap below, using the same key and
                // customer number.
                Intent intent = new Intent(mContext, MyGongkechiDetailsActivity.class)
                        .putExtra("customer_number", item.getTitle().getCustomer_number());
                mContext.startActivity(intent);
            }
        });
        //点击整个跳转到详情
        LinearLayout layout_item = helper.getView(R.id.layout_item);
        layout_item.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MyGongkechiDetailsActivity.class)
                    .putExtra("customer_number", item.getTitle().getCustomer_number());
            mContext.startActivity(intent);
        });

        // The child list shows this view in place of rows when the record has no personnel.
        mAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_empty_gongfang_gongke_chi, null, false));
    }
}
