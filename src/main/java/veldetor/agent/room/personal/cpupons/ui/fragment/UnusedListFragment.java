/*
 * Shows unused coupons in a paged list, using the coupons that CouponsService.getMeCouponsUseList
 * returns for the status "unused". getNotUseList starts the request for the current page, then
 * registers a listener that appends the page to listBeans, which backs the adapter.
 * Pull-to-refresh, load-more and the invalidate and mark-used actions each reload through
 * getNotUseList and then notify GlobalObserverHelper.used_load. The first load in onViewCreated
 * sends no notification. The loading-dialog overrides do nothing.
 */
package veldetor.agent.room.personal.cpupons.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.cpupons.adapter.MeCouponsListAdapter;
import veldetor.agent.room.personal.cpupons.model.UnusedListResponse;
import veldetor.agent.room.personal.cpupons.service.CouponsService;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class UnusedListFragment extends BaseFragment {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The 1-based page of the next request. Load-more adds one; refresh and a successful coupon
     * action set it back to 1.
     */
    private int page = 1;
    /**
     * The adapter displays this list directly; page 1 empties it before appending.
     */
    private List<UnusedListResponse.DataBean.ListBean> listBeans = new ArrayList<>();
    private MeCouponsListAdapter meCouponsListAdapter;
    /**
     * A new instance is made each time the view is created, in onViewCreated.
     */
    private CouponsService couponsService;

    public static UnusedListFragment newInstance() {

        Bundle args = new Bundle();

        UnusedListFragment fragment = new UnusedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.not_use_list_fragment, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before the click handlers and the initial getNotUseList call below use it.
        couponsService = new CouponsService();

        meCouponsListAdapter = new MeCouponsListAdapter(R.layout.me_coupons_layout_item, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(meCouponsListAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getNotUseList();
                // The header is closed immediately, not when the reload finishes.
                smartRefreshLayout.finishRefresh();
                // Inside the anonymous listener, this is the OnRefreshListener itself, so
                // observers are passed that object rather than the fragment.
                GlobalObserverHelper.used_load.notifyObservers(this);
            }
        });
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_recycle_empty, null);
        TextView tips = emptyView.findViewById(R.id.id_msg);
        tips.setText("暂无数据");
        // The adapter displays this view with its no-data message whenever listBeans has no items.
        meCouponsListAdapter.setEmptyView(emptyView);

        meCouponsListAdapter.setLoadMoreView(new CustomLoadMoreView());
        meCouponsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page first, because getNotUseList requests whatever page
                // holds.
                page++;
                getNotUseList();
                GlobalObserverHelper.used_load.notifyObservers(this);
            }
        }, recyclerView);
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getActivity()));

        meCouponsListAdapter.setItemClick(new MeCouponsListAdapter.ItemClick() {
            @Override
            public void onInvalid(String serialNumber) {
                // The success listener is attached only after the request starts. On success, the
                // list is reloaded from page 1 so it reflects the changed coupon.
                couponsService.postCouponsInvalid(serialNumber);
                couponsService.setCouponsInvalidCall(new CouponsService.CouponsInvalidCall() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show("操作成功！");
                        page = 1;
                        getNotUseList();
                        GlobalObserverHelper.used_load.notifyObservers(this);
                    }
                });
            }

            @Override
            public void onUsed(String serialNumber) {
                couponsService.postCouponsUsed(serialNumber);
                // The mark-used action reuses setCouponsInvalidCall, so it shares the same success
                // handling as invalidation.
                couponsService.setCouponsInvalidCall(new CouponsService.CouponsInvalidCall() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show("操作成功！");
                        page = 1;
                        getNotUseList();
                        GlobalObserverHelper.used_load.notifyObservers(this);
                    }
                });
            }
        });

        // The initial load for this view; it does not notify used_load.
        getNotUseList();
    }

    /**
     * Left empty: this list shows no loading dialog and no failure toast.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }

    /**
     * The listener checks page when the response arrives, not when the request was made, and that
     * value decides whether listBeans is cleared first.
     */
    private void getNotUseList() {
        couponsService.getMeCouponsUseList(page, "unused");
        couponsService.setMeCouponsListCall(new CouponsService.MeCouponsListCall() {
            @Override
            public void onSuccess(List<UnusedListResponse.DataBean.ListBean> data) {
                if (page == 1) {
                    listBeans.clear();
                }
                if (data != null && data.size() > 0) {
                    // A short page ends paging. For example, 6 items are added and loadMoreEnd is
                    // called, while a full page of 10 calls loadMoreComplete so the next scroll to
                    // the end loads page + 1.
                    if (data.size() < 10) {
                        listBeans.addAll(data);
                        meCouponsListAdapter.setNewData(listBeans);
                        meCouponsListAdapter.loadMoreEnd();
                    } else {
                        listBeans.addAll(data);
                        meCouponsListAdapter.setNewData(listBeans);
                        meCouponsListAdapter.loadMoreComplete();
                    }
                } else {
                    // A null or empty response also ends paging; if page 1 just cleared the list,
                    // the empty view shows.
                    meCouponsListAdapter.setNewData(listBeans);
                    meCouponsListAdapter.loadMoreEnd();
                }
            }
        });
    }
}
