/*
 * Shows a paged list of second-hand house viewing records, with two tabs that switch a status
 * filter sent to the server. getDaikanListData is the single loader: it reads page, limit and
 * wancheng, appends each returned page to daikanList (the adapter's own data list), and tells the
 * adapter whether more pages remain. Pull-to-refresh, tab clicks and notifications on
 * GlobalObserverHelper.two_daikan each reset page to 1 and clear the list before calling it, while
 * scrolling to the end raises page first. The isFlush flag ties a pending pull refresh to
 * flushIsComplete, so the refresh header is closed at most once per refresh.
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
import veldetor.agent.room.personal.ui.activity.wode.SecondYuekanDetailsActivity;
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
 * 二手房的带看列表
 */
public class MyDaikanSecondFragment extends BaseFragment implements Observer {

    @BindView(R.id.rv_daikan)
    RecyclerView rvDaikan;
    private MyDaikanAdapter myDaikanAdapter;
    /**
     * Status filter passed as the third argument of secondDaikanList; the tvWwc tab sets 2, which
     * is also the value on open, and the tvYwc tab sets 1.
     */
    private int wancheng = 2;
    /**
     * One-based page number, raised by each load-more and lowered again when that load fails.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Same list instance the adapter was built with and is handed back in every setNewData call,
     * so clearing or appending here changes what the RecyclerView shows and what item clicks read.
     */
    List<DaikanListBean.DataBean.ListBean> daikanList = new ArrayList<>();

    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;
    @BindView(R.id.tv_wwc)
    TextView tvWwc;
    @BindView(R.id.tv_ywc)
    TextView tvYwc;

    public static MyDaikanSecondFragment newInstance() {
        return new MyDaikanSecondFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registers before the first load so a change signalled on two_daikan reloads through
        // update; onDestroyView removes the registration.
        ObservableUtil.addObserver(GlobalObserverHelper.two_daikan,this);
        View view = inflater.inflate(R.layout.fragment_my_daikan_all,null);
        unbinder = ButterKnife.bind(this, view);
        initDaikanRecycle();
        getDaikanListData();
        return view;
    }

    private Disposable daikanDisposable;

