/*
 * Shows a paged list of genjin records from Api.initEdtKeyuanGenjinResidence that loads more on
 * scroll, narrowed by two drop-down popups whose options come from
 * Api.initEdtKeyuanGenjinResidencepage. onCreateView builds the RecyclerView and adapter, then
 * loads the filter options, then the first page. Popup selections replace typeIdList or
 * categoryIdList and reload from page 1, while scrolling increments page and appends to
 * genjinList, the list the adapter holds. onDestroyView clears the request subscriptions and
 * closes the progress dialog itself.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.second_house.model.ItemSearchHouseGenjinBean;
import veldetor.agent.room.personal.ui.activity.wode.adapter.MyResidenceGenjinUserAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.ResidenceGenjinResponse;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.PupMySelectHouseGenjinPupwiodow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 我的居住人跟进界面
 */
public class MyResidenceGenjinUserFragment extends BaseFragment {

    /**
     * Set by the binding class from R.id.rv_genjin and set back to null on unbind.
     */
    @BindView(R.id.rv_genjin)
    RecyclerView rvGenjin;
    /**
     * Anchor view that both filter popups drop down beneath.
     */
    @BindView(R.id.id_drop)
    LinearLayout idDrop;
    /**
     * 1-based page sent with each request. Load-more raises it, a failure above page 1 lowers it
     * again, and a filter change resets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent to the server; the response handler's cutoff of 10 rows for the last page
     * matches it.
     */
    private int limit = 10;
    /**
     * Rows of every page loaded so far. The adapter wraps this same list, which is cleared only by
     * getGenjinListData(0).
     */
    List<ResidenceGenjinResponse.DataBean.ListBean> genjinList = new ArrayList<>();
    /**
     * Tracks list requests so onDestroyView can dispose any that are unfinished.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Type ids picked in mWindowType, joined by Utils.getListToString for the request.
     */
    List<String> typeIdList = new ArrayList<>();
    /**
     * Category ids picked in mWindowFangshi, sent the same way as the type ids.
     */
    List<String> categoryIdList = new ArrayList<>();
    private MyResidenceGenjinUserAdapter genjinHouseAdapter;
    /**
     * Null until the filter options arrive with code 0; until then, taps on its header are
     * ignored.
     */
    private PupMySelectHouseGenjinPupwiodow mWindowType;
    private PupMySelectHouseGenjinPupwiodow mWindowFangshi;

    public MyResidenceGenjinUserFragment() {

    }

    /**
     * Factory with no arguments; nothing is read from a Bundle.
     */
    public static MyResidenceGenjinUserFragment newInstance() {
        return new MyResidenceGenjinUserFragment();
    }

