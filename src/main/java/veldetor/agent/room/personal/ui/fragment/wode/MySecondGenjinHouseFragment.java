/*
 * Shows a paged list of genjin records from myAllHouseGenjin, with two drop-down filters whose
 * options come from initHouseGenjin. onCreateView binds the views, builds the adapter, requests
 * the filter options and loads page 1. Both filter popups and the adapter's load-more callback
 * lead back into getGenjinListData, which shares page, genjinList, typeIdList and categoryIdList.
 * A filter choice clears the list and restarts at page 1, while load-more advances page and
 * appends. List requests go into disposables, which onDestroyView clears so their callbacks no
 * longer run.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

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
import veldetor.agent.room.personal.ui.activity.second_house.model.GenjinListBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.ItemSearchHouseGenjinBean;
import veldetor.agent.room.personal.ui.fragment.wode.adapter.MyGenjinHouseAdapter;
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

public class MySecondGenjinHouseFragment extends BaseFragment {
    @BindView(R.id.rv_genjin)
    RecyclerView rvGenjin;
   /**
    * Anchor view under which both filter popups open.
    */
   @BindView(R.id.id_drop) LinearLayout idDrop;
        /**
         * Takes no arguments, so nothing is placed in the fragment's Bundle.
         */
        public static MySecondGenjinHouseFragment newInstance() {
            MySecondGenjinHouseFragment fragment = new MySecondGenjinHouseFragment();
            return fragment;
        }

        private MyGenjinHouseAdapter genjinHouseAdapter;
        /**
         * 1-based page number sent with each list request; load-more raises it, a filter change
         * resets it to 1, and a failed later page lowers it again.
         */
        private int page = 1;
        /**
         * Page size sent to the server; the last-page test in getGenjinListData compares against a
         * literal 10, so the two must stay equal.
         */
        private int limit = 10;
        /**
         * The adapter is built on this same list, and each page's results are appended to it.
         */
        List<GenjinListBean.DataBean.ListBean> genjinList = new ArrayList<>();
        private final CompositeDisposable disposables = new CompositeDisposable();
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
            View inflate = inflater.inflate(R.layout.fragment_genjin_house, null);
            // Binding must come before initGenjinRecycle, because rvGenjin is null until
            // ButterKnife assigns it.
            unbinder = ButterKnife.bind(this, inflate);
            // The adapter must exist before the first fetch, since getGenjinListData calls
            // genjinHouseAdapter. The argument 1 means no reset, which is correct here because
            // page already starts at 1.
            initGenjinRecycle();
            initGenjinSaixuanData();
            getGenjinListData(1);
            return inflate;
        }

    /**
     * Both popups stay null until the filter-options response succeeds; onViewClicked checks for
     * null so a tap made before then does nothing.
     */
    private PupMySelectHouseGenjinPupwiodow mWindowType,mWindowFangshi;
    private void initGenjinSaixuanData() {
        Api.getInstance().initHouseGenjin().compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // Code 0 is treated as success; any other code is passed to StateUtils.codeAnalysis
            // together with the server message.
            if (bean.getCode() == 0) {

                List<ItemSearchHouseGenjinBean> category = bean.getData().getCategory();
                List<ItemSearchHouseGenjinBean> type = bean.getData().getType();
                // Each popup gets its own option list and a callback that replaces the matching id
                // list and reloads from page 1.
                mWindowType = new PupMySelectHouseGenjinPupwiodow(getContext(), type, new PupMySelectHouseGenjinPupwiodow.Order() {
                    @Override
                    public void order(List<String> data) {
                        // Clearing before addAll makes the list hold only the latest selection
                        // rather than adding to earlier ones.
                        typeIdList.clear();
                        typeIdList.addAll(data);
                        getGenjinListData(0);

                    }
                });
                mWindowFangshi = new PupMySelectHouseGenjinPupwiodow(getContext(), category, new PupMySelectHouseGenjinPupwiodow.Order() {
                    @Override
                    public void order(List<String> data) {

                        categoryIdList.clear();
                        categoryIdList.addAll(data);
                        getGenjinListData(0);
                    }
                });


            } else {
                StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
            }
        }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));

    }
    /**
     * Selected filter ids. Each request joins them into a string with Utils.getListToString.
     */
    List<String> typeIdList = new ArrayList<>();
    List<String> categoryIdList = new ArrayList<>();
    /**
     * Passing 0 clears the list and resets page to 1; any other value keeps page and appends.
     * Example: page 1 returns 10 items, so loadMoreComplete keeps load-more active. Scrolling to
     * the end sets page to 2 and calls this method with 1. If page 2 returns 4 items, the list
     * grows to 14 and loadMoreEnd stops further requests.
     */
    final void getGenjinListData(int refresh) {
        if (refresh==0){
            genjinList.clear();
            // Redraws right away so rows from the old filter do not stay visible while the new
            // request runs.
            genjinHouseAdapter.notifyDataSetChanged();
            page=1;
        }

        disposables.add(Api.getInstance().myAllHouseGenjin(page, limit, Utils.getListToString(typeIdList), Utils.getListToString(categoryIdList)).compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Runs when the subscription starts; showLoadingDialog ignores the label.
                showLoadingDialog("跟进列表");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // An empty string closes the dialog without showing a toast.
            dismissLoadingDialog("");
            if (bean.getCode() == 0) {
                List<GenjinListBean.DataBean.ListBean> list = bean.getData().getList();
                if (list != null && list.size() > 0) {
                    // A page shorter than 10 is taken as the last one. setNewData is given the
                    // same shared list each time, so the adapter shows the whole accumulated list.
                    if (list.size() < 10) {
                        genjinList.addAll(list);
                        genjinHouseAdapter.setNewData(genjinList);
                        genjinHouseAdapter.loadMoreEnd();
                    } else {
                        genjinList.addAll(list);
                        genjinHouseAdapter.setNewData(genjinList);
                        genjinHouseAdapter.loadMoreComplete();
                    }
                } else {
                    // A null or empty page still re-sets the list and ends load-more, so after a
                    // filter reset the adapter's empty view can show.
                    genjinHouseAdapter.setNewData(genjinList);
                    genjinHouseAdapter.loadMoreEnd();
                }
            } else {
                // After a failed load-more, page is moved back so the retry asks for the same page
                // again; page 1 is left as it is.
                if (page > 1) {
                    page--;
                    genjinHouseAdapter.loadMoreFail();
                }
                StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
            }

        }, e -> {
            // Passing the error text makes dismissLoadingDialog show a failure toast.
            dismissLoadingDialog(ExceptionHelper.handleException(e));
            if (page > 1) {
                page--;
                genjinHouseAdapter.loadMoreFail();
            }
        }));
    }
        private void initGenjinRecycle() {
            rvGenjin.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter shares genjinList, so clearing or appending to the list changes what the
            // adapter holds.
            genjinHouseAdapter = new MyGenjinHouseAdapter(R.layout.item_my_all_genjin_jilu, genjinList);
            rvGenjin.setAdapter(genjinHouseAdapter);
            genjinHouseAdapter.setLoadMoreView(new CustomLoadMoreView());
            // Raises page before fetching and calls with 1, so the next page is appended rather
            // than replacing the list.
            genjinHouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    getGenjinListData(1);

                }
            }, rvGenjin);
            // Shown by the adapter when it has no rows, with a fixed message.
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
            TextView msg = emptyView.findViewById(R.id.id_msg);
            msg.setText("暂无跟进");
            genjinHouseAdapter.setEmptyView(emptyView);
        }

        @Override
        public void showLoadingDialog(String s) {
            showProgressDialog();

        }

        @Override
        public void dismissLoadingDialog(String s) {
            closeProgressDialog();
            if (s.length() > 0) {
                ToastUtils.show("请求失败" + s);
            }
        }

        @Override
        public void onDestroyView() {
            // Disposes in-flight list requests so their callbacks do not reach the adapter or
            // dialog after the view is gone; the dialog is also closed directly.
            disposables.clear();
            closeProgressDialog();
            super.onDestroyView();
        }

    @OnClick({R.id.ll_drop1, R.id.ll_drop2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_drop1:
                if (mWindowType!=null){
                    mWindowType.showAsDropDown(idDrop);
                }
                break;
            case R.id.ll_drop2:
                if (mWindowFangshi!=null){
                    mWindowFangshi.showAsDropDown(idDrop);
                }
                break;
        }
    }
}
