/*
 * Shows a paged list of DaikanListBean entries, filtered by wancheng through two text tabs, with
 * pull-to-refresh, load-more and a detail screen chosen by row type. onCreateView registers the
 * fragment as an Observer on GlobalObserverHelper.all_daikan, binds views, builds the adapter
 * around daikanList and loads the first page. Tab clicks, refresh and observer notifications reset
 * page to 1, clear daikanList and call getDaikanListData, while load-more advances page. Each
 * request replaces any earlier one held in daikanDisposables, and onDestroyView cancels it and
 * unregisters the observer.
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
import veldetor.agent.room.personal.ui.activity.wode.RentYuekanDetailsActivity;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 带看列表
 */
public class MyDaikanAllFragment extends BaseFragment implements Observer {
    //刷新控件
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;
    //带看列表
    @BindView(R.id.rv_daikan)
    RecyclerView rvDaikan;
    @BindView(R.id.tv_wwc)
    TextView tvWwc;
    @BindView(R.id.tv_ywc)
    TextView tvYwc;


    /**
     * True while a pull-to-refresh is waiting for its response; flushIsComplete clears it.
     */
    private boolean isFlush;
    private MyDaikanAdapter myDaikanAdapter;
    /**
     * Holds at most the one in-flight list request, because getDaikanListData clears it before
     * adding the next.
     */
    private final CompositeDisposable daikanDisposables = new CompositeDisposable();
    /**
     * Sent with every request and changed only by onViewClicked.
     */
    private int wancheng = 2;//1是已完成，2是未完成
    private int page = 1;
    /**
     * Page size; a response shorter than this is treated as the last page.
     */
    private int limit = 10;
    /**
     * The adapter is built around this same list, so clearing or appending here changes what it
     * shows once it is notified.
     */
    List<DaikanListBean.DataBean.ListBean> daikanList = new ArrayList<>();//全部带看列表数据

    public MyDaikanAllFragment() {
    }

    /**
     * Returns a new instance on each call; nothing is shared between callers.
     */
    public static MyDaikanAllFragment newInstance() {

        return new MyDaikanAllFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view exists, so update can reload the list whenever all_daikan
        // notifies; onDestroyView removes the registration.
        ObservableUtil.addObserver(GlobalObserverHelper.all_daikan, this);
        View view = inflater.inflate(R.layout.fragment_my_daikan_all, null);
        unbinder = ButterKnife.bind(this, view);
        // Must run before the first load so myDaikanAdapter exists when the response arrives.
        initDaikanRecycle();
        getDaikanListData();
        return view;
    }

