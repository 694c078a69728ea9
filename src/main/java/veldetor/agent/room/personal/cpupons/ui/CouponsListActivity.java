/*
 * Shows a paged list of coupons in a pull-to-refresh RecyclerView. onCreate binds the views,
 * creates a CouponsService and calls initView, which sets up the adapter, refresh header,
 * load-more footer and empty view, then requests page 1. Pull-to-refresh resets page to 1 and
 * load-more raises it. Both go through getListCouponsList, whose callback merges each result into
 * the shared dataBeanList and tells the adapter whether another page may follow.
 */
package veldetor.agent.room.personal.cpupons.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.cpupons.adapter.CouponsListAdapter;
import veldetor.agent.room.personal.cpupons.model.CouponsListResponse;
import veldetor.agent.room.personal.cpupons.service.CouponsService;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class CouponsListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    private CouponsListAdapter couponsListAdapter;
    private CouponsService couponsService;
    /**
     * Backing list handed to the adapter. The callback clears it only for page 1 and otherwise
     * appends, so it holds every page loaded since the last refresh.
     */
    private List<CouponsListResponse.DataBean.ListBean> dataBeanList = new ArrayList<>();
    /**
     * One-based page number sent with each request. Refresh sets it back to 1, and load-more
     * raises it before the request is made.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_coupons_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout. initToolbar and initView use those fields, so they come after it.
        ButterKnife.bind(this);
        couponsService = new CouponsService();
        initToolbar();
        initView();
    }

    private void initView() {
        couponsListAdapter = new CouponsListAdapter(R.layout.coupons_layout_item, dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponsListAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page before the request makes the callback clear dataBeanList instead
                // of appending, so the list restarts from the first page.
                page = 1;
                getListCouponsList();
                smartRefreshLayout.finishRefresh();
            }
        });
        couponsListAdapter.setLoadMoreView(new CustomLoadMoreView());
        couponsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, so the callback sees 2 or more and appends
                // rather than clearing.
                page++;
                getListCouponsList();
            }
        },recyclerView);

        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(this));
        View view = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView textView = view.findViewById(R.id.id_msg);
        // Users whose getJuese() equals UserBean.CHAOJI get a longer empty-list message pointing
        // them to the desktop shop back end to create coupons. Everyone else sees only the no-data
        // text.
        if (user.getJuese() == UserBean.CHAOJI) {
            textView.setText("暂无数据，您可以去电脑端店铺后台创建优惠券");
        } else {
            textView.setText("暂无数据");
        }
        couponsListAdapter.setEmptyView(view);
        // Initial load, with page still at 1.
        getListCouponsList();
    }

    /**
     * Requests the current page and registers the callback that applies the result. The same
     * dataBeanList instance is passed to setNewData every time, so the adapter always shows the
     * accumulated list.
     */
    private void getListCouponsList() {
        couponsService.getCouponsList(page);
        couponsService.setCouponsListCall(new CouponsService.CouponsListCall() {
            @Override
            public void onSuccess(List<CouponsListResponse.DataBean.ListBean> list) {
                if (page == 1) {
                    dataBeanList.clear();
                }
                if (list != null && list.size() > 0) {
                    // A page counts as full at 10 items. For example, 10 items call
                    // loadMoreComplete and keep load-more active, while 4 items, or an empty or
                    // null list, call loadMoreEnd so no further page is requested.
                    if (list.size() < 10) {
                        dataBeanList.addAll(list);
                        couponsListAdapter.setNewData(dataBeanList);
                        couponsListAdapter.loadMoreEnd();
                    } else {
                        dataBeanList.addAll(list);
                        couponsListAdapter.setNewData(dataBeanList);
                        couponsListAdapter.loadMoreComplete();
                    }
                } else {
                    couponsListAdapter.setNewData(dataBeanList);
                    couponsListAdapter.loadMoreEnd();
                }
            }
        });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("优惠券");
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }
}
