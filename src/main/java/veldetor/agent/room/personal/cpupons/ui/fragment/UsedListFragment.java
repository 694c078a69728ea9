/*
 * Shows a pull-to-refresh, paged list of coupons fetched with the "used" status. onViewCreated
 * builds the adapter over the shared listBeans list, wires the refresh and load-more listeners,
 * then requests the first page. Both listeners adjust page and then call getNotUseList. Each
 * response callback reads page to decide whether to clear listBeans before appending. It then
 * calls loadMoreComplete or loadMoreEnd depending on how many items the page returned.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.cpupons.adapter.MeUsedCouponsListAdapter;
import veldetor.agent.room.personal.cpupons.model.UnusedListResponse;
import veldetor.agent.room.personal.cpupons.service.CouponsService;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class UsedListFragment extends BaseFragment {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Page number of the next request, starting at 1. Refresh resets it to 1 and load-more
     * increments it before requesting.
     */
    private int page = 1;
    private MeUsedCouponsListAdapter meUsedCouponsListAdapter;
    private CouponsService couponsService;
    /**
     * Backing list that is refilled in place. setNewData is passed this same instance every time.
     */
    private List<UnusedListResponse.DataBean.ListBean> listBeans = new ArrayList<>();


    /**
     * 创建UsedListFragment
     */
    public static UsedListFragment newInstance() {
        Bundle args = new Bundle();
        UsedListFragment fragment = new UsedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.not_use_list_fragment, container, false);
        // ButterKnife binds the @BindView fields here, so they stay null until onCreateView has
        // run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The service and adapter are created on each view creation, while listBeans and page live
        // on the fragment instance and survive a recreated view.
        couponsService = new CouponsService();
        meUsedCouponsListAdapter = new MeUsedCouponsListAdapter(R.layout.me_used_coupons_layout_item, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(meUsedCouponsListAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getNotUseList();
                // The refresh indicator is closed right after the request is issued, without
                // waiting for its response.
                smartRefreshLayout.finishRefresh();
            }
        });

        //设置暂无数据时空布局显示
        View inflateView = LayoutInflater.from(getActivity()).inflate(R.layout.view_recycle_empty, null);
        ((TextView) inflateView.findViewById(R.id.id_msg)).setText("暂无数据");
        // The adapter shows this view while listBeans is empty, for example when page 1 returns no
        // items.
        meUsedCouponsListAdapter.setEmptyView(inflateView);

        meUsedCouponsListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing recyclerView lets the adapter fire this listener when the list is scrolled to
        // its end.
        meUsedCouponsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page = page + 1;
                getNotUseList();
            }
        }, recyclerView);
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getActivity()));
        getNotUseList();
    }

    private void getNotUseList() {
        // The request is sent before the listener is set. Each call installs a new listener that
        // replaces the previous one.
        couponsService.getMeCouponsUseList(page, "used");
        couponsService.setMeCouponsListCall(new CouponsService.MeCouponsListCall() {
            @Override
            public void onSuccess(List<UnusedListResponse.DataBean.ListBean> list) {
                // page is read when the response arrives, so a page-1 response replaces the list
                // and later pages append to it.
                if (page == 1) {
                    listBeans.clear();
                }
                // Example: if page 2 returns 10 items, they are appended and loadMoreComplete
                // allows another request. Seven items are appended and load-more ends. A null or
                // empty list leaves listBeans unchanged and also ends load-more.
                if (list != null && list.size() > 0) {
                    // A page of fewer than 10 items is the last one and ends load-more.
                    if (list.size() < 10) {
                        listBeans.addAll(list);
                        meUsedCouponsListAdapter.setNewData(listBeans);
                        meUsedCouponsListAdapter.loadMoreEnd();
                    } else {
                        listBeans.addAll(list);
                        meUsedCouponsListAdapter.setNewData(listBeans);
                        meUsedCouponsListAdapter.loadMoreComplete();
                    }
                } else {
                    meUsedCouponsListAdapter.setNewData(listBeans);
                    meUsedCouponsListAdapter.loadMoreEnd();
                }
            }
        });
    }

    /**
     * No loading dialog is shown for this list.
     */
    @Override
    public void showLoadingDialog(String tips) {

    }

    @Override
    public void dismissLoadingDialog(String tips) {

    }
}
