/*
 * Shows the user's reports for one baobeiType, loaded in a single request with no paging, with
 * pull-to-refresh and rows whose show flag toggles on tap. newInstance stores the type in the
 * arguments bundle, and onCreateView reads it back, builds the adapter around daikanList and
 * starts the first load. isFlush links the refresh listener to the request: it is set when a
 * refresh starts and cleared by flushIsComplete once the request succeeds or fails. The request's
 * Disposable is kept so onDestroyView can dispose it.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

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
import veldetor.agent.room.personal.ui.fragment.wode.adapter.MyBaobeiGroupAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyBaobeiListBean;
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

public class MyBaobeiFragment extends BaseFragment {
    @BindView(R.id.rv_daikan)
    RecyclerView rvDaikan;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;

    private MyBaobeiGroupAdapter myBaobeiAdapter;
    /**
     * Created with the field and passed to the adapter in initDaikanRecycle; each successful load
     * clears and refills this same list.
     */
    List<MyBaobeiListBean.DataBean.ListBean> daikanList = new ArrayList<>();
    private int baobeiType;
    /**
     * True only while a pull-to-refresh is waiting for its request; flushIsComplete reads and
     * clears it.
     */
    private boolean isFlush;
    /**
     * Holds only the latest request; each call to getDaikanListData overwrites it.
     */
    private Disposable daikanDisposable;

    public static MyBaobeiFragment newInstance(int baobeiType) {
        MyBaobeiFragment fragment = new MyBaobeiFragment();
        Bundle args = new Bundle();
        args.putInt("baobeiType",baobeiType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_house_baobei, null);
        unbinder = ButterKnife.bind(this, v);

        // The type must be read before getDaikanListData, which sends it; the arguments bundle
        // carrying it is set up by newInstance.
        baobeiType = getArguments().getInt("baobeiType");
        initDaikanRecycle();
        getDaikanListData();

        return v;
    }

    private void getDaikanListData() {
        // Fetches the whole list for baobeiType in one call; no page parameter is sent.
        daikanDisposable = Api.getInstance().getMyBaobeiList(baobeiType).compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("我的报备");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // Clearing before addAll means a repeated load replaces the rows instead
                        // of adding duplicates.
                        daikanList.clear();
                        flushIsComplete(true);
                        List<MyBaobeiListBean.DataBean.ListBean> tempList = bean.getData().getList();
                        daikanList.addAll(tempList);
                        myBaobeiAdapter.setNewData(daikanList);
                        // Everything arrives in one response, so the footer is marked finished
                        // right away.
                        myBaobeiAdapter.loadMoreEnd();
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        // A non-zero code ends a pending refresh as failed and leaves the rows as
                        // they were.
                        flushIsComplete(false);
                    }
                }, throwable -> {
                    String err = ExceptionHelper.handleException(throwable);
                    // Network errors are toasted through dismissLoadingDialog, which also ends a
                    // pending refresh as failed.
                    dismissLoadingDialog(err);
                });
    }

    private void initDaikanRecycle() {
        rvDaikan.setLayoutManager(new LinearLayoutManager(getContext()));
        myBaobeiAdapter = new MyBaobeiGroupAdapter(R.layout.item_baobei_group, daikanList);
        rvDaikan.setAdapter(myBaobeiAdapter);
        myBaobeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips that bean's show flag and redraws only that row.
                daikanList.get(position).setShow(!daikanList.get(position).isShow());
                adapter.notifyItemChanged(position);
            }
        });
        myBaobeiAdapter.setLoadMoreView(new CustomLoadMoreView());
        myBaobeiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more repeats the full request rather than fetching a next page.
                getDaikanListData();
            }
        }, rvDaikan);

        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // isFlush must be set before the request so the response handlers know to call
                // finishRefresh.
                isFlush = true;
                // The rows are cleared and the adapter notified at once, so the list is empty
                // while the refresh runs.
                daikanList.clear();
                myBaobeiAdapter.notifyDataSetChanged();
                getDaikanListData();
            }
        });
        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(getContext()));

        View empty_view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        ((TextView) empty_view.findViewById(R.id.id_msg)).setText("暂无报备信息");
        myBaobeiAdapter.setEmptyView(empty_view);
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String err) {
        closeProgressDialog();
        if (err.length() > 0) {
            ToastUtils.show("请求失败" + err);
            if (isFlush) flushIsComplete(false);
        }
    }

    /**
     * Does nothing unless a refresh is pending. Clearing isFlush first makes any later call a
     * no-op, and finishRefresh() or finishRefresh(false) closes the header as succeeded or failed.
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
    public void onDestroyView() {
        // Disposing the latest request keeps its handlers from touching this fragment's views
        // after they are destroyed.
        if (daikanDisposable != null) daikanDisposable.dispose();
        super.onDestroyView();
    }
}
