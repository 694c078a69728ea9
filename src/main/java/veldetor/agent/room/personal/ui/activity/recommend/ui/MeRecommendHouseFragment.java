/*
 * Shows the recommended-house list as a paged RecyclerView, 10 items per request from
 * Api.getRecommendHouse. onViewCreated builds the adapter, empty view, load-more and item-click
 * handlers, then makes the first fetch. Each load-more scroll raises page before fetching again.
 * Responses are handled on the main thread: page 1 clears the list, and a short or empty page ends
 * paging. A failed load-more lowers page again so the same page is requested on retry. Every
 * request is held in one CompositeDisposable that is cleared when the view is destroyed.
 */
package veldetor.agent.room.personal.ui.activity.recommend.ui;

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

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.recommend.adapter.MeRecommendHouseAdapter;
import veldetor.agent.room.personal.ui.activity.recommend.model.MeRecommendHouseResponse;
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

public class MeRecommendHouseFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MeRecommendHouseAdapter meRecommendHouseAdapter;

    /**
     * The same list instance is handed to the adapter, so items appended here are what it shows
     * and what the click handler indexes by position.
     */
    private List<MeRecommendHouseResponse.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * One-based page number sent with each request; it goes up before a load-more fetch and back
     * down when that fetch fails.
     */
    private int page = 1;

    /**
     * clear() in onDestroyView cancels pending requests but leaves the container usable if the
     * view is created again.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static MeRecommendHouseFragment newInstance() {
        Bundle args = new Bundle();
        MeRecommendHouseFragment fragment = new MeRecommendHouseFragment();
        // The Bundle is empty; the fragment reads no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_reommend_house, container, false);
        // Binding here makes recyclerView non-null by the time onViewCreated runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before getRecommendList runs, because the response handler calls
        // it.
        meRecommendHouseAdapter = new MeRecommendHouseAdapter(R.layout.me_recommend_house_item, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(meRecommendHouseAdapter);
        // The adapter shows this view whenever listBeans is empty.
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.view_recycle_empty, null);
        TextView textView = view1.findViewById(R.id.id_msg);
        textView.setText("暂无数据");
        meRecommendHouseAdapter.setEmptyView(view1);
        meRecommendHouseAdapter.setLoadMoreView(new CustomLoadMoreView());
        meRecommendHouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incrementing first makes the fetch ask for the next page; for example, after
                // page 1 the first scroll to the end requests page 2.
                page++;
                getRecommendList();

            }
        }, recyclerView);
        meRecommendHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listBeans directly, which holds because the adapter displays
                // that same list.
                startActivity(new Intent(getActivity(), MeRecommendHouseDetailsActivity.class)
                        .putExtra("serial_number", listBeans.get(position).getSerial_number())
                        .putExtra("house_type", listBeans.get(position).getStatus())
                );
            }
        });
        // First fetch, with page still at 1.
        getRecommendList();

    }


    @Override
    public void onDestroyView() {
        // Cancels in-flight requests so no callback touches views after they are gone.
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
        // The page size 10 here must match the size check in the response handler, or paging ends
        // too early or too late.
        compositeDisposable.add(Api.getInstance().getRecommendHouse(page, 10)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Clearing on page 1 keeps the first page from being appended to earlier
                    // items.
                    if (page == 1) {
                        listBeans.clear();
                    }
                    // A null response or an empty list is treated as the end of the data.
                    if (response != null && response.getData().getList().size() > 0) {
                        // A page shorter than the page size is the last one
                        if (response.getData().getList().size() < 10) {
                            listBeans.addAll(response.getData().getList());
                            meRecommendHouseAdapter.setNewData(listBeans);
                            meRecommendHouseAdapter.loadMoreEnd();
                        } else {
                            listBeans.addAll(response.getData().getList());
                            meRecommendHouseAdapter.setNewData(listBeans);
                            // A full page of 10 lets the next scroll to the end trigger page + 1.
                            meRecommendHouseAdapter.loadMoreComplete();
                        }

                    } else {
                        // setNewData is still called so that the empty view appears when nothing
                        // has loaded.
                        meRecommendHouseAdapter.setNewData(listBeans);
                        meRecommendHouseAdapter.loadMoreEnd();

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        ExceptionHelper.handleException(throwable);
                        // Only a load-more failure rolls back. If page 3 fails, page returns to 2,
                        // so the retry's increment asks for 3 again. A failure on page 1 leaves
                        // page at 1 and calls no loadMoreFail.
                        if (page > 1) {
                            page--;
                            meRecommendHouseAdapter.loadMoreFail();
                        }
                    }
                }));

    }

}
