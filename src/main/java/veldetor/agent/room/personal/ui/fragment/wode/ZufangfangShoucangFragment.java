/*
 * Shows the signed-in user's saved rental listings in a paged list and lets them remove some or
 * all of the saved entries. onCreateView builds the list and loads page 1. Scrolling to the end
 * raises the shared page counter and fetches the next page, which is appended to shoucangList.
 * visibilityView toggles an edit mode in which taps select rows instead of opening details, and
 * the control bar's buttons either delete the selected rows or clear everything. After either
 * removal succeeds, the list is reloaded from page 1.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.rent_house.RentHouseDetails;
import veldetor.agent.room.personal.ui.fragment.wode.adapter.RentHouseShoucangAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.RentSCListBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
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

/**
 * 租房收藏房源的Fragment
 *
 */
public class ZufangfangShoucangFragment extends BaseFragment {
    private static final String TAG = "XingfangShoucangFragmen";
    @BindView(R.id.rv_shoucang_house)
    RecyclerView rvShoucangHouse;
    @BindView(R.id.ll_shoucang_control)
    LinearLayout llShoucangControl;

    /**
     * Next page to request; it starts at 1, the load-more listener raises it, and failed
     * load-mores lower it back.
     */
    private int page = 1;
    /**
     * Page size sent to the server. The full-page check in getHouseData compares against a literal
     * 10 rather than this field, so both must change together.
     */
    private int limit = 10;
    private RentHouseShoucangAdapter houseShoucangAdapter;
    /**
     * Backing list the adapter shows; it is created in initShoucangRecycle and accumulates every
     * page loaded so far.
     */
    private List<RentSCListBean.DataBean.ListBean> shoucangList;
    /**
     * Scratch list of c_id values for the selected rows, refilled on each delete click.
     */
    private List<Integer> cidList = new ArrayList<>();

