/*
 * Lists the user's saved second-hand houses in pages and lets the user delete some or all of them.
 * getHouseData fetches one page and appends it to shoucangList, which the adapter shows. Type 0
 * first empties the list and resets page to 1, and both delete requests use it to reload after
 * success. visibilityView toggles a control bar; while the bar shows, tapping a row flips that
 * item's show flag, and ll_commint deletes the c_id values of the flagged items. Every request is
 * kept in disposables, which onDestroyView clears.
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
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity;
import veldetor.agent.room.personal.ui.fragment.wode.adapter.SecondHouseShoucangAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.SecondSCListBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房 收藏房源
 */
public class ErshoufangShoucangFragment extends BaseFragment {


    /**
     * Log tag used by the response handler, which logs 1 to 5 to mark the branch it took.
     */
    private static final String TAG = "ErshoufangShoucangFragm";
    @BindView(R.id.rv_shoucang_house)
    RecyclerView rvShoucangHouse;
    /**
     * Control bar toggled by visibilityView. Its visibility also decides whether tapping a row
     * flags the item or opens its details.
     */
    @BindView(R.id.ll_shoucang_control)
    LinearLayout llShoucangControl;
    private SecondHouseShoucangAdapter houseShoucangAdapter;
    /**
     * The same list object is handed to the adapter, so clearing or appending here changes the
     * rows it shows.
     */
    private List<SecondSCListBean.DataBean.ListBean> shoucangList;
    /**
     * One-based page index. Load-more raises it before a request, and onLoadFailed lowers it when
     * a later page fails.
     */
    private int page = 1;
    /**
     * Page size sent with each request. A response with fewer than 10 items is taken as the last
     * page.
     */
    private int limit = 10;
    /**
     * Holds every subscription made here, so onDestroyView can dispose of them before the views
     * are released.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    public static ErshoufangShoucangFragment newInstance() {

        return new ErshoufangShoucangFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoucang_ershoufang, null);
        unbinder = ButterKnife.bind(this, view);
        initShoucangRecycle();

        // With type 1 and page already at 1, the first page is appended to the empty list.
        getHouseData(1);

        return view;
    }


    /**
     * 获取列表数据
     *
     * @param type 1代表加载更多，0：代表刷新最新数据
     */
    private void getHouseData(int type) {
        // Refresh path: clearing the list and notifying the adapter before the request removes the
        // old rows at once, and page 1 starts the paging over.
        if (type == 0) {
            shoucangList.clear();
            houseShoucangAdapter.notifyDataSetChanged();
            page = 1;
        }
        disposables.add(Api.getInstance().secibdSCList(page, limit)
                .compose(RxScheduler.<SecondSCListBean>observableTransformer())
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

                        List<SecondSCListBean.DataBean.ListBean> tmpList = bean.getData().getList();
                        Log.e(TAG, "1");
                        // A null or empty result keeps the rows already shown and ends load-more.
                        if (tmpList == null || tmpList.size() <= 0) {
                            Log.e(TAG, "5");
                            houseShoucangAdapter.setNewData(shoucangList);
                            houseShoucangAdapter.loadMoreEnd();
                        } else {
                            Log.e(TAG, "2");
                            // Fewer than 10 items, for example 7, means this is the last page, so
                            // they are appended and load-more ends. Exactly 10 are appended and
                            // the next scroll to the end asks for page + 1.
                            if (tmpList.size() < 10) {
                                Log.e(TAG, "3");
                                shoucangList.addAll(tmpList);
                                houseShoucangAdapter.setNewData(shoucangList);
                                houseShoucangAdapter.loadMoreEnd();
                            } else {
                                Log.e(TAG, "4");
                                shoucangList.addAll(tmpList);
                                houseShoucangAdapter.setNewData(shoucangList);
                                houseShoucangAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        // A non-zero code is handled like a thrown error, so a failed later page
                        // is rolled back.
                        onLoadFailed();
                    }
                }, throwable -> {
                    String message = ExceptionHelper.handleException(throwable);
                    dismissLoadingDialog(message);
                    onLoadFailed();

                }));

    }

    /**
     * 显示/隐藏操作页面
     */
    public void visibilityView() {
        // Switches between GONE and VISIBLE. INVISIBLE is treated as not GONE, so it becomes GONE.
        llShoucangControl.setVisibility(llShoucangControl.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // The null check covers calls made before initShoucangRecycle has built the adapter.
        if (houseShoucangAdapter != null) {
            // The adapter gets true whenever the bar is not GONE, and then redraws every row.
            houseShoucangAdapter.setShow(llShoucangControl.getVisibility() == View.GONE ? false : true);
            houseShoucangAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化RecycleView
     */
    private void initShoucangRecycle() {
        rvShoucangHouse.setLayoutManager(new LinearLayoutManager(getContext()));
        shoucangList = new ArrayList<>();
        houseShoucangAdapter = new SecondHouseShoucangAdapter(R.layout.item_house_new_share, shoucangList);
        rvShoucangHouse.setAdapter(houseShoucangAdapter);
        houseShoucangAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns true, consuming the long press, only while the control bar is hidden. It
                // takes no other action.
                return llShoucangControl.getVisibility() == View.GONE;
            }
        });
        houseShoucangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While the bar is showing, a tap flips the item's show flag, which ll_commint
                // later reads to choose items. Otherwise the tap opens SecondHouseActivity with
                // the item's serial_number.
                if (llShoucangControl.getVisibility() == View.VISIBLE) {
                    shoucangList.get(position).setShow(!shoucangList.get(position).isShow());
                    adapter.notifyDataSetChanged();
                } else {
                    startActivity(new Intent(getContext(), SecondHouseActivity.class)
                            .putExtra("serial_number", shoucangList.get(position).getSerial_number()));

                }
            }
        });

        /**
         * 上拉加载
         */
        houseShoucangAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Tied to rvShoucangHouse, so reaching the end of that list requests the next page.
        houseShoucangAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                /**
                 * 每次加载的都是上次的page+1
                 */
                page++;
                // Type 1 keeps the existing rows, so the new page is appended to them.
                getHouseData(1);
            }
        }, rvShoucangHouse);

        // The adapter shows this view, with 暂无收藏, whenever the list has no items.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView msg_tv = view.findViewById(R.id.id_msg);
        msg_tv.setText("暂无收藏");
        houseShoucangAdapter.setEmptyView(view);
    }


    @OnClick({R.id.ll_cancle, R.id.ll_commint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clear-all asks for confirmation first. Only the dialog's 确定 button calls
            // quxiaoshouchang().
            case R.id.ll_cancle:
                TakeOrderDialog orderDialog = new TakeOrderDialog(getContext()).builder();
                orderDialog.setTitle("清空后将永久无法找回，请谨慎操作 确认要清空吗？");
                orderDialog.setNegativeButton();
                orderDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiaoshouchang();

                    }
                });
                orderDialog.show();

                break;
            case R.id.ll_commint:
                // cidList is reused between clicks, so it is emptied before the c_id of each
                // flagged item is collected.
                cidList.clear();
                for (int i = 0; i < shoucangList.size(); i++) {
                    if (shoucangList.get(i).isShow()) {
                        cidList.add(shoucangList.get(i).getC_id());
                    }
                }
                // Example: items flagged true, false, true give two ids and the title 确认删除2条收藏吗？.
                // If no item is flagged, the toast 请选择房源 appears and no dialog opens.
                if (cidList.size() <= 0) {
                    ToastUtils.show("请选择房源");
                    return;
                }
                TakeOrderDialog shanchuDialog = new TakeOrderDialog(getContext()).builder();
                shanchuDialog.setTitle("确认删除" + cidList.size() + "条收藏吗？");
                shanchuDialog.setNegativeButton();
                shanchuDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ids are joined by Utils.getListToString2 when 确定 is pressed, using
                        // cidList as it is at that moment.
                        String cidStr = Utils.getListToString2(cidList);
                        quxiaoshouchang(cidStr);

                    }
                });
                shanchuDialog.show();
                break;
        }
    }

    /**
     * Ids of the items chosen for deletion, filled in onViewClicked.
     */
    private List<Integer> cidList = new ArrayList<>();

    /**
     * 清空所有收藏
     */
    public void quxiaoshouchang() {
        // Sends cancelSCAll with the argument 2. On code 0 it shows a toast and reloads the list
        // from page 1 through getHouseData(0).
        disposables.add(Api.getInstance().cancelSCAll(2)
                .compose(RxScheduler.<CommonBean>observableTransformer())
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
                        // Reloads with type 0, so removed items disappear and paging starts over.
                        getHouseData(0);
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    String message = ExceptionHelper.handleException(throwable);
                    dismissLoadingDialog(message);

                }));

    }

    /**
     * 取消选中的收藏
     */
    public void quxiaoshouchang(String cidStr) {
        // Deletes the ids in cidStr. Success reloads the list from page 1; a failure shows a toast
        // and keeps the current rows.
        disposables.add(Api.getInstance().cancelSC(cidStr)
                .compose(RxScheduler.<CommonBean>observableTransformer())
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
                }, throwable -> {
                    String message = ExceptionHelper.handleException(throwable);
                    dismissLoadingDialog(message);

                }));

    }

    private void onLoadFailed() {
        // Only pages after the first are rolled back. For example, a failed page 3 sets page to 2,
        // so the next load-more asks for 3 again, while a failed first page stays at 1.
        if (page > 1) {
            page--;
            houseShoucangAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        // clear() disposes of the pending requests, so their callbacks no longer reach the views
        // or the adapter once the view is gone. The container stays usable if the view is built
        // again.
        disposables.clear();
        super.onDestroyView();
    }


    @Override
    public void showLoadingDialog(String str) {
        // The str argument is not used.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String error) {
        closeProgressDialog();
        // error must not be null. An empty string, which the success paths pass, closes the dialog
        // without a toast.
        if (error.length() > 0) {
            ToastUtils.show("请求失败" + error);
        }
    }
}