    /**
     * Binds the views before setup, because the recycler, filter and first-page calls all depend
     * on rvGenjin or the adapter.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_genjin_house, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Must run before getGenjinListData, whose handlers dereference genjinHouseAdapter.
        initGenjinRecycle();
        initGenjinSaixuanData();
        // With page still at 1 and an empty list, passing 1 fetches and appends the first page.
        getGenjinListData(1);
        return inflate;
    }

    /*
    * 跟进列表默认筛选数据
    * */
    @SuppressLint("CheckResult")
    private void initGenjinSaixuanData(){
        // One-time fetch of the type and category options. Success builds both popups, a non-zero
        // code goes to StateUtils.codeAnalysis, and an exception is toasted.
        Api.getInstance().initEdtKeyuanGenjinResidencepage().compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0){
                        List<ItemSearchHouseGenjinBean> category = bean.getData().getCategory();
                        List<ItemSearchHouseGenjinBean> type = bean.getData().getType();
                        //初始化筛选窗口
                        mWindowType = new PupMySelectHouseGenjinPupwiodow(getContext(),type,new PupMySelectHouseGenjinPupwiodow.Order() {
                            @Override
                            public void order(List<String> data) {
                                //查询方式
                                typeIdList.clear();
                                // The new selection fully replaces the old one, so choosing
                                // nothing removes the type filter.
                                typeIdList.addAll(data);
                                // 0 clears the shown rows and restarts paging at 1 with the new
                                // filter.
                                getGenjinListData(0);
                            }
                        });
                        mWindowFangshi = new PupMySelectHouseGenjinPupwiodow(getContext(),category, new PupMySelectHouseGenjinPupwiodow.Order() {
                            @Override
                            public void order(List<String> data) {
                                //查询方式
                                categoryIdList.clear();
                                // Category selection follows the same replace-then-reload flow.
                                categoryIdList.addAll(data);
                                getGenjinListData(0);
                            }
                        });
                    }else {   StateUtils.codeAnalysis(getContext(),bean.getCode(), bean.getMsg());  }
                }, e->{
                    ToastUtils.show("请求异常:"+ ExceptionHelper.handleException(e));
                });

    }

    /**
     * Loads the page held in page and appends it. When num is 0, it first empties the list,
     * refreshes the adapter and resets page to 1. The filter ids are read when the call is made.
     */
    @SuppressLint("CheckResult")
    final void getGenjinListData(int num) {
        if (num==0){
            genjinList.clear();
            // Refreshes right away so stale rows vanish while the new request is pending.
            genjinHouseAdapter.notifyDataSetChanged();
            page = 1;
        }
        disposables.add(Api.getInstance().initEdtKeyuanGenjinResidence(page,limit,Utils.getListToString(typeIdList),Utils.getListToString(categoryIdList)).compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The text is unused; this only opens the progress dialog.
                        showLoadingDialog("跟进列表");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty string closes the dialog without any toast.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0){
                        List<ResidenceGenjinResponse.DataBean.ListBean> response = bean.getData().getList();
                        if (response != null && response.size() > 0) {
                            // Fewer than 10 rows marks the end. For example, 4 rows are appended
                            // and loadMoreEnd is called, while 10 rows calls loadMoreComplete so
                            // scrolling can fetch the next page.
                            if (response.size() < 10) { //最后一页
                                genjinList.addAll(response);
                                genjinHouseAdapter.setNewData(genjinList);
                                genjinHouseAdapter.loadMoreEnd();
                            } else {
                                genjinList.addAll(response);
                                genjinHouseAdapter.setNewData(genjinList);
                                genjinHouseAdapter.loadMoreComplete();
                            }
                        } else {
                            // A null or empty page keeps the rows already loaded and ends paging.
                            // On the first page this leaves the adapter empty, so its empty view
                            // shows.
                            genjinHouseAdapter.setNewData(genjinList);
                            genjinHouseAdapter.loadMoreEnd();
                        }
                    }else {   StateUtils.codeAnalysis(getContext(),bean.getCode(), bean.getMsg());
                        // The decrement happens only above page 1; for example, a failed page 3
                        // goes back to 2. loadMoreFail is called on every failure, including page
                        // 1.
                        if (page > 1) page--;
                        genjinHouseAdapter.loadMoreFail();  }
                }, e->{
                    // A thrown error toasts the handled message, then rolls back the page just
                    // like a non-zero code.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    if (page > 1) page--;
                    genjinHouseAdapter.loadMoreFail();
                }));


    }

    /**
     * 初始化跟进列表
     */
    private void initGenjinRecycle() {
        rvGenjin.setLayoutManager(new LinearLayoutManager(getContext()));
        // Wraps genjinList directly, so changes to that list are what the adapter shows after
        // setNewData or a notify.
        genjinHouseAdapter = new MyResidenceGenjinUserAdapter(R.layout.item_my_all_genjin_jilu, genjinList);
        rvGenjin.setAdapter(genjinHouseAdapter);
        genjinHouseAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Increments page and then fetches; the failure paths undo the increment above page 1.
        genjinHouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getGenjinListData(1);
            }
        }, rvGenjin);
        // Empty view with its own label, shown by the adapter when there are no rows.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView msg = empty.findViewById(R.id.id_msg);
        msg.setText("暂无跟进");
        genjinHouseAdapter.setEmptyView(empty);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        // This chain has no doOnDispose hook, so the dialog is closed here for requests cancelled
        // by clear.
        closeProgressDialog();
        super.onDestroyView();
    }

    /**
     * Ignores msg and only shows the progress dialog.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    /**
     * Closes the progress dialog every time and toasts a failure only when msg is non-empty.
     */
    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (msg.length() <= 0) {
            return;
        }
        ToastUtils.show("请求失败"+msg);
    }

    /**
     * Opens the popup for the tapped header under idDrop, or does nothing while that popup is
     * still null.
     */
    @OnClick({R.id.ll_drop1, R.id.ll_drop2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_drop1:
                // 非空判断
                if (mWindowType != null) {
                    // 显示PopupWindow
                    mWindowType.showAsDropDown(idDrop);
                }
                break;
            case R.id.ll_drop2:
                // 非空判断
                if (mWindowFangshi != null) {
                    // 显示PopupWindow
                    mWindowFangshi.showAsDropDown(idDrop);
                }
                break;
        }
    }

}
