/*
 * Shows the user's 带看 orders as a paged list. onCreateView binds the views, builds the
 * RecyclerView and adapter, then requests page 1, and reaching the end of the list makes the
 * load-more listener raise page and request again. Each response is appended to daikanList, which
 * the adapter also holds, and the number of items returned decides whether more pages remain.
 * Tapping an item's iv_chakan view opens one of three detail screens, chosen by the item's type.
 * The progress dialog opens when a request is subscribed and closes on every result.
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

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.wode.NewYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.RentYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.activity.wode.SecondYuekanDetailsActivity;
import veldetor.agent.room.personal.ui.fragment.wode.adapter.DaikanOrderAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.AllDaikanBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 带看单
 */
public class DaikanOrderFragment extends BaseFragment {


    /**
     * Set by ButterKnife.bind in onCreateView, so initDaikanOrderRecycle can only use it after
     * that call.
     */
    @BindView(R.id.rv_daikan_order)
    RecyclerView rvDaikanOrder;
    private DaikanOrderAdapter daikanAdapter;
    /**
     * One-based page index. The load-more listener increments it before each request, and a failed
     * request rolls it back.
     */
    private int page = 1;
    /**
     * Page size sent with every request. The response handler treats a page of fewer than 10 items
     * as the last one.
     */
    private int limit = 10;
    /**
     * Created in initDaikanOrderRecycle and handed to the adapter, so items appended here are the
     * rows the adapter shows. It is never cleared, so each page only makes it longer.
     */
    private List<AllDaikanBean.DataBean.ListBean> daikanList;


    public static DaikanOrderFragment newInstance() {

        return new DaikanOrderFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daikan_order, null);
        unbinder = ButterKnife.bind(this, view);
        // The adapter has to exist before getDaikanData runs, because the request callbacks call
        // daikanAdapter.
        initDaikanOrderRecycle();

        getDaikanData();
        return view;
    }



    /**
     * 请求 带看单
     */
    private void getDaikanData() {
        // Requests the current page, which is 1 on the first call.
        Api.getInstance().all_daikan(page, limit)
                .compose(RxScheduler.<AllDaikanBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showLoadingDialog("全部带看");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Code 0 is success. Any other code goes to StateUtils.codeAnalysis with the
                    // server message and leaves page as it is.
                    if (bean.getCode() == 0) {
                        List<AllDaikanBean.DataBean.ListBean> tmpList = bean.getData().getList();
                        // A null or empty page keeps the rows already shown and tells the adapter
                        // that no more pages exist, which stops further load-more calls.
                        if (tmpList == null || tmpList.size() <= 0) {
                            daikanAdapter.setNewData(daikanList);
                            daikanAdapter.loadMoreEnd();
                        } else {
                            // Example: a page of 4 items means the end was reached, so they are
                            // appended and loading ends. A full page of 10 is appended and the
                            // next scroll to the end may ask for more.
                            if (tmpList.size() < 10) {
                                daikanList.addAll(tmpList);
                                daikanAdapter.setNewData(daikanList);
                                daikanAdapter.loadMoreEnd();
                            } else {
                                daikanList.addAll(tmpList);
                                daikanAdapter.setNewData(daikanList);
                                daikanAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Page is rolled back only past page 1. If page 3 fails, page returns to
                        // 2, so the next load-more asks for 3 again. A failed first load only
                        // shows the toast.
                        String message = ExceptionHelper.handleException(throwable);
                        if (page > 1) {
                            page--;
                            daikanAdapter.loadMoreFail();
                        }
                        dismissLoadingDialog(message);
                    }
                });
    }


    private void initDaikanOrderRecycle() {
        rvDaikanOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        daikanList = new ArrayList<>();
        daikanAdapter = new DaikanOrderAdapter(R.layout.item_daikan_order, daikanList);
        rvDaikanOrder.setAdapter(daikanAdapter);

        // Load-more is tied to rvDaikanOrder, so the adapter calls onLoadMoreRequested when that
        // list scrolls to its end.
        daikanAdapter.setLoadMoreView(new CustomLoadMoreView());
        daikanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request. A failed request rolls it back.
                page++;
                getDaikanData();
            }
        }, rvDaikanOrder);

        daikanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on iv_chakan open details. Type 1 opens NewYuekanDetailsActivity, 2
                // opens SecondYuekanDetailsActivity and 3 opens RentYuekanDetailsActivity, each
                // given the item's yuekan_serial_number and the title 带看详情. Any other type opens
                // nothing.
                if (view.getId() == R.id.iv_chakan) {
                    /**
                     * 新房
                     */
                    if (daikanList.get(position).getType() == 1) {
                        startActivity(new Intent(getContext(), NewYuekanDetailsActivity.class)
                                .putExtra("yuekan_serial_number", daikanList.get(position).getYuekan_serial_number())
                                .putExtra("title", "带看详情"));
                    } else if (daikanList.get(position).getType() == 2) {
                        startActivity(new Intent(getContext(), SecondYuekanDetailsActivity.class)
                                .putExtra("yuekan_serial_number", daikanList.get(position).getYuekan_serial_number())
                                .putExtra("title", "带看详情"));
                    } else if (daikanList.get(position).getType() == 3) {
                        startActivity(new Intent(getContext(), RentYuekanDetailsActivity.class)
                                .putExtra("yuekan_serial_number", daikanList.get(position).getYuekan_serial_number())
                                .putExtra("title", "带看详情"));
                    }
                }


            }
        });

        // The adapter shows this view, with its fixed message, whenever daikanList has no items.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView tv_msg = emptyView.findViewById(R.id.id_msg);
        tv_msg.setText("未筛选到指定信息");
        daikanAdapter.setEmptyView(emptyView);

    }


    @Override
    public void showLoadingDialog(String str) {
        // The str argument is not used; the call only shows the progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String error) {
        closeProgressDialog();
        // error must not be null, because length() is called on it. An empty string closes the
        // dialog without a toast, which is how the success path calls it.
        if (error.length() > 0) {
            ToastUtils.show("请求失败" + error);
        }
    }
}
