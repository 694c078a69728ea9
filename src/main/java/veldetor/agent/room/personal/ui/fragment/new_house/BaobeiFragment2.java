/*
 * Shows a second paged list of ItemBaobeiBean records with pull-to-refresh and load-more, and
 * differs from BaobeiFragment1 only in sending 3 as the request's first argument and in how
 * failures are handled. onCreateView binds the views, sets up the adapter and listeners, then
 * fetches page 1. Each response appends into daikanList, the list the adapter was built with. The
 * isFlush flag links a response to the refresh header so it is finished once per pull. The host
 * must be a NewHouseBaobeiListActivity, because the request casts getActivity() to it.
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

public class BaobeiFragment2 extends BaseFragment {
    @BindView(R.id.rv_daikan)
    RecyclerView rvDaikan;
    private BaobeiListAdapter myBaobeiAdapter;

    /**
     * Starts at 1. Load-more raises it before requesting, and a failed request lowers it again, so
     * the next load-more asks for the same page.
     */
    private int page = 1; // 当前页码
    private int limit = 10; // 每页显示条数
    /**
     * Holds every row loaded since the last refresh; item clicks read ids from it by position, so
     * it must match what the adapter shows.
     */
    List<ItemBaobeiBean> daikanList = new ArrayList<>();
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;

    /**
     * True from a pull until flushIsComplete first runs and clears it, so the refresh header is
     * finished exactly once.
     */
    private boolean isFlush;  //是否下拉刷新


    public static BaobeiFragment2 newInstance() {
        BaobeiFragment2 fragment = new BaobeiFragment2();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_house_baobei, null);
        // Binding has to come before initDaikanRecycle, which uses both bound fields, and the
        // first request comes after it so the adapter exists when data returns.
        unbinder = ButterKnife.bind(this, view);

        initDaikanRecycle();
        getDaikanListData();

        return view;
    }

    private void getDaikanListData() {
        int juese = 1;
        if (user.getJuese() == UserBean.CHAOJI) {
            juese = 2;
        }
        NewHouseBaobeiListActivity activity = (NewHouseBaobeiListActivity) getActivity();
        // The leading 3 is what sets this list apart from BaobeiFragment1, which sends 1; the
        // serial number comes from the hosting activity.
        Api.getInstance().getBaobeiList(3, juese, page, limit, activity.getSerial_number_quarters()).compose(RxScheduler.<BaobeiListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when subscribe is called, before the request, so the progress
                        // dialog covers the whole fetch.
                        showLoadingDialog("我的报备");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty message means the refresh header is not touched here; the
                    // flushIsComplete calls below settle it.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        flushIsComplete(true);
                        List<ItemBaobeiBean> daikanBeanList = bean.getData().getList();
                        if (daikanBeanList != null && daikanBeanList.size() > 0) {
                            // Fewer than 10 rows means this was the last page. With limit 10, 4
                            // rows call loadMoreEnd, while 10 rows call loadMoreComplete so that
                            // scrolling can ask for page + 1. The 10 is a literal and does not
                            // follow limit.
                            if (daikanBeanList.size() < 10) {
                                daikanList.addAll(daikanBeanList);
                                myBaobeiAdapter.setNewData(daikanList);
                                myBaobeiAdapter.loadMoreEnd();
                            } else {
                                daikanList.addAll(daikanBeanList);
                                myBaobeiAdapter.setNewData(daikanList);
                                myBaobeiAdapter.loadMoreComplete();
                            }
                        } else {
                            // A null or empty page ends paging without adding rows; right after a
                            // refresh the list stays empty and the empty view is shown.
                            flushIsComplete(false);
                            myBaobeiAdapter.setNewData(daikanList);
                            myBaobeiAdapter.loadMoreEnd();
                        }
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        flushIsComplete(false);
                        // Only a load-more can have page above 1, so this lowers it back by one;
                        // unlike BaobeiFragment1, loadMoreFail runs whatever the page.
                        if (page > 1) {
                            page -= 1;
                        }
                        myBaobeiAdapter.loadMoreFail();
                    }
                }, e -> {
                    // A non-empty error text lets dismissLoadingDialog end an active refresh as
                    // failed.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    if (page > 1) {
                        page -= 1;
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
                if (view.getId() == R.id.tv_start_details) {
                    startActivity(new Intent(getActivity(), BaobeiDetailsActivity.class).putExtra("id", daikanList.get(position).getId()));
                }
            }
        });

        myBaobeiAdapter.setLoadMoreView(new CustomLoadMoreView());
        myBaobeiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before requesting, and lowered again by either failure path.
                page += 1;
                getDaikanListData();
            }
        }, rvDaikan);

        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isFlush = true;
                // Page 1 and an empty list make the response rebuild everything;
                // notifyDataSetChanged removes the old rows on screen at once.
                page = 1;
                daikanList.clear();
                myBaobeiAdapter.notifyDataSetChanged();
                getDaikanListData();
            }
        });

        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(getContext()));

        // 创建空页面
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty,null);
        TextView id_msg = empty.findViewById(R.id.id_msg);
        id_msg.setText("暂无报备信息");
        myBaobeiAdapter.setEmptyView(empty);
    }

    @Override
    public void showLoadingDialog(String message) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String message) {
        closeProgressDialog();
        // Only the error handler passes text, so a successful response never ends the refresh from
        // here.
        if (message.length() > 0) {
            if (isFlush) {
                flushIsComplete(false);
            }
        }
    }
    public void flushIsComplete(boolean isSuccess) {
        // Does nothing unless a pull is active, and clears the flag first, so repeated calls
        // within one response have no effect.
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