    //二手房的带看
    private void getDaikanListData() {
        // Disposing the previous request keeps a slow older response from appending its page onto
        // a list that a tab switch or refresh has just cleared.
        if (daikanDisposable != null) {
            daikanDisposable.dispose();
        }
        daikanDisposable = Api.getInstance().secondDaikanList(page, limit, wancheng)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("全部待看");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            dismissLoadingDialog("");
            if (bean.getCode() == 0) {
                // Success closes a pending pull refresh normally; when no refresh is pending,
                // flushIsComplete does nothing.
                flushIsComplete(true);
                List<DaikanListBean.DataBean.ListBean> list = bean.getData().getList();
                if (list != null && list.size() > 0) {

                    // A page shorter than 10 rows, the value of limit, means nothing further: e.g.
                    // 7 rows on page 2 gives 17 in all and turns load-more off, while a full page
                    // of 10 keeps it on.
                    if (list.size() < 10) {
                        daikanList.addAll(list);
                        myDaikanAdapter.setNewData(daikanList);

                        //没有更多数据
                        myDaikanAdapter.loadMoreEnd();
                    } else {
                        daikanList.addAll(list);
                        myDaikanAdapter.setNewData(daikanList);
                        myDaikanAdapter.loadMoreComplete();
                    }
                } else {
                    // flushIsComplete(true) above has already cleared isFlush, so during a pull
                    // refresh this call changes nothing.
                    flushIsComplete(false);
                    myDaikanAdapter.setNewData(daikanList);
                    myDaikanAdapter.loadMoreEnd();
                }
            } else {
                flushIsComplete(false);
                // Only a load-more (page above 1) is rolled back and marked failed, e.g. page 3
                // failing goes back to 2 and the next scroll asks for 3 again; a failed first page
                // stays at 1.
                if (page > 1) {
                    page--;
                    myDaikanAdapter.loadMoreFail();
                }
                StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
            }
        }, throwable -> {
            // A non-empty error text is toasted and, during a pull refresh, also ends the refresh
            // as failed via dismissLoadingDialog.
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

        //设置Item的点击
        myDaikanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Passes the clicked record's yuekan_serial_number and a title to
            // SecondYuekanDetailsActivity; position indexes daikanList directly because it is the
            // adapter's data.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //带看详情
                startActivity(new Intent(getContext(), SecondYuekanDetailsActivity.class)
                        .putExtra("yuekan_serial_number", daikanList.get(position).getYuekan_serial_number())
                        .putExtra("title", "带看详情"));
            }
        });

        myDaikanAdapter.setLoadMoreView(new CustomLoadMoreView());

        //上拉加载的监听
        myDaikanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before loading so the request fetches the next page.
                page++;
                getDaikanListData();
            }
        }, rvDaikan);

        //下拉刷新的监听
        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Set before loading so the response can close the refresh header through
                // flushIsComplete.
                isFlush = true;
                page = 1;
                // Emptying the list on screen first means page 1's results are not appended to the
                // old rows.
                daikanList.clear();
                myDaikanAdapter.setNewData(daikanList);
                getDaikanListData();
            }
        });
        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(getContext()));

        // Shown by the adapter whenever daikanList is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        ((TextView) view.findViewById(R.id.id_msg)).setText("暂无带看");
        myDaikanAdapter.setEmptyView(view);
    }

    /**
     * True only between a pull refresh starting and its header being closed.
     */
    private boolean isFlush;

    /**
     * The message is ignored; the same progress dialog is shown for every request.
     */
    @Override
    public void showLoadingDialog(String message) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String message) {
        closeProgressDialog();
        // An empty message means success; any other text is an error description and is toasted.
        if (message.length() > 0){
            ToastUtils.show("请求失败" + message);
            if (isFlush)flushIsComplete(false);
        }
    }

    /**
     * Acts only if a pull refresh is pending: finishRefresh() on success or finishRefresh(false)
     * to show failure, then clears isFlush so later calls do nothing.
     */
    public void flushIsComplete(boolean isComplete) {
        if (isFlush) {
            isFlush = false;
            if (isComplete) {
                id_smart_refresh.finishRefresh();
            } else {
                id_smart_refresh.finishRefresh(isComplete);
            }
        }
    }

    @OnClick({R.id.tv_wwc, R.id.tv_ywc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wwc:
                // Tapping the tab already selected returns early, so the list is not reloaded.
                if (wancheng == 2) return;
                wancheng = 2;
                // Highlights the chosen tab, dims the other, then restarts from page 1 with the
                // new filter.
                tvWwc.setTextColor(getResources().getColor(R.color.origin));
                tvYwc.setTextColor(getResources().getColor(R.color.user_othermessage_text));
                page = 1;
                daikanList.clear();
                myDaikanAdapter.setNewData(daikanList);
                getDaikanListData();
                break;
            case R.id.tv_ywc:
                if (wancheng == 1) return;
                wancheng = 1;
                tvYwc.setTextColor(getResources().getColor(R.color.origin));
                tvWwc.setTextColor(getResources().getColor(R.color.user_othermessage_text));
                page = 1;
                daikanList.clear();
                myDaikanAdapter.setNewData(daikanList);
                getDaikanListData();
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Reloads from page 1 with the current tab's filter whenever two_daikan notifies; the
        // Observable and arg are not read.
        page = 1;
        daikanList.clear();
        myDaikanAdapter.setNewData(daikanList);
        getDaikanListData();
    }

    @Override
    public void onDestroyView() {
        // Unregisters so the notifier no longer holds this fragment once its views are gone.
        GlobalObserverHelper.two_daikan.deleteObserver(this);
        super.onDestroyView();
    }
}
