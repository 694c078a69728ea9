/*
 * Lists the current user's bounties page by page, with pull-to-refresh, load-more, and row taps
 * that open BountyDetailsActivity. getBountyData takes a flag: 0 starts over from page 1 with an
 * empty list, and any other value appends the next page. page, shoucangList and isFlush are shared
 * by the refresh listener, the load-more listener and the response handlers. Views are set up in
 * onViewCreated, after ButterKnife binds them in onCreateView, and the first page is requested
 * there. onActivityResult starts a refresh when the request code is
 * MyBountyActivity.CODE_ADD_BOUNTY_REQUEST.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.bounty.BountyDetailsActivity;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyBean;
import veldetor.agent.room.personal.ui.activity.wode.MyBountyActivity;
import veldetor.agent.room.personal.ui.fragment.wode.adapter.MyBountyListAdapter;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyBountyFragment1 extends BaseFragment {
    @BindView(R.id.rv_bounty)
    RecyclerView rvBounty;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;

    private MyBountyListAdapter bountyListAdapter;
    /**
     * The one list given to MyBountyListAdapter; pages are appended to it, and it is cleared on
     * each flag 0 load.
     */
    private List<BountyBean> shoucangList;
    private int page=1,limit=10;
    /**
     * Query parameters for getBountyList, rebuilt on every call.
     */
    private HashMap<String, String> map;

    /**
     * Not assigned; newInstance returns a new object on each call.
     */
    private static MyBountyFragment1 fragment;
    private static final String TAG = "XingfangShoucangFragmen";
    /**
     * True only while a pull-to-refresh waits for its response; cleared by flushIsComplete.
     */
    private boolean isFlush;

    public static MyBountyFragment1 newInstance() {
        return new MyBountyFragment1();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_bounty, null);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBountyRecycle();
        // Flag 0 makes this first load reset page and the list.
        getBountyData(0);
    }

    private void getBountyData(int flag) {
        // A fresh load empties the list, notifies the adapter and resets page to 1 before the
        // query is built from page.
        if (flag == 0) {
            shoucangList.clear();
            bountyListAdapter.notifyDataSetChanged();
            page = 1;
        }

        // type is fixed to me. With limit 10 and page 3, the query asks for the third block of 10
        // rows.
        map = new HashMap<>();
        map.put("type", "me");
        map.put("limit", limit + "");
        map.put("page", page + "");
        // The progress dialog opens in doOnSubscribe, and results are observed on the main thread
        // so the adapter can be updated.
        Api.getInstance().getBountyList(map).compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("悬赏列表");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // A successful response finishes a pending pull-to-refresh.
                        flushIsComplete(true);
                        List<BountyBean> tempList = bean.getData().getList();
                        if (tempList != null&&tempList.size()>0){
                            // With limit 10, a page of 4 rows ends paging through loadMoreEnd. A
                            // page of 10 rows calls loadMoreComplete, so the next scroll to the
                            // bottom triggers page + 1.
                            if (tempList.size()<limit) {
                                shoucangList.addAll(tempList);
                                bountyListAdapter.setNewData(shoucangList);
                                bountyListAdapter.loadMoreEnd();
                            }else {
                                shoucangList.addAll(tempList);
                                bountyListAdapter.setNewData(shoucangList);
                                bountyListAdapter.loadMoreComplete();
                            }
                        } else {//判断是否到底
                            // A null or empty page adds nothing and ends paging; on a first load
                            // the empty view set in initBountyRecycle appears.
                            bountyListAdapter.setNewData(shoucangList);
                            bountyListAdapter.loadMoreEnd();
                        }
                    } else {
                        // On a non-zero code a pending refresh ends as failed. For a load-more,
                        // page is stepped back so the next attempt asks for the same page.
                        flushIsComplete(false);
                        if (flag != 0) {
                            page--;
                            bountyListAdapter.loadMoreFail();
                        }
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String err = ExceptionHelper.handleException(throwable);
                        dismissLoadingDialog(err);
                        // Only load-more failures roll back page and mark the footer failed; a
                        // flag 0 failure leaves page at 1.
                        if (flag != 0) {
                            page--;
                            bountyListAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void initBountyRecycle() {
        rvBounty.setLayoutManager(new LinearLayoutManager(getContext()));
        // shoucangList is created here, so getBountyData must not run before this method.
        shoucangList = new ArrayList<>();
        bountyListAdapter = new MyBountyListAdapter(R.layout.item_my_bounty, shoucangList, true);
        rvBounty.setAdapter(bountyListAdapter);
        bountyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's id under the bounty_id extra.
                startActivity(new Intent(getContext(), BountyDetailsActivity.class).putExtra("bounty_id", shoucangList.get(position).getId()));
            }
        });

        bountyListAdapter.setLoadMoreView(new CustomLoadMoreView());
        bountyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request. getBountyData(1) keeps the list and page as
                // they are, and lowers page again if the request fails.
                page++;
                map.put("page", page + "");
                getBountyData(1);
            }
        }, rvBounty);

        View empty_view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        ((TextView) empty_view.findViewById(R.id.id_msg)).setText("暂无悬赏内容");
        // The adapter shows this view whenever the list has no rows.
        bountyListAdapter.setEmptyView(empty_view);

        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // isFlush is set before the load so the response handlers end the refresh
                // animation. The list is cleared and page reset here, then flag 0 clears and
                // resets once more inside getBountyData.
                isFlush = true;
                shoucangList.clear();
                page = 1;
                getBountyData(0);
            }
        });
        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(getContext()));
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String err) {
        // An empty err means success. Otherwise the text is toasted and any pending refresh is
        // ended as failed.
        closeProgressDialog();
        if (err.length() > 0) {
            ToastUtils.show("请求失败" + err);
            if (isFlush) flushIsComplete(false);
        }
    }

    /**
     * Runs only while isFlush is set and clears it first, so each refresh is finished once. true
     * closes the header normally, and false reports a failed refresh.
     */
    public void flushIsComplete(boolean issuccess) {
        if (isFlush) {
            isFlush = false;
            if (issuccess) {
                id_smart_refresh.finishRefresh();
            } else {
                id_smart_refresh.finishRefresh(issuccess);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for this request starts autoRefresh, which shows the header and fires
        // the OnRefreshListener from initBountyRecycle, reloading from page 1.
        if (requestCode == MyBountyActivity.CODE_ADD_BOUNTY_REQUEST) {
            id_smart_refresh.autoRefresh();
        }
    }
}
