/*
 * Shows a paged, pull-to-refresh list of records fetched by Api.newDaikanList and filtered by one
 * of two tabs held in wancheng. onCreateView registers with GlobalObserverHelper.new_daikan, binds
 * views, wires the adapter and refresh header in initDaikanRecycle, then requests the first page.
 * Pull-to-refresh, tab switches, observer updates and load-more all set page and daikanList and
 * then call getDaikanListData. That method appends each response to daikanList, the same list the
 * adapter displays. The isFlush flag ties a pull-to-refresh to flushIsComplete, so the refresh
 * header is finished at most once per refresh.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.wode.NewYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.model.DaikanListBean;
import veldetor.agent.room.personal.ui.fragment.wode.adapter.MyDaikanAdapter;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements java.util.Observer so that notifications on GlobalObserverHelper.new_daikan reach
 * update(); the registration made in onCreateView is undone in onDestroyView.
 */
public class MyDaikanNewFragment extends BaseFragment implements Observer {


    @BindView(R.id.tv_ywc)
    TextView tvYwc;
    @BindView(R.id.tv_wwc)
    TextView tvWwc;
    @BindView(R.id.rv_daikan)
    RecyclerView rvDaikan;
   /**
    * Built in initDaikanRecycle around the same daikanList instance, so changes to that list show
    * up after setNewData or a notify call.
    */
   private  MyDaikanAdapter myDaikanAdapter;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;
    /**
     * Set to true only by pull-to-refresh and cleared by flushIsComplete, so the other reload
     * paths never touch the refresh header.
     */
    private boolean isFlush;

    // 1: completed tab (tv_ywc), 2: not completed tab (tv_wwc)
    private int wancheng = 2;

    /**
     * One-based page number. Load-more increments it before the request, and a failed load-more
     * rolls it back.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the test for the last page: a response shorter than
     * this ends load-more.
     */
    private int limit = 10;

    public static MyDaikanNewFragment newInstance() {
        return new MyDaikanNewFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Paired with the deleteObserver call in onDestroyView.
        ObservableUtil.addObserver(GlobalObserverHelper.new_daikan,this);
        View view = inflater.inflate(R.layout.fragment_my_daikan_all, null);
        // Must run before initDaikanRecycle, which uses rvDaikan and id_smart_refresh; the
        // returned unbinder goes into the base-class field.
        unbinder = ButterKnife.bind(this, view);
        initDaikanRecycle();
        getDaikanListData();
        return view;
    }

    /**
     * Holds every page loaded for the current tab; item clicks index into it by adapter position.
     */
    List<DaikanListBean.DataBean.ListBean> daikanList = new ArrayList<>();

    /**
     * Keeps the in-flight request so that a newer request can cancel it.
     */
    private Disposable daikanDisposable;

