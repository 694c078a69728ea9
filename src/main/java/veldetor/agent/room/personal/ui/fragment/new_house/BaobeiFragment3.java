/*
 * Lists report records for a new-house listing in pages, with pull-to-refresh, load-more paging
 * and a tap-through to a details screen. Load-more raises page and refresh resets it to 1 and
 * clears daikanList; both then call getDaikanListData. Each reply is appended to daikanList, the
 * list the adapter was built on, and tells the adapter whether more pages remain. The isFlush flag
 * ties a refresh gesture to the request it starts, so that flushIsComplete stops the header once.
 */
package veldetor.agent.room.personal.ui.fragment.new_house;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.new_house.BaobeiDetailsActivity;
import veldetor.agent.room.personal.ui.activity.new_house.NewHouseBaobeiListActivity;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.BaobeiListAdapter;
import veldetor.agent.room.personal.ui.activity.new_house.model.BaobeiListBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.ItemBaobeiBean;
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
import java.util.List;

public class BaobeiFragment3 extends BaseFragment {

    @BindView(R.id.rv_daikan)
    RecyclerView rvDaikan;

    /**
     * 1-based page number sent with each request; raised before a load-more and lowered again when
     * that load fails.
     */
    private int page = 1;
    private int limit = 10;
    private boolean isFlush;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;
    /**
     * Rows of every page loaded since the last refresh; the click handler indexes it by adapter
     * position.
     */
    List<ItemBaobeiBean> daikanList = new ArrayList<>();
    private BaobeiListAdapter myBaobeiAdapter;


    public static BaobeiFragment3 newInstance() {
        return new BaobeiFragment3();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_house_baobei, null);
        // Binding comes first because initDaikanRecycle uses the bound views, and the adapter must
        // exist before getDaikanListData, whose callbacks call it.
        unbinder = ButterKnife.bind(this, view);
        initDaikanRecycle();
        getDaikanListData();
        return view;
    }
    /**
     * Role 1 is sent unless the user's role equals UserBean.CHAOJI, in which case 2 is sent; the
     * cast requires the host to be NewHouseBaobeiListActivity.
     */
    private void getDaikanListData() {
        int juese = 1;
        if (user.getJuese() == UserBean.CHAOJI) {
            juese = 2;
        }
        NewHouseBaobeiListActivity activity = (NewHouseBaobeiListActivity) getActivity();
        Api.getInstance().getBaobeiList(2,juese,page,limit,activity.getSerial_number_quarters())
                .compose(RxScheduler.<BaobeiListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("我的报备");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        flushIsComplete(true);
                        List<ItemBaobeiBean> list = bean.getData().getList();
                        if (list != null && list.size() > 0) {
                            // A page shorter than 10 rows is taken as the last one: a reply of 7
                            // rows is appended and loadMoreEnd is called, while 10 rows calls
                            // loadMoreComplete so scrolling can request page + 1.
                            if (list.size() < 10) {//如果小于10
                                daikanList.addAll(list);
                                myBaobeiAdapter.setNewData(daikanList);
                                myBaobeiAdapter.loadMoreEnd();
                            } else {//不小于10
                                daikanList.addAll(list);
                                myBaobeiAdapter.setNewData(daikanList);
                                myBaobeiAdapter.loadMoreComplete();
                            }
                        } else {//没有数据
                            // An empty page ends paging; during a refresh the header finishes with
                            // a false result, and the adapter gets the current list so its empty
                            // view can show.
                            flushIsComplete(false);
                            myBaobeiAdapter.setNewData(daikanList);
                            myBaobeiAdapter.loadMoreEnd();
                        }
                    } else {
                        // On a non-zero code the page is rolled back so the next load-more asks
                        // for the same page again: a failed page 3 leaves page at 2, and the next
                        // scroll raises it to 3 again. Page 1 is never lowered.
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        flushIsComplete(false);
                        if (page > 1) {
                            page = page - 1;
                        }
                        myBaobeiAdapter.loadMoreFail();
                    }
                }, e -> {
                    // A transport error finishes an active refresh as failed through
                    // dismissLoadingDialog when the handled message is non-empty, then rolls the
                    // page back as above.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    if (page > 1) {
                        page = page - 1;
                    }
                    myBaobeiAdapter.loadMoreFail();
                });
    }
    private void initDaikanRecycle() {
        rvDaikan.setLayoutManager(new LinearLayoutManager(getContext()));
        myBaobeiAdapter = new BaobeiListAdapter(R.layout.item_baobei_child, daikanList);
        rvDaikan.setAdapter(myBaobeiAdapter);

        myBaobeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_start_details:
                        // The row's id goes to the details screen under the key "id".
                        startActivity(new Intent(getActivity(),BaobeiDetailsActivity.class).putExtra("id",daikanList.get(position).getId()));
                        break;
                }
            }
        });

        myBaobeiAdapter.setLoadMoreView(new CustomLoadMoreView());
        myBaobeiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page = page + 1;
                getDaikanListData();
            }
        }, rvDaikan);

        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request removes the old rows at once; the list
                // is then filled from page 1.
                isFlush = true;
                page = 1;
                daikanList.clear();
                myBaobeiAdapter.notifyDataSetChanged();
                getDaikanListData();
            }
        });
        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(getContext()));
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView msg = view1.findViewById(R.id.id_msg);
        msg.setText("暂无报备信息");
        myBaobeiAdapter.setEmptyView(view1);
    }


    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String loadErrMsg) {
        closeProgressDialog();
        // Success paths pass an empty string, so only a non-empty error message during a refresh
        // finishes it here.
        if (loadErrMsg.length() > 0 && isFlush) {
            flushIsComplete(false);
        }
    }

    /**
     * Acts only while a refresh is pending and clears isFlush first, so later calls for the same
     * request do nothing; false is passed to finishRefresh as the result.
     */
    public void flushIsComplete(boolean result) {
        if (isFlush) {
            isFlush = false;
            if (result) {
                id_smart_refresh.finishRefresh();
            } else {
                id_smart_refresh.finishRefresh(result);
            }
        }
    }
}
