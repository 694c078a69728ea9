/*
 * Shows a paged bounty list in a RecyclerView with pull-to-refresh and load-more, and opens
 * BountyDetailsActivity for a tapped row. onCreateView binds views, builds the adapter around
 * shoucangList, fills the request map and loads page 1. Load-more, refresh and onActivityResult
 * all go back through getBountyData, which appends each response to shoucangList and sets the
 * adapter's load-more state. The page number lives both in page and as text in map, and each path
 * that changes one also writes the other before requesting. newInstance hands out one shared
 * instance, and onDestroy releases it.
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

//悬赏列表
public class MyBountyFragment2 extends BaseFragment  {
    @BindView(R.id.rv_bounty)
    RecyclerView rvBounty;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;

    private static final String TAG = "XingfangShoucangFragmen";

    /**
     * Holds the instance shared by newInstance; it returns to null only when that same instance is
     * destroyed.
     */
    private static MyBountyFragment2 fragment;
    //Fragment默认构造方法
    public MyBountyFragment2() {

    }

    //获取Fragment单例对象
    public static MyBountyFragment2 newInstance() {
        // Returns one shared instance until it is destroyed, so every caller gets the same
        // fragment with its page, map and list state.
        if(fragment==null){
            fragment = new MyBountyFragment2();
        }
        return fragment;
    }

    /**
     * 1-based page number of the last page requested; it is mirrored into map as text.
     */
    private int page = 1;
    /**
     * Page size, and also the threshold below which a response is treated as the last page.
     */
    private int limit = 10;
    /**
     * Set when a pull-to-refresh starts so flushIsComplete knows a refresh header is waiting to be
     * finished.
     */
    private boolean isFlush;
    private List<BountyBean> shoucangList;//保存悬赏列表中的项目信息
    private MyBountyListAdapter bountyListAdapter;
    /**
     * Request parameters sent with every list call; the request reads page from here, so it must
     * be rewritten whenever page changes.
     */
    private HashMap<String, String> map;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_bounty, null);
        // Binding has to come first because initBountyRecycle uses rvBounty and id_smart_refresh.
        unbinder = ButterKnife.bind(this, view);

        // Creates shoucangList and the adapter, which getBountyData(0) below clears and notifies;
        // loading before this would find them null.
        initBountyRecycle();
        //获取悬赏列表
        map = new HashMap<>();
        map.put("is_me","2");
        map.put("type", "all");
        map.put("limit", limit+"");
        map.put("page",page+"");
        getBountyData(0);

        return view;
    }

    //获取悬赏数据，falg为0时从第一页重新加载
    private void getBountyData(int falg) {
        // A reload empties the list and resets page to 1 in both the field and map, so the request
        // fetches the first page.
        if(falg==0){
            shoucangList.clear();
            bountyListAdapter.notifyDataSetChanged();
            page=1;
            map.put("page",page+"");
        }
        Api.getInstance().getBountyList(map)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // showLoadingDialog is empty in this class, so nothing appears for this
                        // escaped message.
                        showLoadingDialog("\u60ac\u8d4f\u5217\u8868");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            // An empty code means success to dismissLoadingDialog, so no toast is
                            // shown.
                            dismissLoadingDialog("");
                            if (bean.getCode()==0) {
                                flushIsComplete(true);
                                List<BountyBean> list2 = bean.getData().getList();
                                if (list2 != null && list2.size() > 0) {
                                    // A short page means no more data. With limit 10, a response
                                    // of 7 rows appends them and calls loadMoreEnd, while exactly
                                    // 10 rows calls loadMoreComplete so the next scroll to the end
                                    // asks for page 2.
                                    if(list2.size()<limit){
                                        shoucangList.addAll(list2);
                                        bountyListAdapter.setNewData(shoucangList);
                                        bountyListAdapter.loadMoreEnd();
                                    }else{
                                        shoucangList.addAll(list2);
                                        bountyListAdapter.setNewData(shoucangList);
                                        //设置再次可以下拉加载更多
                                        bountyListAdapter.loadMoreComplete();
                                    }
                                } else {
                                    // With no rows, the existing list is kept and load-more is
                                    // switched off.
                                    bountyListAdapter.setNewData(shoucangList);
                                    //设置不再加载
                                    bountyListAdapter.loadMoreEnd();
                                }
                            }else{
                                // A non-zero code fails any pending refresh, rolls back a
                                // load-more page, and passes code and message to StateUtils.
                                flushIsComplete(false);
                                loadMoreFailed(falg);
                                StateUtils.codeAnalysis(getContext(),bean.getCode(),bean.getMsg());
                            }

                        }, e -> {
                            // Request errors toast the helper's text and roll back a load-more
                            // page the same way.
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                            loadMoreFailed(falg);
                        });
    }

    /**
     * Only a load-more (falg not 0) past the first page is undone. A failed request for page 3
     * sets page and map back to 2 and puts the adapter's footer into its failed state; a failed
     * reload changes nothing.
     */
    private void loadMoreFailed(int falg) {
        if (falg != 0 && page > 1) {
            page--;
            map.put("page",page+"");
            bountyListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing only when this is the shared instance keeps an older instance's destruction
        // from dropping a newer one.
        if (fragment == this) {
            fragment = null;
        }
    }

    //初始化悬赏列表
    private void initBountyRecycle() {
        rvBounty.setLayoutManager(new LinearLayoutManager(getContext()));
        shoucangList = new ArrayList<>();
        bountyListAdapter = new MyBountyListAdapter(R.layout.item_my_bounty, shoucangList, false);
        rvBounty.setAdapter(bountyListAdapter);
        bountyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes shoucangList, the same list the adapter displays.
                startActivity(new Intent(getContext(), BountyDetailsActivity.class)
                        .putExtra("bounty_id", shoucangList.get(position).getId()));
            }
        });
