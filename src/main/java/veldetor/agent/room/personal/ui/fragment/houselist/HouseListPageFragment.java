package veldetor.agent.room.personal.ui.fragment.houselist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * A paged list of one kind of house (new, second-hand, rent), shown in the houses tab, in the
 * kind's list screen and in search results. It asks the server for ten rows a page, filtered by
 * the keyword ("search" argument, SeekActivity's "search" result or the kind's GlobalObserverHelper
 * list) and by the city picked. Pulling down reloads page 1, scrolling to the end loads the next
 * page; a tapped row goes to onRowClick (the list pages open the house's details screen, the
 * pickers of ShareHouseListPageFragment tick it).
 *
 * @param <B> the list answer
 * @param <T> one row of it
 */
public abstract class HouseListPageFragment<B extends Response, T> extends BaseFragment implements Observer {
    static final String SEARCH = "search";
    private static final int LIMIT = 10;

    private SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter<T, BaseViewHolder> houseListAdapter;
    private final List<T> houseList = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    private String search = "";
    /**
     * 0 until a city is picked; the list is then not filtered by city.
     */
    private int cityId;
    private int page = 1;
    /**
     * Counts the reloads, so an answer to a request made before the latest reload is dropped.
     */
    private int generation;
    /**
     * A request is on its way; the next page is asked for only after it has come.
     */
    private boolean loading;

    protected static Bundle searchArgs(String search) {
        Bundle args = new Bundle();
        args.putString(SEARCH, search);
        return args;
    }

    /**
     * The GlobalObserverHelper list whose notices reload this kind: "" shows all, a text searches.
     * Null for none.
     */
    protected abstract Observable observable();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> list);

    protected abstract io.reactivex.Observable<B> request(HashMap<String, String> params);

    protected abstract List<T> rows(B bean);

    protected abstract void onRowClick(T item, int position);

    protected int getLayoutId() {
        return R.layout.fragment_house_list_page;
    }

    /**
     * The first request once the view is built.
     */
    protected void firstLoad() {
        reload();
    }

    /**
     * Called with each page of rows before it is shown.
     */
    protected void onRowsLoaded(List<T> list) {
    }

    protected List<T> getHouseList() {
        return houseList;
    }

    protected BaseQuickAdapter<T, BaseViewHolder> getHouseListAdapter() {
        return houseListAdapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        if (getArguments() != null && getArguments().getString(SEARCH) != null) {
            search = getArguments().getString(SEARCH);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        houseListAdapter = createAdapter(houseList);
        recyclerView.setAdapter(houseListAdapter);
        houseListAdapter.setOnItemClickListener((adapter, v, position) -> onRowClick(houseList.get(position), position));
        houseListAdapter.setLoadMoreView(new CustomLoadMoreView());
        houseListAdapter.setOnLoadMoreListener(() -> {
            if (!loading) {
                page++;
                getHouseData();
            }
        }, recyclerView);
        View emptyView = inflater.inflate(R.layout.view_recycle_empty, null);
        TextView idMsg = emptyView.findViewById(R.id.id_msg);
        idMsg.setText("暂无相关房源");
        houseListAdapter.setEmptyView(emptyView);

        smartRefreshLayout = view.findViewById(R.id.smart_refresh);
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getContext()));
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> reload());

        if (observable() != null) {
            observable().addObserver(this);
        }
        firstLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        loading = false;
        if (observable() != null) {
            observable().deleteObserver(this);
        }
    }

    /**
     * Shown again (the houses tab passes this on to its pages): the list is read afresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && houseListAdapter != null) {
            reload();
        }
    }

    /**
     * A city picked on the host screen: the list starts again with that city.
     */
    public void refreshData(int cityId) {
        this.cityId = cityId;
        if (houseListAdapter != null) {
            reload();
        }
    }

    /**
     * The host passes SeekActivity's answer on: its "search" keyword replaces the current one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            search = TextUtils.isEmpty(data.getStringExtra(SEARCH)) ? "" : data.getStringExtra(SEARCH);
            reload();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof String && houseListAdapter != null) {
            search = (String) arg;
            reload();
        }
    }

    protected void reload() {
        page = 1;
        generation++;
        getHouseData();
    }

    private void getHouseData() {
        final int requested = page;
        final int asked = generation;
        loading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + requested);
        params.put("limit", "" + LIMIT);
        params.put("keywords", search);
        if (cityId > 0) {
            params.put("city_id", "" + cityId);
        }
        disposables.add(request(params)
                .compose(RxScheduler.<B>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (asked != generation) {
                        return;
                    }
                    loading = false;
                    smartRefreshLayout.finishRefresh();
                    if (bean.getCode() != 0) {
                        if (requested > 1) {
                            page--;
                            houseListAdapter.loadMoreFail();
                        } else {
                            houseListAdapter.loadMoreEnd();
                        }
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        return;
                    }
                    List<T> list = rows(bean);
                    if (requested == 1) {
                        houseList.clear();
                    }
                    if (list != null) {
                        onRowsLoaded(list);
                        houseList.addAll(list);
                    }
                    houseListAdapter.setNewData(houseList);
                    // A short page is the last one.
                    if (list == null || list.size() < LIMIT) {
                        houseListAdapter.loadMoreEnd();
                    } else {
                        houseListAdapter.loadMoreComplete();
                    }
                }, e -> {
                    if (asked != generation) {
                        return;
                    }
                    loading = false;
                    smartRefreshLayout.finishRefresh();
                    if (requested > 1) {
                        page--;
                        houseListAdapter.loadMoreFail();
                    } else {
                        houseListAdapter.loadMoreEnd();
                    }
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                }));
    }

    @Override
    public void showLoadingDialog(String tag) {
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            ToastUtils.show("请求失败，" + tag);
        }
    }
}