    public static ZufangfangShoucangFragment newInstance() {
        return new ZufangfangShoucangFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoucang_xingfang, null);
        unbinder = ButterKnife.bind(this, view);
        initShoucangRecycle();
        // Argument 1 means append; page is already 1 here, so this fetches the first page into the
        // empty list.
        getHouseData(1);
        return view;
    }

    /**
     * i == 0 discards the loaded rows and restarts at page 1; any other value appends the current
     * page. It relies on initShoucangRecycle having created shoucangList and the adapter.
     */
    private void getHouseData(int i) {
        if (i == 0) {
            shoucangList.clear();
            houseShoucangAdapter.notifyDataSetChanged();
            page = 1;
        }
        Api.getInstance().rentSCList(page, limit)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("租房列表数据");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty message closes the dialog without a failure toast.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<RentSCListBean.DataBean.ListBean> listBeans = bean.getData().getList();
                        Log.e(TAG, "1");
                        if (listBeans != null && listBeans.size() > 0) {
                            Log.e(TAG, "2");

                            // A short page means the server has no more rows, so load-more is
                            // ended; a full page of 10 leaves load-more armed for the next scroll.
                            if (listBeans.size() < 10) {
                                Log.e(TAG, "3");

                                shoucangList.addAll(listBeans);
                                // setNewData is given the same list each time, so the adapter
                                // always shows every page accumulated so far.
                                houseShoucangAdapter.setNewData(shoucangList);
                                houseShoucangAdapter.loadMoreEnd();

                            } else {
                                Log.e(TAG, "4");

                                shoucangList.addAll(listBeans);
                                houseShoucangAdapter.setNewData(shoucangList);
                                houseShoucangAdapter.loadMoreComplete();
                            }
                        } else {
                            Log.e(TAG, "5");

                            // An empty page still refreshes the adapter, which lets the empty view
                            // appear when nothing is saved.
                            houseShoucangAdapter.setNewData(shoucangList);
                            houseShoucangAdapter.loadMoreEnd();
                        }

                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        // Undoes the increment made by the load-more listener. Example: page goes
                        // from 1 to 2, the request fails, page returns to 1, and the next retry
                        // asks for page 2 again. A failed first page leaves page at 1 and does not
                        // call loadMoreFail.
                        if (page > 1) {
                            page--;
                            houseShoucangAdapter.loadMoreFail();
                        }
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                    if (page > 1) {
                        page--;
                        houseShoucangAdapter.loadMoreFail();
                    }
                });
    }


    /**
     * Toggles edit mode: flips the control bar between shown and gone and tells the adapter to
     * show or hide its selection state to match.
     */
    public void visibilityView() {
        llShoucangControl.setVisibility(llShoucangControl.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // The adapter is null until onCreateView has run.
        if (houseShoucangAdapter != null) {
            houseShoucangAdapter.setShow(llShoucangControl.getVisibility() == View.GONE ? false : true);
            houseShoucangAdapter.notifyDataSetChanged();
        }
    }

    private void initShoucangRecycle() {
        rvShoucangHouse.setLayoutManager(new LinearLayoutManager(getContext()));
        shoucangList = new ArrayList<>();
        houseShoucangAdapter = new RentHouseShoucangAdapter(R.layout.item_house_new_share, shoucangList);
        rvShoucangHouse.setAdapter(houseShoucangAdapter);
        houseShoucangAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns true while the control bar is hidden and false while it is shown.
                return llShoucangControl.getVisibility() == View.GONE;
            }
        });
        houseShoucangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap flips the row's selection flag; otherwise it opens the detail
                // screen keyed by the row's serial_number.
                if (llShoucangControl.getVisibility() == View.VISIBLE) {
                    shoucangList.get(position).setShow(!shoucangList.get(position).isShow());
                    adapter.notifyDataSetChanged();

                } else {
                    startActivity(new Intent(getContext(), RentHouseDetails.class).putExtra("serial_number", shoucangList.get(position).getSerial_number()));
                }
            }
        });
        houseShoucangAdapter.setLoadMoreView(new CustomLoadMoreView());
        houseShoucangAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before fetching; getHouseData rolls this back if the
                // request fails.
                page++;
                getHouseData(1);
            }
        }, rvShoucangHouse);
        //设置空布局
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        ((TextView) emptyView.findViewById(R.id.id_msg)).setText("暂无收藏");
        houseShoucangAdapter.setEmptyView(emptyView);
    }


    /**
     * Both buttons ask for confirmation in a TakeOrderDialog before any network call is made.
     */
    @OnClick({R.id.ll_cancle, R.id.ll_commint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clear-all path: after confirmation, calls the no-argument quxiaoshouchang, which
            // removes every saved rental entry.
            case R.id.ll_cancle:
                new TakeOrderDialog(getContext()).builder().setTitle("清空后将永久无法找回，请谨慎操作 确认要清空吗？").setNegativeButton().
                        setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                quxiaoshouchang();
                            }
                        }).show();
                break;
            case R.id.ll_commint:
                // Rebuilds the selection from the rows flagged by taps in edit mode, so rows
                // deselected since the last click are not carried over.
                cidList.clear();
                for (int i = 0; i < shoucangList.size(); i++) {
                    if (shoucangList.get(i).isShow()) {
                        cidList.add(shoucangList.get(i).getC_id());
                    }
                }
                if (cidList.size() > 0) {
                    new TakeOrderDialog(getContext()).builder().setTitle("确认删除" + cidList.size() + "条收藏吗？").setNegativeButton().
                            setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The selected c_id values are joined into one string for the
                                    // single cancel request.
                                    quxiaoshouchang(Utils.getListToString2(cidList));
                                }
                            }).show();
                } else {
                    // No request is sent when nothing is selected.
                    ToastUtils.show("请选择房源");
                }
                break;
        }
    }


    /**
     * 取消收藏
     */
    public void quxiaoshouchang(String cid) {
        // Cancels the saved entries named by cid. On success it reloads from page 1 with
        // getHouseData(0), so the remaining rows are fetched again rather than being removed
        // locally.
        Api.getInstance().cancelSC(cid)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("新房列表数据");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        ToastUtils.show("成功取消收藏");
                        getHouseData(0);

                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    /**
     * 取消全部收藏
     */
    public void quxiaoshouchang() {
        // Clears all saved entries with one call; the argument 3 is passed as given. On success
        // the list is rebuilt from page 1.
        Api.getInstance().cancelSCAll(3)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("新房列表数据");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        ToastUtils.show("成功取消收藏");
                        getHouseData(0);

                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Success paths pass an empty string, so only error handlers that produce a non-empty
        // message show the failure toast.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }

}