//加载更多监听
        bountyListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Fires when the list is scrolled to its end while load-more is enabled. page is advanced
        // and written to map before the request, and loadMoreFailed undoes it if the request
        // fails.
        bountyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                map.put("page",page+"");
                getBountyData(1);
            }
        }, rvBounty);

        //设置空视图
        View view =  LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty,null);
        TextView textView = view.findViewById(R.id.id_msg);
        textView.setText("\u6682\u65e0\u60ac\u8d4f\u5185\u5bb9");
        // The adapter shows this view, with its escaped placeholder text, while shoucangList is
        // empty.
        bountyListAdapter.setEmptyView(view);
        //为刷新控件配置监听
        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Set before loading so the response can finish the refresh header through
                // flushIsComplete.
                isFlush = true;
                shoucangList.clear();
                getBountyData(0);
            }
        });

        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(getContext()));
    }

    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void dismissLoadingDialog(String code) {
        // A non-empty code is error text: it is toasted, and a pending refresh is finished as
        // failed.
        closeProgressDialog();
        if(code.length()>0){

            ToastUtils.show("\u8bf7\u6c42\u5931\u8d25"+code);
            if(isFlush){
                flushIsComplete(false);
            }
        }

    }
    //刷新完成判断
    public void flushIsComplete(boolean compelete){
        // Acts at most once per refresh because isFlush is cleared first; with compelete false,
        // the header ends in its failed state.
        if(isFlush){
            isFlush = false;
            if(compelete){
                id_smart_refresh.finishRefresh();
            }else{
                id_smart_refresh.finishRefresh(compelete);
            }
        }
    }

    //请求码为123时从第一页重新加载列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is emptied and reloaded from page 1. map is null only before onCreateView has
        // run. Passing 1 with page already at 1 means a failure leaves page unchanged, since
        // loadMoreFailed only rolls back past page 1.
        if (requestCode == MyBountyActivity.CODE_ADD_BOUNTY_REQUEST) {
            if (map != null) {
                shoucangList.clear();
                page = 1;
                map.put("page",page+"");
                getBountyData(1);
            }

        }
    }


}
