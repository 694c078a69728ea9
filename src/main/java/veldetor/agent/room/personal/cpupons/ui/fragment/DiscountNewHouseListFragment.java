/*
 * Shows a paged list of new-house listings for one discount, which is identified by a serial
 * number set from outside. setDiscountSerialNumber stores the serial and starts the first request.
 * Pull-to-refresh reloads page 1, and scrolling to the end asks for the next page; both go through
 * getHouseData with a page size of 10. Each response is merged into houseList, which the adapter
 * displays, and a short page tells the adapter that no more pages exist. Requests are held in a
 * CompositeDisposable that is cleared when the view is destroyed, and tapping an item opens the
 * detail screen with that listing's data.
 */
package veldetor.agent.room.personal.cpupons.ui.fragment;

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
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.houselist.model.NewHouseListBean;
import veldetor.agent.room.personal.ui.activity.new_house.NewHouseActivity;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.NewHouseListAdapter;
import veldetor.agent.room.personal.utils.StringUtil;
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
import java.util.List;

public class DiscountNewHouseListFragment extends BaseFragment {
    @BindView(R.id.id_room_recycle)
    RecyclerView idRoomRecycle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The 1-based page of the latest request. Load-more increments it before requesting, refresh
     * resets it to 1, and a failed load-more steps it back by one.
     */
    private int page = 1;
    /**
     * Null until setDiscountSerialNumber runs. Refresh and load-more pass it on as stored, even
     * while it is still null.
     */
    private String discountSerialNumber;
    private NewHouseListAdapter houseListAdapter;
    /**
     * The adapter wraps this same list, so changing it changes what is shown. Responses append to
     * it, and page 1 clears it first.
     */
    private List<NewHouseListBean.DataBean.HousesBean> houseList = new ArrayList<>();
    /**
     * Holds every in-flight list request so onDestroyView can stop them together. Calling clear()
     * rather than dispose() keeps it usable if the view is created again.
     */
    private final CompositeDisposable houseDisposables = new CompositeDisposable();

    public static DiscountNewHouseListFragment newInstance() {
        DiscountNewHouseListFragment fragment = new DiscountNewHouseListFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount_list_house, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRoomRecycle();
    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests before the view goes away stops their callbacks from reaching
        // the adapter and dialogs of a destroyed view.
        houseDisposables.clear();
        super.onDestroyView();
    }

    private void initRoomRecycle() {
        idRoomRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        houseListAdapter = new NewHouseListAdapter(R.layout.item_house_new, houseList, false);

        idRoomRecycle.setAdapter(houseListAdapter);
        houseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped listing's serial number, image and a Gson JSON copy of the
                // whole item to NewHouseActivity. Indexing houseList by position matches the
                // adapter because both hold the same list.
                startActivity(new Intent(getContext(), NewHouseActivity.class).putExtra("serial_number_quarters", houseList.get(position).getSerial_number_quarters())
                        .putExtra("image_path", houseList.get(position).getImage())
                        .putExtra("new_data", new Gson().toJson(houseList.get(position))));
            }
        });

        houseListAdapter.setLoadMoreView(new CustomLoadMoreView());
        houseListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it. If this page fails, the error handler
                // moves page back, so the next load-more asks for the same page again.
                page++;
                getHouseData(page,discountSerialNumber);
            }
        }, idRoomRecycle);
        // The adapter shows this view with its no-data message when houseList is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView idMsg = view.findViewById(R.id.id_msg);
        idMsg.setText("暂无数据");
        houseListAdapter.setEmptyView(view);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getHouseData(1,discountSerialNumber);
                // Closes the refresh header at once instead of waiting for the response; the
                // loading dialog shown on subscribe covers the request instead.
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getContext()));
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The msg text is ignored; only the shared progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Success passes an empty message, so only the error path, which passes the text from
        // ExceptionHelper, raises the failure toast.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }


    /**
     * The page parameter shadows the field, so the callbacks below see the page this request was
     * made for. Only this.page in the error path writes the field. Each call asks for 10 items for
     * the given discount serial.
     */
    private void getHouseData(int page,String serial) {
        houseDisposables.add(Api.getInstance().getDiscountListHouse(page, 10,serial)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on subscription, so the dialog appears before the network call
                        // starts.
                        showLoadingDialog("新房列表数据");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    List<NewHouseListBean.DataBean.HousesBean> data = bean.getData().getHouses();
                    // Page 1 replaces the list, so a refresh drops the old rows even when the new
                    // response is empty.
                    if (page == 1) {
                        houseList.clear();
                    }
                    if (data != null && data.size() > 0) {
                        // Fewer than 10 items means this was the last page. For example, 7 items
                        // are appended and loadMoreEnd stops further load-more calls, while
                        // exactly 10 items call loadMoreComplete, which lets the next page load.
                        if (data.size() < 10) {
                            houseList.addAll(data);
                            houseListAdapter.setNewData(houseList);
                            houseListAdapter.loadMoreEnd();
                        } else {
                            houseList.addAll(data);
                            houseListAdapter.setNewData(houseList);
                            houseListAdapter.loadMoreComplete();
                        }
                    } else {
                        // A null or empty page also ends paging; on page 1 this leaves the empty
                        // view showing.
                        houseListAdapter.setNewData(houseList);
                        houseListAdapter.loadMoreEnd();
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    // For example, a failed page 3 sets the field back to 2, so the next load-more
                    // increments it to 3 and retries. A failed first page only shows the toast and
                    // makes no adapter call.
                    if (page > 1) {
                        this.page = page - 1;
                        houseListAdapter.loadMoreFail();
                    }
                }));
    }

    /**
     * Must run after onViewCreated, because the success handler updates houseListAdapter. The load
     * uses the current page, which is 1 until paging moves it. When StringUtil.isEmpty reports the
     * serial as empty, the serial is stored but no request starts.
     */
    public void setDiscountSerialNumber(String serialNumber) {
        this.discountSerialNumber = serialNumber;
        if (!StringUtil.isEmpty(serialNumber)){
            getHouseData(page,serialNumber);
        }
    }
}