    //带看列表
    private void getDaikanListData() {
        // Cancelling the previous subscription keeps an older response from appending its rows
        // after a reset, for example when a tab is switched while a page is still loading.
        daikanDisposables.clear();
        daikanDisposables.add(Api.getInstance().allDaikanList(page,limit,wancheng)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the progress dialog on subscribe; each callback below closes it
                        // through dismissLoadingDialog.
                        showLoadingDialog("\u5168\u90e8\u5f85\u770b");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            dismissLoadingDialog("");
                            if (bean.getCode()==0) {
                                flushIsComplete(true);
                                List<DaikanListBean.DataBean.ListBean> list = bean.getData().getList();
                                if (list != null && list.size() > 0) {
                                    // With limit 10, a response of 4 rows ends load-more, while 10
                                    // rows re-enable it so the next scroll to the end requests
                                    // page + 1.
                                    if(list.size()<limit){
                                        daikanList.addAll(list);
                                        myDaikanAdapter.setNewData(daikanList);
                                        myDaikanAdapter.loadMoreEnd();
                                    }else{
                                        daikanList.addAll(list);
                                        myDaikanAdapter.setNewData(daikanList);
                                        //设置再次可以下拉加载更多
                                        myDaikanAdapter.loadMoreComplete();
                                    }
                                } else {
                                    flushIsComplete(false);
                                    myDaikanAdapter.setNewData(daikanList);
                                    //设置不再加载
                                    myDaikanAdapter.loadMoreEnd();
                                }
                            }else{
                                // A failed response rolls back the page that load-more advanced,
                                // for example 3 back to 2, so a retry asks for the same page; page
                                // 1 is never decremented.
                                flushIsComplete(false);
                                if (page > 1) page--;
                                myDaikanAdapter.loadMoreFail();
                                StateUtils.codeAnalysis(getContext(),bean.getCode(),bean.getMsg());
                            }
                        }, e -> {
                            // Errors toast the helper's text, end a pending refresh as failed, and
                            // undo the page advance as above.
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                            if (page > 1) page--;
                            myDaikanAdapter.loadMoreFail();
                        }));
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops a late response from touching the adapter after the view is gone.
        // Removing the observer stops all_daikan notifications from reloading a fragment that has
        // no view.
        daikanDisposables.clear();
        closeProgressDialog();
        GlobalObserverHelper.all_daikan.deleteObserver(this);
        super.onDestroyView();
    }

    //初始化带看列表
    private void initDaikanRecycle() {
        rvDaikan.setLayoutManager(new LinearLayoutManager(getContext()));
        myDaikanAdapter = new MyDaikanAdapter(R.layout.item_my_daikan, daikanList);
        rvDaikan.setAdapter(myDaikanAdapter);
        // Rows whose type is not 1, 2 or 3 open nothing. Each detail screen receives the row's
        // yuekan_serial_number and the same escaped title.
        myDaikanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 1是新房预约看房 2是二手房预约看房 3是租房
                if (daikanList.get(position).getType() == 1) {
                    startActivity(new Intent(getContext(), NewYuekanDetailsActivity.class)
                            .putExtra("yuekan_serial_number", daikanList.get(position).getYuekan_serial_number()).putExtra("title", "\u5e26\u770b\u8be6\u60c5"));
                } else if (daikanList.get(position).getType() == 2) {
                    startActivity(new Intent(getContext(), SecondYuekanDetailsActivity.class)
                            .putExtra("yuekan_serial_number", daikanList.get(position).getYuekan_serial_number()).putExtra("title", "\u5e26\u770b\u8be6\u60c5"));
                } else if (daikanList.get(position).getType() == 3) {
                    startActivity(new Intent(getContext(), RentYuekanDetailsActivity.class)
                            .putExtra("yuekan_serial_number", daikanList.get(position).getYuekan_serial_number()).putExtra("title", "\u5e26\u770b\u8be6\u60c5"));

                }

            }
        });
        //加载更多监听
        myDaikanAdapter.setLoadMoreView(new CustomLoadMoreView());
        // page is advanced before loading, and the failure callbacks step it back.
        myDaikanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDaikanListData();
            }
        }, rvDaikan);
        //为刷新控件配置监听
        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page and clearing the list before the request makes the response
                // replace the shown rows rather than extend them.
                isFlush = true;
                page = 1;
                daikanList.clear();
                myDaikanAdapter.notifyDataSetChanged();
                getDaikanListData();
            }
        });
        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(getContext()));
        //设置空视图
        View view =  LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty,null);
        TextView textView = view.findViewById(R.id.id_msg);
        textView.setText("\u6682\u65e0\u5e26\u770b");
        // Shown whenever daikanList is empty, including between a reset and its response.
        myDaikanAdapter.setEmptyView(view);

    }

    @Override
    public void showLoadingDialog(String msg) {
        // Unlike the empty override in MyBountyFragment2, this override shows a progress dialog
        // while loading.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String code) {
        closeProgressDialog();
        // Success passes an empty code; any text is an error to toast.
        if(code.length()>0) {

            ToastUtils.show("\u8bf7\u6c42\u5931\u8d25" + code);
            if (isFlush) {
                flushIsComplete(false);
            }
        }

    }
    //刷新完成判断
    public void flushIsComplete(boolean compelete){
        // The refresh header is finished only once; compelete false ends it in its failed state.
        if(isFlush){
            isFlush = false;
            if(compelete){
                id_smart_refresh.finishRefresh();
            }else{
                id_smart_refresh.finishRefresh(compelete);
            }
        }
    }

    @OnClick({R.id.tv_wwc, R.id.tv_ywc})
    public void onViewClicked(View view) {
        // Both tabs share this handler. Clicking the tab already selected returns early, so no
        // duplicate request is made. Switching colours the chosen tab with origin, greys the
        // other, and reloads from page 1 with the new wancheng.
        switch (view.getId()) {
            case R.id.tv_wwc:
                if (wancheng == 2) return;
                wancheng = 2;
                tvWwc.setTextColor(getResources().getColor(R.color.origin));
                tvYwc.setTextColor(getResources().getColor(R.color.user_othermessage_text));
                page = 1;
                daikanList.clear();
                // setNewData with the cleared list empties the display at once, before the new
                // page arrives.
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


    /**
     * Called on each all_daikan notification whatever arg carries; the list reloads from page 1
     * under the current wancheng filter.
     */
    @Override
    public void update(Observable o, Object arg) {
        //刷新页面
        page = 1;
        daikanList.clear();
        myDaikanAdapter.setNewData(daikanList);
        getDaikanListData();

    }
}
