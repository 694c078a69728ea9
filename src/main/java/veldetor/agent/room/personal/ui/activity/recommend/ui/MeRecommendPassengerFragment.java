/*
 * Shows the recommended-customer list as a paged RecyclerView, 10 items per request from
 * Api.getRecommendPassenger. onViewCreated wires the adapter, empty view, load-more and item-click
 * handlers, then makes the first fetch. Each load-more scroll raises page before fetching. Results
 * are handled on the main thread: page 1 clears the list, and a short or empty page ends paging. A
 * failed load-more lowers page again so it can be retried. A tapped item opens
 * MeRecommendPassengerDetailsActivity with the extras that activity reads in onCreate. All
 * requests share one CompositeDisposable that is cleared in onDestroyView.
 */
package veldetor.agent.room.personal.ui.activity.recommend.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.google.gson.Gson;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.recommend.adapter.MeRecommendPassengerAdapter;
import veldetor.agent.room.personal.ui.activity.recommend.model.MeRecommendPassengerResponse;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 客源
 */
public class MeRecommendPassengerFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MeRecommendPassengerAdapter meRecommendPassengerAdapter;

    /**
     * Shared with the adapter, so appended items are displayed directly and click positions index
     * this list.
     */
    private List<MeRecommendPassengerResponse.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * One-based page number sent to the API; it rises before each load-more request and falls back
     * when that request fails.
     */
    private int page = 1;

    /**
     * clear() leaves the container reusable if the view is recreated, unlike dispose().
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static MeRecommendPassengerFragment newInstance() {
        Bundle args = new Bundle();
        MeRecommendPassengerFragment fragment = new MeRecommendPassengerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_reommend_passenger, container, false);
        // Bound here so recyclerView is set before onViewCreated uses it.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before the first request because the response handler calls this adapter.
        meRecommendPassengerAdapter = new MeRecommendPassengerAdapter(R.layout.recommend_item_keyuan, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(meRecommendPassengerAdapter);
        // The adapter shows this view whenever the list is empty.
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.view_recycle_empty, null);
        TextView textView = view1.findViewById(R.id.id_msg);
        textView.setText("暂无数据");
        meRecommendPassengerAdapter.setEmptyView(view1);
        meRecommendPassengerAdapter.setLoadMoreView(new CustomLoadMoreView());
        meRecommendPassengerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after page 2 has loaded, the next scroll to the end requests page
                // 3.
                page++;
                getRecommendList();

            }
        }, recyclerView);
        meRecommendPassengerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // customer_number is the key for the details request. money_type comes from
                // getYixiang, and the details screen compares it with two fixed strings to pick
                // its price heading.
                startActivity(new Intent(getActivity(), MeRecommendPassengerDetailsActivity.class)
                        .putExtra("customer_number", listBeans.get(position).getCustomer_number())
                        .putExtra("money_type", listBeans.get(position).getYixiang())
                );
            }
        });
        // First fetch, with page at 1.
        getRecommendList();
    }


    @Override
    public void onDestroyView() {
        // Cancels in-flight requests so their callbacks never reach destroyed views.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }


    private void getRecommendList() {
        // The size 10 must match the short-page check in the response handler.
        compositeDisposable.add(Api.getInstance().getRecommendPassenger(page, 10)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Serialises the whole response to JSON and writes it to the error log on each
                    // page.
                    Log.e("dasdad", new Gson().toJson(response));
                    // The first page replaces any earlier items instead of adding to them.
                    if (page == 1) {
                        listBeans.clear();
                    }
                    // A null response or an empty list counts as the end of the data.
                    if (response != null && response.getData().getList().size() > 0) {
                        // A page shorter than the page size is the last one
                        if (response.getData().getList().size() < 10) {
                            listBeans.addAll(response.getData().getList());
                            meRecommendPassengerAdapter.setNewData(listBeans);
                            // For example, 4 items on page 2 are appended and loadMoreEnd stops
                            // further paging.
                            meRecommendPassengerAdapter.loadMoreEnd();
                        } else {
                            listBeans.addAll(response.getData().getList());
                            meRecommendPassengerAdapter.setNewData(listBeans);
                            // A full page of 10 leaves load-more enabled for the next page.
                            meRecommendPassengerAdapter.loadMoreComplete();
                        }

                    } else {
                        // setNewData is still called so the empty view shows when nothing has
                        // loaded.
                        meRecommendPassengerAdapter.setNewData(listBeans);
                        meRecommendPassengerAdapter.loadMoreEnd();

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // page is rolled back before the error is handled. Only failures past page
                        // 1 do this, so a failed page 4 resets page to 3 and a retry requests 4
                        // again.
                        if (page > 1) {
                            page--;
                            meRecommendPassengerAdapter.loadMoreFail();
                        }
                        ExceptionHelper.handleException(throwable);
                    }
                }));

    }

}
