/*
 * Displays a paged, pull-to-refresh list of customer records (each with a customer number and
 * mobile) fetched through Api, with four multi-select filter popups, a search term, a detail
 * screen and a dial action. onCreateView binds views, builds the adapter, requests the filter
 * options that create the popups, then loads page 1 with getMyKeyuanListData when dataType is 0,
 * or getAllKeyuanListData otherwise. Both loaders share page, limit, search, the four id lists and
 * keyuanlist. Mode 0 clears the list and restarts at page 1; mode 1 appends the current page.
 * Filter picks, pull-to-refresh, a search result and observer notifications reload from page 1,
 * while load-more raises page first.
 */
package veldetor.agent.room.personal.ui.fragment.keyuan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.activity.kehu.AddKeyuanActivity;
import veldetor.agent.room.personal.ui.activity.kehu.KehuDetailsActivity;
import veldetor.agent.room.personal.ui.activity.kehu.model.ItemKeyuanXuanxianBean;
import veldetor.agent.room.personal.ui.fragment.keyuan.adapter.KeyuanAdapter;
import veldetor.agent.room.personal.ui.fragment.keyuan.model.AllKeyuanBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;
import veldetor.agent.room.personal.view.PupMySelectKeyuanPupwiodow;
import veldetor.agent.room.personal.view.TakeOrderDialog;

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
 * 我的客源
 */
public class WodeKeyuanForManagerFragment extends BaseFragment implements Observer {

    @BindView(R.id.rv_keyuan)
    RecyclerView rvKeyuan;
    @BindView(R.id.id_drop)
    LinearLayout idDrop;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private KeyuanAdapter keyuanAdapter;
    /**
     * Page number of the next request; load-more raises it before calling a loader, and a failed
     * load-more in getMyKeyuanListData lowers it again.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Search term sent with every list request; onActivityResult replaces it with the value
     * returned from SeekActivity.
     */
    private String search = "";
    //弹窗对象
    private PupMySelectKeyuanPupwiodow rankWindow;//等级弹窗
    private PupMySelectKeyuanPupwiodow yixiangWindow;//意向弹窗
    private PupMySelectKeyuanPupwiodow laiyuanWinodw;//来源弹窗
    private PupMySelectKeyuanPupwiodow zhuangtaiWinodw;//状态弹窗
    /**
     * Each list holds the ids chosen in one popup; Utils.getListToString converts it into a
     * request parameter on every load.
     */
    List<String> yixiangIdList = new ArrayList<>();//意向
    List<String> dengjiIdList = new ArrayList<>();//等级
    List<String> laiyuanIdList = new ArrayList<>();//来源
    List<String> zhuangtaiIdList = new ArrayList<>();//状态
    /**
     * Rows shown by the adapter; it is passed to the adapter's constructor and to setNewData, and
     * click handlers index it by adapter position.
     */
    List<AllKeyuanBean.DataBean.ListBean> keyuanlist = new ArrayList<>();//客源数据
    /**
     * 0 selects getMyKeyuanListData (Api.getAllKeyuan); any other value selects
     * getAllKeyuanListData (Api.getGlAllKeyuan).
     */
    int dataType = 0;

    /**
     * Holds only the getMyKeyuanListData subscriptions, which onDestroyView clears.
     */
    private final CompositeDisposable listDisposables = new CompositeDisposable();

    public WodeKeyuanForManagerFragment() {
    }

