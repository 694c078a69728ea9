/*
 * Shows a paged list of bounties from the server, with pull-to-refresh, load-more and a button
 * that opens PushBountyActivity. onCreate binds the views, sets up the list and loads page 1.
 * Every load goes through getBountyData, which sends the shared query map and appends the returned
 * items to shoucangList, the list the adapter was built with. The page counter and the map's page
 * entry move together: load-more raises both, a failed load-more rolls both back, and a reload
 * (flush 0) clears the list and resets both to 1. isFlush tracks an active pull-to-refresh, so
 * flushIsComplete closes its header only once.
 */
package veldetor.agent.room.personal.ui.activity.bounty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.bounty.adapter.BountyListAdapter;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyBean;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyListBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BountyListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_bounty)
    RecyclerView rvBounty;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;


    /**
     * Backing list for the adapter and for item clicks, which read it by position; loads append to
     * it and reloads clear it.
     */
    private List<BountyBean> shoucangList;
    private BountyListAdapter bountyListAdapter;
    /**
     * Query parameters for every request: type stays all, limit is 10, and page is rewritten
     * whenever the page field changes.
     */
    private HashMap<String, String> map;
    /**
     * Page number starting at 1, kept equal to the map's page entry.
     */
    private int page = 1;
    private int limit = 10;
    //下拉刷新进行中
    private boolean isFlush;
    /**
     * Holds every list request so onDestroy can dispose of them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Request code for PushBountyActivity, checked again in onActivityResult.
     */
    public static final int XUAN_SANG_JIE_SAO = 2140;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_bounty_list);
        StatusBarCompat.setStatusBarColor(this, getResources()
                .getColor(R.color.white), true);
        // Views are bound before initToolbar and initBountyRecycle, because both use the bound
        // fields.
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initBountyRecycle();
        map = new HashMap<>();
        map.put("type", "all");
        map.put("limit", limit + "");
        map.put("page", page + "");
        // The first request asks for page 1 with flush 1, so nothing is cleared; if it fails, page
        // is already 1 and no rollback happens.
        getBountyData(1);
    }

    /**
     * flush 0 means reload from the start: the list is emptied and page is reset to 1 before the
     * request. Any other value keeps the list and requests the page already in the map, as
     * load-more and the first load do. The request runs on the io scheduler, and its result is
     * handled on the main thread.
     */
    private void getBountyData(final int flush) {
        if (flush == 0) {
            shoucangList.clear();
            page = 1;
            map.put("page", page + "");
        }
        disposables.add(Api.getInstance().getBountyList(map)
                .compose(RxScheduler.<BountyListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("悬赏列表");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BountyListBean>() {
                    @Override
                    public void accept(BountyListBean bounty) throws Exception {
                        dismissLoadingDialog("");
                        // Ends a pull-to-refresh as successful or failed according to the response
                        // code; when no refresh is running this does nothing.
                        flushIsComplete(bounty.getCode() == 0);
                        if (bounty.getCode() == 0) {
                            List<BountyBean> list = bounty.getData().getList();
                            if (list != null && list.size() > 0) {
                                // A page shorter than 10 items, the limit sent, is taken as the
                                // last page, so load-more is switched off; a full page leaves it
                                // on. For example, 25 bounties arrive as 10, 10 and 5, and the
                                // third load ends the list.
                                if (list.size() < 10) {
                                    shoucangList.addAll(list);
                                    bountyListAdapter.setNewData(shoucangList);
                                    bountyListAdapter.loadMoreEnd();
                                } else {
                                    shoucangList.addAll(list);
                                    bountyListAdapter.setNewData(shoucangList);
                                    bountyListAdapter.loadMoreComplete();
                                }
                            } else {
                                // An empty page still hands shoucangList to the adapter, so the
                                // empty view set in initBountyRecycle can appear when the list has
                                // no rows, and load-more is ended.
                                bountyListAdapter.setNewData(shoucangList);
                                bountyListAdapter.loadMoreEnd();
                            }
                        } else {
                            flushIsComplete(false);
                            // A failed load-more gives back its page number, then the code and
                            // message are passed to StateUtils for handling.
                            markLoadMoreFailed(flush);
                            StateUtils.codeAnalysis(BountyListActivity.this, bounty.getCode(), bounty.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and other errors close the dialog with a message from
                        // ExceptionHelper; dismissLoadingDialog then shows it as a toast and ends
                        // any running refresh as failed.
                        dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                        markLoadMoreFailed(flush);
                    }
                }));
    }

    /**
     * Undoes the page++ of a load-more whose request failed, so the next load-more asks for the
     * same page again: page 3 fails, page goes back to 2, and the retry requests 3 again. Reloads
     * (flush 0) and page 1 are left alone, and the adapter switches to its load-more-failed state.
     */
    private void markLoadMoreFailed(int flush) {
        if (flush != 0 && page > 1) {
            page--;
            map.put("page", page + "");
            bountyListAdapter.loadMoreFail();
        }
    }

    private void initBountyRecycle() {
        rvBounty.setLayoutManager(new LinearLayoutManager(this));
        shoucangList = new ArrayList<>();
        // The adapter is built over shoucangList, so appending to that list and calling setNewData
        // with it updates the rows shown.
        bountyListAdapter = new BountyListAdapter(R.layout.item_bounty, shoucangList);
        rvBounty.setAdapter(this.bountyListAdapter);
        bountyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, passing the row's id under the extra
                // key bounty_id.
                startActivity(new Intent(BountyListActivity.this,
                        BountyDetailsActivity.class).putExtra("bounty_id", shoucangList.get(position).getId()));
            }
        });
        bountyListAdapter.setLoadMoreView(new CustomLoadMoreView());
        bountyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page and the map together before loading with flush 1, so the new
                // items are appended to the existing ones.
                page++;
                map.put("page", page + "");
                getBountyData(1);

            }
        }, rvBounty);
        // Inflated without a parent and handed to the adapter, which shows it when there are no
        // rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        ((TextView) emptyView.findViewById(R.id.id_msg)).setText("暂无悬赏内容");
        bountyListAdapter.setEmptyView(emptyView);
        //下拉刷新
        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks the refresh as active before the reload, so the response can close the
                // header through flushIsComplete.
                isFlush = true;
                // 将页数重置为1
                shoucangList.clear();
                getBountyData(0);
            }
        });
        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(this));
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("赏金猎人");
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored; only the progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty message means success and closes the dialog silently. Any other text is an
        // error: it is shown as a toast and also ends an active pull-to-refresh as failed.
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败" + msg, Toast.LENGTH_SHORT).show();
            if (isFlush) {
                flushIsComplete(false);
            }
        }
    }


    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // Opens PushBountyActivity and waits for its return under XUAN_SANG_JIE_SAO.
        startActivityForResult(new Intent(this, PushBountyActivity.class), XUAN_SANG_JIE_SAO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from PushBountyActivity, whatever its result code, reloads the list from page
        // 1.
        switch (requestCode) {
            case XUAN_SANG_JIE_SAO:
                getBountyData(0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests so their callbacks do not touch views or dialogs after the
        // activity is gone.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Only the first call after a refresh starts does anything, because that call clears isFlush;
     * finishRefresh(false) marks the refresh as failed in the header.
     */
    public void flushIsComplete(boolean isSuccess) {
        //只在下拉刷新进行中时结束刷新
        if (isFlush) {
            isFlush = false;
            if (isSuccess) {
                id_smart_refresh.finishRefresh();
            } else {
                id_smart_refresh.finishRefresh(isSuccess);
            }
        }
    }
}
