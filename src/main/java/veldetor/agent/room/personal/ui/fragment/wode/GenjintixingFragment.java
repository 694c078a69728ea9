/*
 * Shows a paged list of follow-up records in a RecyclerView, fetching one page after another from
 * Api.all_genjin as the user scrolls. onCreateView binds the views, builds the adapter around
 * daikanList, then requests the first page. The load-more listener raises page and calls
 * getGenjinData again, which appends each response to the same list. page and daikanList are the
 * state shared by the listener and the response handlers. The buttons on each row either open a
 * dial prompt for the customer's mobile number or open KehuDetailsActivity for that customer.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.content.Intent;
import android.net.Uri;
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
import veldetor.agent.room.personal.ui.activity.kehu.KehuDetailsActivity;
import veldetor.agent.room.personal.ui.fragment.wode.adapter.GenjinOrderAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.AllGenjinBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GenjintixingFragment extends BaseFragment {
    @BindView(R.id.rv_daikan_order)
    RecyclerView rvDaikanOrder;
    private GenjinOrderAdapter daikanAdapter;
    /**
     * This is the list the adapter was built with; every response is appended to it and handed
     * back through setNewData, so rows build up across pages and are never cleared here.
     */
    private List<AllGenjinBean.DataBean.ListBean> daikanList;
    /**
     * page starts at 1 and goes up once per load-more, back down if that load fails; limit is both the request size
     * and the "full page" test in getGenjinData.
     */
    private int page=1,limit=10;


    public static GenjintixingFragment newInstance() {
        return new GenjintixingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout's XML layout params are not applied
        // at this point.
        View v = inflater.inflate(R.layout.fragment_genjintixing, null);
        // Binding must happen before initDaikanOrderRecycle, which reads rvDaikanOrder.
        unbinder = ButterKnife.bind(this, v);

        // The adapter and daikanList must exist before getGenjinData runs, because its success
        // branch writes to both.
        initDaikanOrderRecycle();
        getGenjinData();

        return v;
    }

    private void getGenjinData() {
        // Requests the current page with limit rows. doOnSubscribe shows the progress dialog
        // before the call starts, and both handlers run on the main thread so they can touch the
        // adapter.
        Api.getInstance().all_genjin(page,limit).compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showLoadingDialog("全部跟进");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Code 0 counts as success. With limit 10, a page of 7 rows is appended and
                    // loadMoreEnd stops further paging. A page of 10 rows calls loadMoreComplete,
                    // so the next scroll to the bottom asks for page + 1.
                    if (bean.getCode() == 0) {
                        List<AllGenjinBean.DataBean.ListBean> tempList = bean.getData().getList();
                        if (tempList != null&&tempList.size()>0){
                            if (tempList.size()<limit) {
                                daikanList.addAll(tempList);
                                daikanAdapter.setNewData(daikanList);
                                daikanAdapter.loadMoreEnd();
                            }else {
                                daikanList.addAll(tempList);
                                daikanAdapter.setNewData(daikanList);
                                daikanAdapter.loadMoreComplete();
                            }
                        } else {//判断是否到底
                            // A null or empty page ends paging without adding rows, for example
                            // after the previous page held exactly 10. On the first page this
                            // leaves the empty view showing.
                            daikanAdapter.setNewData(daikanList);
                            daikanAdapter.loadMoreEnd();
                        }
                    } else {
                        // A non-zero code is handed to StateUtils; the list is left as it is and
                        // load-more is marked failed so the page can be requested again.
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        // page is only lowered while above 1, so a failed first load keeps page at
                        // 1.
                        if (page > 1) {
                            page--;
                        }
                        daikanAdapter.loadMoreFail();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The error text from ExceptionHelper goes to dismissLoadingDialog, which
                        // toasts it when it is non-empty. The same page rollback and loadMoreFail
                        // follow as in the error-code branch.
                        String err = ExceptionHelper.handleException(throwable);
                        dismissLoadingDialog(err);
                        if (page > 1) {
                            page--;
                        }
                        daikanAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Builds the list UI once per view: the layout manager, a new empty daikanList shared with
     * GenjinOrderAdapter, the load-more footer and listener, the row child clicks and the empty
     * view.
     */
    private void initDaikanOrderRecycle() {
        rvDaikanOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        daikanList = new ArrayList<>();
        daikanAdapter = new GenjinOrderAdapter(R.layout.item_genjing2, daikanList);
        rvDaikanOrder.setAdapter(daikanAdapter);

        daikanAdapter.setLoadMoreView(new CustomLoadMoreView());
        daikanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request. The failure paths in getGenjinData lower it
                // again, so a retry asks for the same page.
                ++page;
                getGenjinData();
            }
        }, rvDaikanOrder);

        daikanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes daikanList directly, since the adapter was given this list. The
                // dialog title shows the mobile number, and only the positive button fires
                // ACTION_DIAL, which opens the dialer with the number filled in rather than
                // placing the call.
                if (view.getId() == R.id.iv_call) {//拨打客户电话
                    new TakeOrderDialog(getContext()).builder()
                            .setTitle(daikanList.get(position).getMobile())
                            .setNegativeButton()
                            .setPositiveButton("拨打", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + daikanList.get(position).getMobile());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            })
                            .show();
                }
                // Opens the customer detail screen, passing the row's customer number under the
                // customer_number extra.
                if (view.getId() == R.id.tv_start_user_detail) {//查看客户详情
                    startActivity(new Intent(getContext(), KehuDetailsActivity.class).putExtra("customer_number", daikanList.get(position).getCustomer_number()));
                }
            }
        });

        // The adapter shows this view whenever it has no rows, such as when the first page comes
        // back empty.
        View empty_view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView id_msg = empty_view.findViewById(R.id.id_msg);
        id_msg.setText("未筛选到指定信息");
        daikanAdapter.setEmptyView(empty_view);
    }

    /**
     * The msg label is ignored; only the shared progress dialog is shown.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String err) {
        // An empty err means success and shows nothing; any other text is toasted after a fixed
        // prefix.
        closeProgressDialog();
        if (err.length() > 0) {
            ToastUtils.show("请求失败" + err);
        }
    }
}