    /**
     * 配置客源类型
     */
    public WodeKeyuanForManagerFragment(int dataType) {
        // The no-argument constructor leaves this at 0.
        this.dataType = dataType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_fragment_keyuan_for_manager, null);
        // Binding comes first because initKeyuanRecycle and the loaders use the injected views.
        unbinder = ButterKnife.bind(this, view);
        user.getPersonnel_serial_number();
        //添加观察者
        ObservableUtil.addObserver(GlobalObserverHelper.me_source_customers, this);
        //初始化数据
        initKeyuanRecycle();
        //获取客源选项
        getKeyuanOptionData();
        //获取客源数据
        if (dataType == 0) {
            // Mode 1 on the first load skips the clear, since keyuanlist is still empty and page
            // is still 1. initKeyuanRecycle must already have run, because both loaders use
            // keyuanAdapter.
            getMyKeyuanListData(1);
        } else {
            getAllKeyuanListData(1);
        }
        return view;
    }

    /**
     * 获取客源选项的内容,客源过滤需要用
     */
    private void getKeyuanOptionData() {
        Api.getInstance().initKeyuanOptions().compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("客源选项内容");
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<ItemKeyuanXuanxianBean> rank = bean.getData().getRank();
                        List<ItemKeyuanXuanxianBean> yixiang = bean.getData().getYixiang();
                        List<ItemKeyuanXuanxianBean> source = bean.getData().getSource();
                        List<ItemKeyuanXuanxianBean> customerStatus = bean.getData().getCustomer_status();
                        // Each popup gets its option list and an Order callback that copies the
                        // chosen ids into the matching id list and reloads.
                        rankWindow = new PupMySelectKeyuanPupwiodow(getContext(), rank, new WodeKeyuanForManagerFragment.RankOrder());
                        yixiangWindow = new PupMySelectKeyuanPupwiodow(getContext(), yixiang, new WodeKeyuanForManagerFragment.YixiangOrder());
                        laiyuanWinodw = new PupMySelectKeyuanPupwiodow(getContext(), source, new WodeKeyuanForManagerFragment.LaiyuanOrder());
                        zhuangtaiWinodw = new PupMySelectKeyuanPupwiodow(getContext(), customerStatus, new WodeKeyuanForManagerFragment.ZhuangtaiOrder());
                    } else {
                        // On a non-zero code no popups are built, so the drop-down rows stay
                        // inactive.
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }


    /**
     * 获取数据
     *
     * @param isRefresh 是否是刷新 是刷新跳转到第一页
     */
    final void getMyKeyuanListData(int isRefresh) {
        // Mode 0 empties the rows and resets page before the request, so a refresh or a filter
        // change never keeps results from earlier pages.
        if (isRefresh == 0) {
            keyuanlist.clear();
            keyuanAdapter.notifyDataSetChanged();
            page = 1;
        }
        listDisposables.add(Api.getInstance().getAllKeyuan(page, limit, search,
                Utils.getListToString(yixiangIdList), Utils.getListToString(laiyuanIdList),
                Utils.getListToString(zhuangtaiIdList), Utils.getListToString(dengjiIdList)).compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取全部客源数据");
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // Ends a pending pull-to-refresh as successful; this does nothing when the
                        // load did not come from a pull.
                        flushIsComplete(true);
                        //数据获取成功
                        List<AllKeyuanBean.DataBean.ListBean> getlist = bean.getData().getList();
                        if (getlist != null && getlist.size() > 0) {
                            // The literal 10 matches limit's value. A page with fewer rows is
                            // treated as the last page. For example, 10 rows on page 1 allow
                            // load-more, then 4 rows on page 2 make 14 rows and end paging.
                            if (getlist.size() < 10) {
                                keyuanlist.addAll(getlist);
                                keyuanAdapter.setNewData(keyuanlist);
                                //没有更多数据
                                keyuanAdapter.loadMoreEnd();
                            } else {
                                keyuanlist.addAll(getlist);
                                keyuanAdapter.setNewData(keyuanlist);
                                //用recyclerview自带的加载更多
                                keyuanAdapter.loadMoreComplete();
                            }
                        } else {
                            // An empty or null page appends nothing, re-sets the current rows and
                            // ends paging, so the empty view appears when there are no rows.
                            keyuanAdapter.setNewData(keyuanlist);
                            //没有更多数据
                            keyuanAdapter.loadMoreEnd();
                        }
                    } else {
                        flushIsComplete(false);
                        // Only a load-more failure rolls page back (for example from 2 to 1), so
                        // the next load-more asks for the same page again.
                        if (isRefresh != 0) {
                            page--;
                            keyuanAdapter.loadMoreFail();
                        }
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    // A non-empty error text makes dismissLoadingDialog fail a pending
                    // pull-to-refresh.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    if (isRefresh != 0) {
                        page--;
                        keyuanAdapter.loadMoreFail();
                    }
                }));
    }

    /**
     * 获取数据全部数据
     *
     * @param isRefresh 是否是刷新 是刷新跳转到第一页
     */
    final void getAllKeyuanListData(int isRefresh) {
        // Same flow as getMyKeyuanListData, but it calls getGlAllKeyuan, leaves page unchanged on
        // failure and is not added to listDisposables.
        if (isRefresh == 0) {
            keyuanlist.clear();
            keyuanAdapter.notifyDataSetChanged();
            page = 1;
        }
        Api.getInstance().getGlAllKeyuan(page, limit, search,
                Utils.getListToString(yixiangIdList), Utils.getListToString(laiyuanIdList),
                Utils.getListToString(zhuangtaiIdList), Utils.getListToString(dengjiIdList)).compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取全部客源数据");
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        flushIsComplete(true);
                        //数据获取成功
                        List<AllKeyuanBean.DataBean.ListBean> getlist = bean.getData().getList();
                        if (getlist != null && getlist.size() > 0) {
                            // Fewer than 10 rows means the last page; 10 or more leaves load-more
                            // enabled.
                            if (getlist.size() < 10) {
                                keyuanlist.addAll(getlist);
                                keyuanAdapter.setNewData(keyuanlist);
                                //没有更多数据
                                keyuanAdapter.loadMoreEnd();
                            } else {
                                keyuanlist.addAll(getlist);
                                keyuanAdapter.setNewData(keyuanlist);
                                //用recyclerview自带的加载更多
                                keyuanAdapter.loadMoreComplete();
                            }
                        } else {
                            keyuanAdapter.setNewData(keyuanlist);
                            //没有更多数据
                            keyuanAdapter.loadMoreEnd();
                        }
                    } else {
                        // Fails a pending pull-to-refresh, then StateUtils.codeAnalysis handles
                        // the server code and message.
                        flushIsComplete(false);
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }


    /**
     * 初始化客源列表
     */
    private void initKeyuanRecycle() {
        // 必须设置LayoutManager
        rvKeyuan.setLayoutManager(new LinearLayoutManager(getContext()));
        keyuanAdapter = new KeyuanAdapter(R.layout.item_keyuan, keyuanlist);
        rvKeyuan.setAdapter(keyuanAdapter);
        keyuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row's customer number with type 0.
                startActivity(new Intent(getContext(), KehuDetailsActivity.class)
                        .putExtra("customer_number", keyuanlist.get(position).getCustomer_number())
                        .putExtra("type", 0)
                );
            }
        });
        //点击了拨打电话
        keyuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //拨打电话
                new TakeOrderDialog(getContext()).builder().setTitle(keyuanlist.get(position).getMobile())
                        .setNegativeButton().setPositiveButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + keyuanlist.get(position).getMobile());
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).show();
            }
        });
        keyuanAdapter.setLoadMoreView(new CustomLoadMoreView());
        //设置加载更多
        keyuanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page is raised before the request in mode 1, and a failure lowers it again in
                // getMyKeyuanListData.
                page++;
                if (dataType == 0) {
                    getMyKeyuanListData(1);
                } else {
                    getAllKeyuanListData(1);
                }
            }
        }, rvKeyuan);
        // Shown by the adapter when keyuanlist is empty, for example after filters match nothing.
        View viewEmpty = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView id_msg = viewEmpty.findViewById(R.id.id_msg);
        id_msg.setText("未筛选到指定信息");
        keyuanAdapter.setEmptyView(viewEmpty);

        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks this load as a user pull, so flushIsComplete or an error in
                // dismissLoadingDialog closes the refresh header.
                isFlush = true;
                if (dataType == 0) {
                    getMyKeyuanListData(0);
                } else {
                    getAllKeyuanListData(0);
                }
            }
        });
        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending list requests and unregisters the observer added in onCreateView, so no
        // callback reaches the destroyed views.
        listDisposables.clear();
        GlobalObserverHelper.me_source_customers.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void showLoadingDialog(String text) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String text) {
        closeProgressDialog();
        // Success paths pass an empty string; error paths pass the handled exception text, which
        // fails a pending pull-to-refresh.
        if (text.length() > 0) {
            if (isFlush) {
                flushIsComplete(false);
            }
        }
    }

    //等级筛选
    private class RankOrder implements PupMySelectKeyuanPupwiodow.Order {
        @Override
        public void order(List<String> strings) {
            // Replaces the level filter with the popup's selection and reloads from page 1,
            // keeping the other three filters.
            dengjiIdList.clear();
            dengjiIdList.addAll(strings);
            if (dataType == 0){
                getMyKeyuanListData(0);
            } else {
                getAllKeyuanListData(0);
            }
        }
    }

    //意向筛选
    private class YixiangOrder implements PupMySelectKeyuanPupwiodow.Order {
        @Override
        public void order(List<String> strings) {
            // Replaces the intention filter and reloads from page 1.
            yixiangIdList.clear();
            yixiangIdList.addAll(strings);
            if (dataType == 0){
                getMyKeyuanListData(0);
            } else {
                getAllKeyuanListData(0);
            }
        }
    }

    //来源筛选
    private class LaiyuanOrder implements PupMySelectKeyuanPupwiodow.Order {
        @Override
        public void order(List<String> strings) {
            // Replaces the source filter and reloads from page 1.
            laiyuanIdList.clear();
            laiyuanIdList.addAll(strings);
            if (dataType == 0){
                getMyKeyuanListData(0);
            } else {
                getAllKeyuanListData(0);
            }
        }
    }

    //状态筛选
    private class ZhuangtaiOrder implements PupMySelectKeyuanPupwiodow.Order {
        @Override
        public void order(List<String> strings) {
            // Replaces the status filter and reloads from page 1.
            zhuangtaiIdList.clear();
            zhuangtaiIdList.addAll(strings);
            if (dataType == 0){
                getMyKeyuanListData(0);
            } else {
                getAllKeyuanListData(0);
            }
        }
    }

    //添加客源
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), AddKeyuanActivity.class));
    }

    //事件监听
    @OnClick({R.id.ll_drop1, R.id.ll_drop2, R.id.ll_drop3, R.id.ll_drop4})
    public void onViewClicked(View view) {
        // Each drop-down row opens its popup under idDrop. A tap before the options have loaded
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_drop1:
                if (rankWindow != null){
                    rankWindow.showAsDropDown(idDrop);
                }
                break;
            case R.id.ll_drop2:
                if (yixiangWindow != null){
                    yixiangWindow.showAsDropDown(idDrop);
                }
                break;
            case R.id.ll_drop3:
                if (laiyuanWinodw != null){
                    laiyuanWinodw.showAsDropDown(idDrop);
                }
                break;
            case R.id.ll_drop4:
                if (zhuangtaiWinodw != null){
                    zhuangtaiWinodw.showAsDropDown(idDrop);
                }
                break;
        }
    }

    /**
     * 刷新完成是否成功
     *
     * @param isComplete 刷新是否成功
     */
    public void flushIsComplete(boolean isComplete) {
        // Resetting isFlush first means only the first response or error after a pull closes the
        // header. Later calls, and loads not started by a pull, do nothing.
        if (isFlush) {
            isFlush = false;
            if (isComplete) {
                id_smart_refresh.finishRefresh();
            } else {
                id_smart_refresh.finishRefresh(isComplete);
            }
        }
    }

    private boolean isFlush; //是不是手动操作下拉刷新，如果是手动的话提示要加上刷新提示

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a result tagged SeekActivity.KEYUAN with RESULT_OK updates search; the list
            // then reloads from page 1 with the new term.
            if (requestCode == SeekActivity.KEYUAN) {
                search = data.getStringExtra("search");
                getMyKeyuanListData(0);
            }
        }
    }

    //刷新客源
    public void refreshView() {
        getMyKeyuanListData(0);
    }

    @Override
    public void update(Observable o, Object arg) {
        //执行更新
        getMyKeyuanListData(0);
    }
}