   private void getDaikanListData() {
        // Cancelling the previous request stops a stale page from being appended after a tab
        // switch or refresh has cleared the list.
        if (daikanDisposable != null) {
            daikanDisposable.dispose();
        }
        // Sends the current page, limit and tab value. doOnSubscribe shows the progress dialog,
        // and both result handlers run on the main thread.
        daikanDisposable = Api.getInstance().newDaikanList(page, limit, wancheng)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("全部待看");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            // An empty message closes the dialog without a toast or any
                            // refresh-state change.
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                // A successful code ends a pending pull-to-refresh as successful
                                // before the data is applied.
                                flushIsComplete(true);

                                List<DaikanListBean.DataBean.ListBean> list = bean.getData().getList();
                                if (list != null && list.size() > 0) {

                                    // With limit 10, a page of 7 items is appended and loadMoreEnd
                                    // stops further paging; a full page of 10 calls
                                    // loadMoreComplete, which lets scrolling request the next
                                    // page.
                                    if (list.size() < limit) {
                                        daikanList.addAll(list);
                                        myDaikanAdapter.setNewData(daikanList);
                                        myDaikanAdapter.loadMoreEnd();
                                    } else {
                                        daikanList.addAll(list);
                                        myDaikanAdapter.setNewData(daikanList);
                                        myDaikanAdapter.loadMoreComplete();
                                    }
                                } else {
                                    // An empty page leaves the list unchanged and marks paging as
                                    // ended; the adapter then shows the empty view if nothing was
                                    // loaded before.
                                    flushIsComplete(false);
                                    myDaikanAdapter.setNewData(daikanList);
                                    myDaikanAdapter.loadMoreEnd();
                                }
                            } else {
                                // A non-zero code and its message go to StateUtils.codeAnalysis.
                                StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                                flushIsComplete(false);
                                // Rolls back the load-more increment: if a request for page 3
                                // fails, page returns to 2, so the next load-more asks for page 3
                                // again. A failed first page leaves page at 1.
                                if (page > 1) {
                                    page--;
                                    myDaikanAdapter.loadMoreFail();
                                }
                            }
                        },
                        throwable -> {
                            // A non-empty message from ExceptionHelper makes dismissLoadingDialog
                            // show a toast and end any pending refresh as failed.
                            dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                            if (page > 1) {
                                page--;
                                myDaikanAdapter.loadMoreFail();
                            }
                        });
    }

    private void initDaikanRecycle() {
        rvDaikan.setLayoutManager(new LinearLayoutManager(getContext()));
        myDaikanAdapter = new MyDaikanAdapter(R.layout.item_my_daikan, daikanList);
        rvDaikan.setAdapter(myDaikanAdapter);
        myDaikanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the clicked record, passing its
                // yuekan_serial_number and a title extra.
                startActivity(new Intent(getContext(), NewYuekanDetailsActivity.class).putExtra("yuekan_serial_number", daikanList.get(position).getYuekan_serial_number()).putExtra("title","带看详情" ));
            }
        });

        myDaikanAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The listener is attached through rvDaikan; page is incremented before the fetch, and the
        // result handler undoes that on failure.
        myDaikanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDaikanListData();
            }
        }, rvDaikan);
        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marking isFlush first lets the response handler or the error path finish the
                // refresh header.
                isFlush = true;
                page = 1;
                daikanList.clear();
                myDaikanAdapter.setNewData(daikanList);
                getDaikanListData();
            }
        });
        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(getContext()));

        // The adapter shows this view while it holds no data.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView tvEmpty = (TextView) view.findViewById(R.id.id_msg);
        tvEmpty.setText("暂无带看");
        myDaikanAdapter.setEmptyView(view);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message argument is ignored; only the base-class progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String errMsg) {
        closeProgressDialog();
        // errMsg must not be null. The success path passes "", so only errors produce a toast.
        if (errMsg.length() > 0) {
            ToastUtils.show("请求失败" + errMsg);

            if (isFlush) {
                flushIsComplete(false);
            }

        }
    }

    /**
     * Does nothing unless a pull-to-refresh is pending. Clearing the flag first means a second
     * call for the same refresh has no effect.
     */
    public void flushIsComplete(boolean isSuccess) {
        if (isFlush) {
            isFlush = false;
            if (isSuccess) {
                id_smart_refresh.finishRefresh();
            } else {
                id_smart_refresh.finishRefresh(false);
            }
        }
    }

    /**
     * Re-clicking the active tab returns early with no reload. Switching tabs recolours both
     * labels, resets to page 1 and clears the list before fetching.
     */
    @OnClick({R.id.tv_ywc, R.id.tv_wwc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ywc:
                if (wancheng == 1) {
                    return;
                }
                wancheng = 1;
                tvYwc.setTextColor(getResources().getColor(R.color.origin));
                tvWwc.setTextColor(getResources().getColor(R.color.user_othermessage_text));
                page = 1;
                daikanList.clear();
                myDaikanAdapter.setNewData(daikanList);
                getDaikanListData();

                break;
            case R.id.tv_wwc:
                if (wancheng == 2) {
                    return;
                }
                wancheng = 2;
                tvWwc.setTextColor(getResources().getColor(R.color.origin));
                tvYwc.setTextColor(getResources().getColor(R.color.user_othermessage_text));
                page = 1;
                daikanList.clear();
                myDaikanAdapter.setNewData(daikanList);
                getDaikanListData();
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Ignores both arguments and reloads the first page of the current tab from an empty list.
        page = 1;
        daikanList.clear();
        myDaikanAdapter.setNewData(daikanList);
        getDaikanListData();
    }

    @Override
    public void onDestroyView() {
        // Removes the registration made in onCreateView before the base class tears down the view.
        GlobalObserverHelper.new_daikan.deleteObserver(this);
        super.onDestroyView();
    }
}
