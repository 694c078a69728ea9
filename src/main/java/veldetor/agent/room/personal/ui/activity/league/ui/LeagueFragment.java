/*
 * Fragment that shows two stat rows in a vertical list. onCreateView inflates the layout and binds
 * views, then onViewCreated attaches a LeagueAdapter and starts the request. On success, the house
 * and customer entries of the response get titles and icons and are handed to the adapter in that
 * order. onDestroyView disposes the pending subscription, and the loading-dialog hooks do nothing
 * in this class.
 */
package veldetor.agent.room.personal.ui.activity.league.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.league.adapter.LeagueAdapter;
import veldetor.agent.room.personal.ui.activity.league.model.LeagueResponse;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.model.MarketingCustomersAllListBean;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LeagueFragment extends BaseFragment {

    private LeagueAdapter leagueAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Filled by getAllListData and then passed to the adapter, which copies its elements into the
     * adapter's own list.
     */
    private List<MarketingCustomersAllListBean.DataBean.DataListAllItemBean> dataListAllItemBeans;

    /**
     * Kept so that onDestroyView can cancel a request still in flight.
     */
    private Disposable leagueDisposable;


    public LeagueFragment() {
        dataListAllItemBeans = new ArrayList<>();
    }

    public static LeagueFragment newInstance() {
        // The argument Bundle is empty; newInstance takes no parameters.
        Bundle args = new Bundle();

        LeagueFragment fragment = new LeagueFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league, container, false);
        // Must run before onViewCreated, because the bound recyclerView field is only assigned
        // here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        leagueAdapter = new LeagueAdapter(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(leagueAdapter);
        // The request starts only after the adapter is attached, because the success path calls
        // leagueAdapter.setData.
        getMarketingCustomersAllList();
    }

    private void getMarketingCustomersAllList() {
        // Subscribes on the io scheduler and delivers results on the Android main thread, which
        // the consumers need because they touch the adapter. RxScheduler's transformer is applied
        // first.
        leagueDisposable = Api.getInstance().getLeague()
                .compose(RxScheduler.<LeagueResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LeagueResponse>() {
                               @Override
                               public void accept(LeagueResponse response) throws Exception {
                                   // Success passes an empty message, while failure passes the
                                   // text from ExceptionHelper; both calls reach the empty
                                   // override below.
                                   dismissLoadingDialog("");
                                   getAllListData(response.getData());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                               }
                           }

                );
    }

    /**
     * House is added first and customer second, so row 0 is the house row. The house title must
     * equal the text LeagueAdapter checks to choose its labels. If getHouse or getCustomer returns
     * null, the exception thrown here is passed to the error consumer by RxJava 2's lambda
     * observer.
     */
    private void getAllListData(LeagueResponse.DataBean dataBean) {
        dataBean.getHouse().setTitleKey("公房数据");
        dataBean.getHouse().setIcon(R.drawable.jingxuanfang_icon);
        dataBean.getCustomer().setTitleKey("公客数据");
        dataBean.getCustomer().setIcon(R.drawable.public_guest_icon);

        dataListAllItemBeans.add(dataBean.getHouse());
        dataListAllItemBeans.add(dataBean.getCustomer());
        leagueAdapter.setData(dataListAllItemBeans);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops any further delivery to the consumers after the view is gone, and
        // clearing the field makes a repeated call a no-op.
        if (leagueDisposable != null) {
            leagueDisposable.dispose();
            leagueDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Intentionally empty in this fragment, so neither loading-dialog hook shows or hides
     * anything.
     */
    @Override
    public void showLoadingDialog(String mMsg) {

    }

    @Override
    public void dismissLoadingDialog(String mMsg) {

    }
}
