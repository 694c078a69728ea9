/*
 * Shows a paged, filterable list fetched with Api.getAllKeyuan in a RecyclerView, with
 * pull-to-refresh, load-more, search and four drop-down filters. onCreateView binds views,
 * registers with GlobalObserverHelper.me_source_customers, sets up the toolbar and adapter, then
 * requests the filter options and the first page. getKeyuanListData is the single loader: flush 0
 * resets to page 1 and bumps listGeneration so late replies are dropped, while flush 1 appends the
 * next page after onLoadMoreRequested has advanced page. Filter popups, search results, the
 * observer callback, refreshView and pull-to-refresh all reload through flush 0, and isFlush ties
 * the refresh header to flushIsComplete.
 */
package veldetor.agent.room.personal.ui.fragment.keyuan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.activity.kehu.AddKeyuanActivity;
import veldetor.agent.room.personal.ui.activity.kehu.KehuDetailsActivity;
import veldetor.agent.room.personal.ui.activity.kehu.model.ItemKeyuanXuanxianBean;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Registered as a java.util.Observer so that any notification from me_source_customers reloads the
 * list from page 1; the registration lasts from onCreateView to onDestroyView.
 */
public class WodeKeyuanFragment extends BaseFragment implements Observer {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_keyuan)
    RecyclerView rvKeyuan;
    @BindView(R.id.id_drop)
    LinearLayout idDrop;

    @BindView(R.id.iv_toolbar_other)
    ImageView ivToolbarOther;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Current page sent to the server, starting at 1. Load-more increments it before requesting,
     * onLoadMoreFailed rolls it back, and a reset sets it to 1 again.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Search text sent with every list request. It stays empty until a RESULT_OK reply from
     * SeekActivity, and it is kept across filter changes and refreshes.
     */
    private String search = "";


    /**
     * Selected filter ids, one list per popup. Each popup callback replaces its own list, and
     * every list request joins all four with Utils.getListToString.
     */
    List<String> yixiangIdList = new ArrayList<>();
    List<String> dengjiIdList = new ArrayList<>();
    List<String> laiyuanIdList = new ArrayList<>();
    List<String> zhuangtaiIdList = new ArrayList<>();
    /**
     * Rows shown by the adapter. The same list object is handed to the KeyuanAdapter constructor
     * and to setNewData, and the click handlers index it by adapter position, so it must stay in
     * step with what is displayed.
     */
    List<AllKeyuanBean.DataBean.ListBean> keyuanlist = new ArrayList<>();
    /**
     * The filter popups stay null until the options request succeeds; the drop-down click handler
     * checks for null before showing them.
     */
    private PupMySelectKeyuanPupwiodow rankWindow;
    private PupMySelectKeyuanPupwiodow yixiangWindow;
    private PupMySelectKeyuanPupwiodow laiyuanWinodw;
    private PupMySelectKeyuanPupwiodow zhuangtaiWinodw;
    private KeyuanAdapter keyuanAdapter;
    /**
     * True only while a pull-to-refresh is in progress. flushIsComplete reads and clears it, so
     * the refresh header is finished exactly once.
     */
    private boolean isFlush;

    /**
     * Bumped on every reset to page 1, so replies to requests started before it are ignored.
     */
    private int listGeneration;

    private int typeBack = 1;

    public static WodeKeyuanFragment newInstance() {
        return new WodeKeyuanFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_fragment_keyuan, null);
        unbinder = ButterKnife.bind(this, view);
        user.getPersonnel_serial_number();
        // Paired with deleteObserver in onDestroyView; without the removal, notifications would
        // reach a fragment whose views have been unbound.
        ObservableUtil.addObserver(GlobalObserverHelper.me_source_customers, this);
        initToolbar();

        // The adapter must exist before any list request, since the reply handlers and a flush 0
        // call use keyuanAdapter. The first page is requested with flush 1 because page is already
        // 1 and the list is still empty, so no reset is needed.
        initKeyuanRecycle();
        getKeyuanOptionData();
        getKeyuanListData(1);
        return view;
    }


    /**
     * Loads the option lists once and builds one popup per filter from them. Each popup callback
     * replaces its id list and reloads from page 1, so a new selection never mixes with rows
     * loaded under the old one.
     */
    private void getKeyuanOptionData() {
        Api.getInstance().initKeyuanOptions()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("客源选项内容");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Code 0 is the success case. Any other code goes to StateUtils.codeAnalysis
                    // and no popups are built, which leaves the drop-downs inert.
                    if (bean.getCode() == 0) {
                        List<ItemKeyuanXuanxianBean> rank = bean.getData().getRank();
                        List<ItemKeyuanXuanxianBean> yixiang = bean.getData().getYixiang();
                        List<ItemKeyuanXuanxianBean> source = bean.getData().getSource();
                        List<ItemKeyuanXuanxianBean> customer_status = bean.getData().getCustomer_status();
                        rankWindow = new PupMySelectKeyuanPupwiodow(getContext(), rank, new PupMySelectKeyuanPupwiodow.Order() {
                            @Override
                            public void order(List<String> ordeids) {
                                dengjiIdList.clear();
                                dengjiIdList.addAll(ordeids);
                                getKeyuanListData(0);
                            }
                        });
                        yixiangWindow = new PupMySelectKeyuanPupwiodow(getContext(), yixiang, new PupMySelectKeyuanPupwiodow.Order() {
                            @Override
                            public void order(List<String> ordeids) {
                                yixiangIdList.clear();
                                yixiangIdList.addAll(ordeids);
                                getKeyuanListData(0);
                            }
                        });
                        laiyuanWinodw = new PupMySelectKeyuanPupwiodow(getContext(), source, new PupMySelectKeyuanPupwiodow.Order() {
                            @Override
                            public void order(List<String> ordeids) {
                                laiyuanIdList.clear();
                                laiyuanIdList.addAll(ordeids);
                                getKeyuanListData(0);

                            }
                        });
                        zhuangtaiWinodw = new PupMySelectKeyuanPupwiodow(getContext(), customer_status, new PupMySelectKeyuanPupwiodow.Order() {
                            @Override
                            public void order(List<String> ordeids) {

                                zhuangtaiIdList.clear();
                                zhuangtaiIdList.addAll(ordeids);
                                getKeyuanListData(0);

                            }
                        });


                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }

                }, a -> {
                    // On a thrown error only the dialog is closed, with the error text; the popups
                    // stay null.
                    dismissLoadingDialog(ExceptionHelper.handleException(a));
                });


    }

    /**
     * flush 0清空 1累加
     *
     * @param flush
     */
    void getKeyuanListData(int flush) {
        // Reset: empty the shared list and tell the adapter right away so stale rows disappear,
        // return to page 1, and bump listGeneration so replies to requests started before this
        // point are ignored.
        if (flush == 0) {
            keyuanlist.clear();
            keyuanAdapter.notifyDataSetChanged();
            page = 1;
            listGeneration++;
        }
        // Captured per request; both reply handlers compare it with the current field value.
        final int generation = listGeneration;

        Api.getInstance().getAllKeyuan(page, limit, search, Utils.getListToString(yixiangIdList), Utils.getListToString(laiyuanIdList), Utils.getListToString(zhuangtaiIdList), Utils.getListToString(dengjiIdList))
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取全部客源数据");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The progress dialog is closed before the staleness check, so it also closes
                    // for a reply that is then discarded.
                    dismissLoadingDialog("");
                    if (generation != listGeneration) {
                        return;
                    }
                    if (bean.getCode() == 0) {
                        // A successful reply ends a pending pull-to-refresh as successful; with no
                        // refresh running this does nothing.
                        flushIsComplete(true);

                        List<AllKeyuanBean.DataBean.ListBean> list = bean.getData().getList();
                        if (null != list && list.size() > 0) {
                            // A page shorter than 10 rows, the same number as limit, is taken as
                            // the last one, and loadMoreEnd stops further paging. A full page of
                            // 10 calls loadMoreComplete, so scrolling can request the next one.
                            // Example: 7 rows on page 3 are appended and paging ends.
                            if (list.size() < 10) {
                                keyuanlist.addAll(list);
                                keyuanAdapter.setNewData(keyuanlist);
                                keyuanAdapter.loadMoreEnd();
                            } else {
                                keyuanlist.addAll(list);
                                keyuanAdapter.setNewData(keyuanlist);
                                keyuanAdapter.loadMoreComplete();
                            }
                        } else {
                            // An empty page still ends paging. After a reset the list is empty, so
                            // the adapter's empty view appears.
                            keyuanAdapter.setNewData(keyuanlist);
                            keyuanAdapter.loadMoreEnd();
                        }

                    } else {
                        // A non-zero code fails any pending refresh and, for an append, rolls the
                        // page back before showing the code's message.
                        flushIsComplete(false);
                        onLoadMoreFailed(flush, generation);
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, a -> {
                    // A non-empty message makes dismissLoadingDialog fail a pending refresh;
                    // onLoadMoreFailed then handles the append case.
                    dismissLoadingDialog(ExceptionHelper.handleException(a));
                    onLoadMoreFailed(flush, generation);
                });


    }

    /**
     * Undoes a failed append only; resets and stale replies return early. Decrementing page
     * cancels the increment made in onLoadMoreRequested, so a retry asks for the same page. For
     * example, a failed request for page 3 leaves page at 2, and the next load-more asks for 3
     * again. The lower bound keeps page at 1 or above.
     */
    private void onLoadMoreFailed(int flush, int generation) {
        if (flush == 0 || generation != listGeneration) {
            return;
        }
        if (page > 1) {
            page--;
        }
        keyuanAdapter.loadMoreFail();


    }


    private void initKeyuanRecycle() {
        rvKeyuan.setLayoutManager(new LinearLayoutManager(getContext()));
        // keyuanlist is passed in as the adapter's data, so positions in the click handlers map
        // straight onto it.
        keyuanAdapter = new KeyuanAdapter(R.layout.item_keyuan, keyuanlist);
        rvKeyuan.setAdapter(keyuanAdapter);
        keyuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, identified by its customer_number,
                // with type 0.
                startActivity(new Intent(getContext(), KehuDetailsActivity.class)
                        .putExtra("customer_number", keyuanlist.get(position).getCustomer_number())
                        .putExtra("type", 0)
                );

            }
        });


        keyuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child view tap shows a dialog titled with the row's mobile number. Its
                // positive button opens the dialer with that number via ACTION_DIAL, which fills
                // in the number without placing the call.
                new TakeOrderDialog(getContext()).builder()
                        .setTitle(keyuanlist.get(position).getMobile())
                        .setNegativeButton()
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + keyuanlist.get(position).getMobile());
                                intent.setData(data);
                                startActivity(intent);

                            }
                        }).show();
            }
        });

        keyuanAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling to the end advances page first and then appends, so onLoadMoreFailed must
        // decrement it again if the request fails.
        keyuanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getKeyuanListData(1);
            }
        }, rvKeyuan);
        // Empty view the adapter shows when it has no rows, for example after the filters match
        // nothing.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView id_msg = view.findViewById(R.id.id_msg);
        id_msg.setText("未筛选到指定信息");
        keyuanAdapter.setEmptyView(view);

        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Set before the reset so that the reply, or a failure, can finish the refresh
                // header through flushIsComplete.
                isFlush = true;
                getKeyuanListData(0);

            }
        });
        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the toolbar reflects state that may have changed on other
        // screens. The search icon is selected when MessageWeiduBean.weiduCount is zero or below.
        // For the UserBean.CHAOJI role the add button is hidden and the other title is used.
        ivToolbarOther.setSelected(MessageWeiduBean.weiduCount <= 0);
        tvSubmit.setVisibility(user.getJuese() == UserBean.CHAOJI ? View.GONE : View.VISIBLE);
        toolbarTitle.setText(user.getJuese() == UserBean.CHAOJI ? "全部客源" : "我的客源");
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.nav_ico_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        ivToolbarOther.setVisibility(View.VISIBLE);
        ivToolbarOther.setPadding(0, 0, 10, 0);
        ivToolbarOther.setImageResource(R.drawable.ico_search);
        // The search screen is started through the host activity with SeekActivity.KEYUAN as both
        // its flag extra and its request code; onActivityResult matches that code.
        ivToolbarOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivityForResult(new Intent(getContext(), SeekActivity.class).putExtra(SeekActivity.SEEK_FLAG, SeekActivity.KEYUAN), SeekActivity.KEYUAN);

            }
        });

    }

    /**
     * The message is ignored; only the shared progress dialog is shown.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    /**
     * An empty message means success, and a non-empty one carries error text from ExceptionHelper.
     * An error while a pull-to-refresh is pending finishes the refresh as failed. The message must
     * not be null.
     */
    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (msg.length() > 0) {
            if (isFlush) {
                flushIsComplete(false);
            }

        }
    }


    /**
     * Opens AddKeyuanActivity; onResume hides this button for the CHAOJI role.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), AddKeyuanActivity.class));
    }


    /**
     * Each of the four drop-down headers shows its own popup anchored below idDrop. Before the
     * options request succeeds, the tap does nothing.
     */
    @OnClick({R.id.ll_drop1, R.id.ll_drop2, R.id.ll_drop3, R.id.ll_drop4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_drop1:
                if (null != rankWindow)
                    rankWindow.showAsDropDown(idDrop);
                break;
            case R.id.ll_drop2:
                if (null != yixiangWindow)
                    yixiangWindow.showAsDropDown(idDrop);
                break;
            case R.id.ll_drop3:
                if (null != laiyuanWinodw)
                    laiyuanWinodw.showAsDropDown(idDrop);
                break;
            case R.id.ll_drop4:
                if (null != zhuangtaiWinodw)
                    zhuangtaiWinodw.showAsDropDown(idDrop);
                break;
        }
    }

    /**
     * Finishes the refresh header only when a pull-to-refresh is pending, and clears the flag
     * first so later calls do nothing. isOk chooses between a plain finish and
     * finishRefresh(false) for failure.
     */
    public void flushIsComplete(boolean isOk) {
        if (!isFlush)
            return;
        isFlush = false;
        if (isOk) {
            id_smart_refresh.finishRefresh();
        } else {
            id_smart_refresh.finishRefresh(isOk);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the SeekActivity.KEYUAN request is used. The returned search
        // extra replaces the search text, and the list reloads from page 1 with the current
        // filters.
        if (resultCode == Activity.RESULT_OK && requestCode == SeekActivity.KEYUAN) {
            search = data.getStringExtra("search");
            getKeyuanListData(0);
        }
    }

    /**
     * Reloads from page 1 with the current search and filters, for callers outside this class.
     */
    public void refreshView() {
        getKeyuanListData(0);
    }

    /**
     * Called by the observed java.util.Observable on notification. The argument is ignored and the
     * list reloads from page 1.
     */
    @Override
    public void update(Observable o, Object arg) {
        getKeyuanListData(0);
    }

    /**
     * Removes the registration made in onCreateView before the base class tears the view down.
     */
    @Override
    public void onDestroyView() {
        GlobalObserverHelper.me_source_customers.deleteObserver(this);
        super.onDestroyView();
    }
}
