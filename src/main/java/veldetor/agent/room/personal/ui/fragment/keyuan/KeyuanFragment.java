/*
 * Shows a paged list of customer entries (客源) that can be filtered and searched, and lets the user
 * open an entry, dial its mobile number or add a new one. onCreateView binds the views, sets up
 * the toolbar and recycler, then requests the filter options and the first page. The options
 * response builds four drop-down windows. A selection in any of them replaces one id list and
 * reloads from page 1. getKeyuanListData is the single loader for refresh, load-more, filter
 * changes and search. It shares page, isFlush and keyuanlist with all of them.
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

/**
 * 管理 - 客源
 */

public class KeyuanFragment extends BaseFragment {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.id_drop)
    LinearLayout idDrop;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;
    @BindView(R.id.iv_toolbar_other)
    ImageView ivToolbarOther;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_keyuan)
    RecyclerView rvKeyuan;

    /**
     * Built in initKeyuanRecycle over keyuanlist; both load paths call it, so the recycler must be
     * set up before any load.
     */
    private KeyuanAdapter keyuanAdapter;
    /**
     * True only while a pull-to-refresh is pending; flushIsComplete clears it as it ends the
     * refresh header, so the header is finished once.
     */
    private boolean isFlush;
    /**
     * Page numbers start at 1; load-more increments this before requesting, and loadMoreFailed
     * steps it back when that request fails.
     */
    private int page = 1;
    /**
     * Rows asked for per request; the end-of-data check in getKeyuanListData compares against the
     * literal 10, which equals this value.
     */
    private int limit = 10;
    /**
     * Search text returned by SeekActivity; it is sent with every later load, including load-more
     * and filter changes.
     */
    private String search = "";
    /**
     * Selected ids for each filter, replaced by the drop-down callbacks and sent joined by
     * Utils.getListToString; each stays empty until a selection is made.
     */
    List<String> yixiangIdList = new ArrayList<>();
    List<String> dengjiIdList = new ArrayList<>();
    List<String> laiyuanIdList = new ArrayList<>();
    List<String> zhuangtaiIdList = new ArrayList<>();
    /**
     * Rows loaded so far across all pages; the adapter is built on this same list, and item clicks
     * index into it by position.
     */
    List<AllKeyuanBean.DataBean.ListBean> keyuanlist = new ArrayList<>();
    /**
     * These windows stay null until the options request succeeds, and the drop-down click handler
     * checks for that.
     */
    private PupMySelectKeyuanPupwiodow yixiangWindow;
    private PupMySelectKeyuanPupwiodow laiyuanWinodw;
    private PupMySelectKeyuanPupwiodow zhuangtaiWinodw;
    private PupMySelectKeyuanPupwiodow rankWindow;
    /**
     * Overwritten from the "type_back" argument in onCreateView before initToolbar reads it.
     */
    private int typeBack = 1;//0: 没有头部view或回退按钮；1：有

    /**
     * Stores h as the "type_back" argument, which onCreateView reads back from getArguments(), so
     * the fragment is meant to be created here.
     */
    public static KeyuanFragment newInstance(int h) {
        Bundle args = new Bundle();
        KeyuanFragment fragment = new KeyuanFragment();
        args.putInt("type_back", h);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_keyuan, null);
        unbinder = ButterKnife.bind(this, inflate);
        user.getPersonnel_serial_number();
        typeBack = getArguments().getInt("type_back");
        initToolbar();
        // The adapter must exist before the loads start, because the list response handler and a
        // reset both use it.
        initKeyuanRecycle();
        // The options request and the first page request run independently; the filter headers do
        // nothing until the options arrive.
        getKeyuanOptionData();
        // Passing 1 loads page 1 without clearing, since keyuanlist is still empty at this point.
        getKeyuanListData(1);
        return inflate;
    }

    //获取客源选项数据
    private void getKeyuanOptionData() {
        // Shows the progress dialog on subscribe and closes it on every outcome. Code 0 builds one
        // window per option group; any other code goes to StateUtils with its message.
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
                .subscribe(response -> {
                    // The empty message keeps dismissLoadingDialog from touching a pending
                    // refresh.
                    dismissLoadingDialog("");
                    if (response.getCode() == 0) {
                        List<ItemKeyuanXuanxianBean> rank = response.getData().getRank();
                        List<ItemKeyuanXuanxianBean> yixiang = response.getData().getYixiang();
                        List<ItemKeyuanXuanxianBean> source = response.getData().getSource();
                        List<ItemKeyuanXuanxianBean> customer_status = response.getData().getCustomer_status();

                        // Each callback replaces its own id list with the new selection and
                        // reloads from page 1, so the request combines the latest choice with the
                        // other three lists as they stand.
                        rankWindow = new PupMySelectKeyuanPupwiodow(getContext(), rank, new PupMySelectKeyuanPupwiodow.Order() {
                            @Override
                            public void order(List<String> list) {
                                dengjiIdList.clear();
                                dengjiIdList.addAll(list);
                                getKeyuanListData(0);
                            }
                        });
                        yixiangWindow = new PupMySelectKeyuanPupwiodow(getContext(), yixiang, new PupMySelectKeyuanPupwiodow.Order() {
                            @Override
                            public void order(List<String> list) {
                                yixiangIdList.clear();
                                yixiangIdList.addAll(list);
                                getKeyuanListData(0);
                            }
                        });
                        laiyuanWinodw = new PupMySelectKeyuanPupwiodow(getContext(), source, new PupMySelectKeyuanPupwiodow.Order() {
                            @Override
                            public void order(List<String> list) {
                                laiyuanIdList.clear();
                                laiyuanIdList.addAll(list);
                                getKeyuanListData(0);
                            }
                        });
                        zhuangtaiWinodw = new PupMySelectKeyuanPupwiodow(getContext(), customer_status, new PupMySelectKeyuanPupwiodow.Order() {
                            @Override
                            public void order(List<String> list) {
                                zhuangtaiIdList.clear();
                                zhuangtaiIdList.addAll(list);
                                getKeyuanListData(0);
                            }
                        });
                    } else {
                        StateUtils.codeAnalysis(getContext(), response.getCode(), response.getMsg());
                    }
                }, throwable -> {
                    // The handled error text is passed on, and dismissLoadingDialog only acts on a
                    // refresh when that text is non-empty.
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * isRefresh == 0 resets: it clears the loaded rows and goes back to page 1. Refresh, filter
     * changes, search and refreshView use this. Any other value appends the current page, which
     * load-more has already advanced.
     */
    final void getKeyuanListData(int isRefresh) {
        if (isRefresh == 0) {
            keyuanlist.clear();
            // Notifying at once empties the screen while the new request is in flight, so stale
            // rows are not shown under the new filters.
            keyuanAdapter.notifyDataSetChanged();
            page = 1;
        }
        Api.getInstance().getGlAllKeyuan(page, limit, search, Utils.getListToString(yixiangIdList),
                Utils.getListToString(laiyuanIdList), Utils.getListToString(zhuangtaiIdList),
                Utils.getListToString(dengjiIdList))
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取全部客源数据");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissLoadingDialog("");
                    // Ends a pull-to-refresh as successful, but only if one is pending.
                    if (response.getCode() == 0) {
                        flushIsComplete(true);
                        List<AllKeyuanBean.DataBean.ListBean> list = response.getData().getList();
                        // A full page leaves load-more enabled, while fewer rows, or none, mark
                        // the end. Example: with 23 matching entries the pages hold 10, 10 and 3
                        // rows, and the third response calls loadMoreEnd.
                        if ((list != null) && (list.size() > 0)) {
                            if (list.size() < 10) {
                                keyuanlist.addAll(list);
                                // setNewData gets the same keyuanlist object the adapter was built
                                // on, so the adapter and click handlers keep one list.
                                keyuanAdapter.setNewData(keyuanlist);
                                keyuanAdapter.loadMoreEnd();
                            } else {
                                keyuanlist.addAll(list);
                                keyuanAdapter.setNewData(keyuanlist);
                                keyuanAdapter.loadMoreComplete();
                            }
                        } else {
                            // An empty page still re-sets the list (empty after a reset) and ends
                            // load-more, so the adapter stops asking for more.
                            keyuanAdapter.setNewData(keyuanlist);
                            keyuanAdapter.loadMoreEnd();
                        }
                    } else {
                        // A non-zero code ends a pending refresh as failed and rolls back a failed
                        // load-more page before reporting the code.
                        flushIsComplete(false);
                        loadMoreFailed(isRefresh);
                        StateUtils.codeAnalysis(getContext(), response.getCode(), response.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                    // Network errors roll back a load-more page the same way a non-zero code does.
                    loadMoreFailed(isRefresh);
                });
    }

    /**
     * Only undoes a load-more (isRefresh != 0) beyond page 1. Page steps back so the next
     * load-more asks for the same page again. Example: loading page 3 fails, so page returns to 2,
     * and the retry increments it back to 3. A failed reset or the first page-1 load is left as
     * is.
     */
    private void loadMoreFailed(int isRefresh) {
        if (isRefresh != 0 && page > 1) {
            page = page - 1;
            keyuanAdapter.loadMoreFail();
        }
    }

    //初始化客源rv
    private void initKeyuanRecycle() {
        rvKeyuan.setLayoutManager(new LinearLayoutManager(getContext()));
        keyuanAdapter = new KeyuanAdapter(R.layout.gl_item_keyuan, keyuanlist);
        rvKeyuan.setAdapter(keyuanAdapter);

        //点击某项
        keyuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes keyuanlist, which is the adapter's own data, so it picks the
                // tapped row's customer number; type 1 is passed to the details screen.
                startActivity(new Intent(getContext(), KehuDetailsActivity.class).putExtra("customer_number", keyuanlist.get(position).getCustomer_number()).putExtra("type", 1));
            }
        });

        //拨打电话
        keyuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A child click shows the row's mobile number in a dialog, and dialing happens
                // only if the user presses the positive button.
                new TakeOrderDialog(getContext())
                        .builder()
                        .setTitle(keyuanlist.get(position).getMobile())
                        .setNegativeButton()
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//拨打电话
                                // ACTION_DIAL opens the dialer with the number filled in; it does
                                // not place the call by itself.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + keyuanlist.get(position).getMobile());
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        });

        keyuanAdapter.setLoadMoreView(new CustomLoadMoreView());
        keyuanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; loadMoreFailed moves it back if the
                // request fails.
                page = page + 1;
                getKeyuanListData(1);
            }
        }, rvKeyuan);

        // The adapter shows this view when it has no rows, for example after filters match
        // nothing.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView id_msg = emptyView.findViewById(R.id.id_msg);
        id_msg.setText("未筛选到指定信息");
        keyuanAdapter.setEmptyView(emptyView);

        //刷新
        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks this load as a pull-to-refresh so that flushIsComplete, or a failed
                // dismissLoadingDialog, can end the header.
                isFlush = true;
                getKeyuanListData(0);
            }
        });
        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar icon is selected when the shared unread count MessageWeiduBean.weiduCount is
        // zero or less. This is checked again on every resume.
        ivToolbarOther.setSelected(MessageWeiduBean.weiduCount <= 0);
        // Users whose role is UserBean.CHAOJI don't see the add button; the check runs on each
        // resume.
        tvSubmit.setVisibility(user.getJuese() == UserBean.CHAOJI ? View.GONE : View.VISIBLE);
        toolbarTitle.setText("客源");
    }

    private void initToolbar() {
        // With typeBack 0 the whole toolbar is hidden, though the search icon below is still set
        // up.
        if (typeBack == 0) {
            toolbar.setVisibility(View.GONE);
        }
        ivToolbarOther.setVisibility(View.VISIBLE);
        ivToolbarOther.setPadding(0, 0, 10, 0);
        ivToolbarOther.setImageResource(R.drawable.ico_search);
        ivToolbarOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                跳转客源搜索页面
                getActivity().startActivityForResult(new Intent(getContext(), SeekActivity.class).putExtra(SeekActivity.SEEK_FLAG, SeekActivity.KEYUAN), SeekActivity.KEYUAN);
            }
        });
    }

    @Override
    public void showLoadingDialog(String string) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String string) {
        closeProgressDialog();
        // Only error paths pass a non-empty message, and then a pending refresh is ended as
        // failed; success paths pass "" and end it through flushIsComplete instead.
        if (string.length() > 0) {
            if (isFlush) {
                flushIsComplete(false);
            }
        }
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked() {
        startActivity(new Intent(getContext(), AddKeyuanActivity.class));
    }

    /**
     * Each header opens its window under idDrop; a tap before the options arrive finds a null
     * window and does nothing.
     */
    @OnClick({R.id.ll_drop1, R.id.ll_drop2, R.id.ll_drop3, R.id.ll_drop4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_drop1://级别
                if (rankWindow != null) {
                    rankWindow.showAsDropDown(idDrop);
                }
                break;
            case R.id.ll_drop2://意向
                if (yixiangWindow != null) {
                    yixiangWindow.showAsDropDown(idDrop);
                }
                break;
            case R.id.ll_drop3://来源
                if (laiyuanWinodw != null) {
                    laiyuanWinodw.showAsDropDown(idDrop);
                }
                break;
            case R.id.ll_drop4://状态
                if (zhuangtaiWinodw != null) {
                    zhuangtaiWinodw.showAsDropDown(idDrop);
                }
                break;
        }
    }

    /**
     * Does nothing unless a pull-to-refresh is pending, so load-more and filter loads never touch
     * the header. isFlush is cleared first, so a second call does nothing.
     */
    public void flushIsComplete(boolean complete) {
        if (isFlush) {
            isFlush = false;
            if (complete) {
                id_smart_refresh.finishRefresh();
            } else {
                // Passing false reports the refresh as failed to SmartRefreshLayout.
                id_smart_refresh.finishRefresh(complete);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen with request code KEYUAN is handled. Its
        // "search" extra replaces the search text, and the list reloads from page 1 with the
        // current filters.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == SeekActivity.KEYUAN)) {
            search = data.getStringExtra("search");
            getKeyuanListData(0);
        }
    }

    /**
     * Public way to reload from page 1, keeping the current search text and filters.
     */
    public void refreshView() {
        getKeyuanListData(0);
    }
}
