/*
 * Shows the user's saved new-house listings in a paged list and lets them remove some or all of
 * them. onCreateView sets up the list and adapter, then loads page 1. Scrolling to the end
 * advances page and appends the next page. An edit bar, toggled by visibilityView, switches item
 * taps from opening a detail screen to marking items for removal. Each removal is confirmed in a
 * dialog, sent to the server, and on success the list is reloaded from page 1.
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
import veldetor.agent.room.personal.ui.activity.new_house.NewHouseActivity;
import veldetor.agent.room.personal.ui.fragment.wode.adapter.NewHouseShoucangAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.NewSCListBean;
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

public class XingfangShoucangFragment extends BaseFragment{

    /**
     * Next page to request, starting at 1; the load-more listener advances it and getHouseData
     * rolls it back when a later page fails.
     */
    private int page = 1;
    /**
     * Page size sent to the server with each list request.
     */
    private int limit = 10;

    private static final String TAG = "XingfangShoucangFragmen";

    @BindView(R.id.rv_shoucang_house)
    RecyclerView rvShoucangHouse;
    @BindView(R.id.ll_shoucang_control)
    LinearLayout llShoucangControl;

    /**
     * Backing list shared with the adapter; both are created in initShoucangRecycle, which must
     * run before any load or click handler touches them.
     */
    private List<NewSCListBean.DataBean.ListBean> shoucangList;
    private NewHouseShoucangAdapter houseShoucangAdapter;

    /**
     * Ids of the items marked for removal, cleared and rebuilt on each submit click.
     */
    private List<Integer> cidList = new ArrayList<>();

    public static XingfangShoucangFragment newInstance() {
        XingfangShoucangFragment fragment = new XingfangShoucangFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoucang_xingfang, null);
        unbinder = ButterKnife.bind(this, view);
        // The list and adapter must exist before the first load, because getHouseData appends into
        // them.
        initShoucangRecycle();
        getHouseData(1);
        return view;
    }

    /**
     * zhuangtai 0 means a fresh reload: page goes back to 1 and the shown items are cleared. Any
     * other value appends the current page to what is already listed.
     */
    private void getHouseData(final int zhuangtai){

        if (zhuangtai == 0) {
            page = 1;
            shoucangList.clear();
            houseShoucangAdapter.notifyDataSetChanged();
        }

        Api.getInstance().newSCList(page, limit)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())  // 请求数据的事件发生在io线程
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("新房列表数据");  // 请求之前显示dialog
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())  // 请求完成后在主线程更显UI
                .subscribe(newSCListBean -> {
                    dismissLoadingDialog("");    // 请求成功，让弹窗消失
                    // Code 0 is success; any other code is passed to StateUtils along with the
                    // server's message.
                    if (newSCListBean.getCode() == 0) {
                        List<NewSCListBean.DataBean.ListBean> bbs = newSCListBean.getData().getList();
                        Log.e(TAG, "1");
                        if (bbs != null && bbs.size() > 0) {
                            Log.e(TAG, "2");
                            // A page with fewer than 10 items is taken as the last one, so
                            // load-more is ended, while a full page leaves it open. For example,
                            // with 23 saved items pages 1 and 2 return 10 each and page 3 returns
                            // 3, which ends paging.
                            if (bbs.size() < 10) {
                                Log.e(TAG, "3");
                                shoucangList.addAll(bbs);
                                houseShoucangAdapter.setNewData(shoucangList);
                                houseShoucangAdapter.loadMoreEnd();
                            } else {
                                Log.e(TAG, "4");
                                shoucangList.addAll(bbs);
                                houseShoucangAdapter.setNewData(shoucangList);
                                houseShoucangAdapter.loadMoreComplete();
                            }
                        } else {
                            // An empty page also ends load-more; the adapter is still handed the
                            // list so it shows whatever was loaded before.
                            Log.e(TAG, "5");
                            houseShoucangAdapter.setNewData(shoucangList);
                            houseShoucangAdapter.loadMoreEnd();
                        }
                    } else {
                        StateUtils.codeAnalysis(getContext(), newSCListBean.getCode(), newSCListBean.getMsg());
                        // Only a load-more request is rolled back, so the next scroll asks for the
                        // same page again: a failed page 3 sets page back to 2, and the next
                        // scroll requests 3.
                        if (page > 1) {
                            page--;
                            houseShoucangAdapter.loadMoreFail();
                        }
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));   // 请求失败，显示原因
                    // Same rollback as for an error code, applied when the request itself fails.
                    if (page > 1) {
                        page--;
                        houseShoucangAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Toggles the edit bar and tells the adapter whether each item should show its selection
     * state, then redraws all rows.
     */
    public void visibilityView(){
        llShoucangControl.setVisibility(llShoucangControl.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        if (houseShoucangAdapter != null) {
            houseShoucangAdapter.setShow(llShoucangControl.getVisibility() != View.GONE);
            houseShoucangAdapter.notifyDataSetChanged();
        }
    }

    private void initShoucangRecycle(){
        rvShoucangHouse.setLayoutManager(new LinearLayoutManager(getContext()));
        shoucangList = new ArrayList<>();
        houseShoucangAdapter    = new NewHouseShoucangAdapter(R.layout.item_house_new_share, shoucangList);

        rvShoucangHouse.setAdapter(houseShoucangAdapter);   // 设置适配器

        // 编辑栏隐藏时消费长按事件
        houseShoucangAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true marks the long press as handled, so no click follows it.
                return llShoucangControl.getVisibility() == View.GONE;
            }
        });
        houseShoucangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap flips the item's selection flag, which the submit button
                // later reads to build cidList. Otherwise the tap opens the detail screen with
                // that item's serial_number_quarters as an extra.
                if (llShoucangControl.getVisibility() == View.VISIBLE) {
                    shoucangList.get(position).setShow(!shoucangList.get(position).isShow());
                    adapter.notifyDataSetChanged();
                } else {
                    // 跳转到详情界面
                    startActivity(new Intent(getContext(), NewHouseActivity.class).putExtra("serial_number_quarters", shoucangList.get(position).getSerial_number_quarters()));
                }
            }
        });

        // 设置上拉加载更多的布局
        houseShoucangAdapter.setLoadMoreView(new CustomLoadMoreView());
        // 设置具体的上拉加载事件
        houseShoucangAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request and restored by getHouseData if that request
                // fails.
                page++;
                getHouseData(1);
            }
        }, rvShoucangHouse);

        // 空数据界面
        View empty_view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty,null);
        TextView id_msg = empty_view.findViewById(R.id.id_msg);
        id_msg.setText("暂无收藏");
        houseShoucangAdapter.setEmptyView(empty_view);
    }

    @OnClick({R.id.ll_cancle, R.id.ll_commint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clear-all asks for confirmation, then calls the no-argument quxiaoshouchang.
            case R.id.ll_cancle:
                new TakeOrderDialog(getContext()).builder()
                        .setTitle("清空后将永久无法找回，请谨慎操作 确认要清空吗？")
                        .setNegativeButton().setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quxiaoshouchang();
                    }
                }).show();
                break;
            case R.id.ll_commint:
                // Collects the c_id of every item whose selection flag is set. With none selected,
                // a toast is shown and nothing is sent.
                cidList.clear();
                for (int i = 0; i < shoucangList.size(); i++) {
                    if (shoucangList.get(i).isShow()) {
                        cidList.add(shoucangList.get(i).getC_id());
                    }
                }

                if (cidList.size() <= 0){
                    ToastUtils.show("请选择房源");
                    return;
                }

                new TakeOrderDialog(getContext()).builder()
                        .setTitle("确认删除"+cidList.size()+"条收藏吗？")
                        .setNegativeButton().setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Utils.getListToString2 joins the selected ids into the single string the
                        // request takes.
                        quxiaoshouchang(Utils.getListToString2(cidList));
                    }
                }).show();

                break;
        }
    }

    /**
     * 取消选中的收藏
     */
    public void quxiaoshouchang(String scidString){
        // On success the list is reloaded from page 1 so removed items disappear. On a non-zero
        // code StateUtils handles the message and the list is left as it is.
        Api.getInstance().cancelSC(scidString)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())  // 请求数据的事件发生在io线程
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("新房列表数据");  // 请求之前显示dialog
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())  // 请求完成后在主线程更显UI
                .subscribe(baseBean -> {
                    dismissLoadingDialog("");    // 请求成功，让弹窗消失
                    if (baseBean.getCode() == 0) {
                        ToastUtils.show("成功取消收藏");
                        getHouseData(0);
                    } else {
                        StateUtils.codeAnalysis(getContext(), baseBean.getCode(), baseBean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));   // 请求失败，显示原因
                });
    }

    /**
     * 全部取消收藏
     */
    public void quxiaoshouchang(){
        // Same flow as the selective removal, but the server is asked through cancelSCAll(1), with
        // no ids sent.
        Api.getInstance().cancelSCAll(1)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())  // 请求数据的事件发生在io线程
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("新房列表数据");  // 请求之前显示dialog
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())  // 请求完成后在主线程更显UI
                .subscribe(baseBean -> {
                    dismissLoadingDialog("");    // 请求成功，让弹窗消失
                    if (baseBean.getCode() == 0) {
                        ToastUtils.show("成功取消收藏");
                        getHouseData(0);
                    } else {
                        StateUtils.codeAnalysis(getContext(), baseBean.getCode(), baseBean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));   // 请求失败，显示原因
                });
    }

    /**
     * The message argument is ignored; only the progress dialog is shown.
     */
    @Override
    public void showLoadingDialog(String error) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String error) {
        closeProgressDialog();
        // Success paths pass an empty string, so a toast appears only when a failure message is
        // given.
        if (error.length() > 0){
            ToastUtils.show("请求失败" +error);
        }
    }
}
