/*
 * Shows the maintainers already linked to one new-house listing as a paged, pull-to-refresh list,
 * with a store filter and removal of single entries. getWeihurenData is the single loader: type 0
 * restarts from page 1 on an empty list, while type 1 appends whatever page currently holds. The
 * load-more, refresh and filter callbacks all route through it and share page, storeIdList,
 * weihurenList and isFlush. Removal confirms in a dialog and then calls the endpoint with type 2.
 * The submit button opens ChangeNewHouseWeihurenActivity to add more maintainers.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.WeihurenSaixuanBean;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.PeopleAdapter2;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.WeihurenBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;
import veldetor.agent.room.personal.view.PupMySelectWeihurenPupwiodow;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GuanlianNewHousePeoeleActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_weihuren)
    RecyclerView rvWeihuren;
    /**
     * Store filter popup; it stays null until initNewHouseWeihuren gets a code-0 response, so the
     * drop-down tap checks it first.
     */
    PupMySelectWeihurenPupwiodow mWindowType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private PeopleAdapter2 myDaikanAdapter;
    /**
     * Backing list shared with myDaikanAdapter; loads append to it and removal goes through the
     * adapter.
     */
    List<FaburenBean.DataBean> weihurenList = new ArrayList<>();
    @BindView(R.id.id_drop)
    LinearLayout idDrop;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;
    /**
     * Listing key from the launching intent, sent with both the list, remove and add requests.
     */
    private String serial_number_quarters;
    /**
     * One-based page index; load-more increments it before requesting, and onLoadFailed steps it
     * back.
     */
    private int page = 1;
    /**
     * Store ids chosen in the filter popup; empty until the user confirms a selection.
     */
    List<String> storeIdList = new ArrayList<>();
    /**
     * Set only by pull-to-refresh, so flushIsComplete ends the refresh animation once and ignores
     * loads that did not start from a pull.
     */
    private boolean isFlush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_new_house_guanlian_people);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        serial_number_quarters = getIntent().getStringExtra("serial_number_quarters");
        initToolbar();
        initDaikanRecycle();
        // Type 1 on the first call behaves like a fresh load because page is still 1 and the list
        // is empty.
        getWeihurenData(1);
        // The filter popup is built independently of the list load, and the two requests can
        // finish in either order.
        initNewHouseWeihuren();
    }

    /**
     * Loads the store options and builds the filter popup from them. Confirming a selection
     * replaces storeIdList and reloads from page 1 with the new filter.
     */
    private void initNewHouseWeihuren() {
        Api.getInstance().initNewHouseWeihuren()
                .compose(RxScheduler.<WeihurenSaixuanBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        List<WeihurenSaixuanBean.DataBean.StoreBean> list = bean.getData().getStore();
                        mWindowType = new PupMySelectWeihurenPupwiodow(this, list, new PupMySelectWeihurenPupwiodow.Order() {
                            @Override
                            public void order(List<String> strings) {
                                // The popup is dismissed before reloading, and the old ids are
                                // cleared so the filter reflects only the latest choice.
                                mWindowType.dismiss();
                                storeIdList.clear();
                                storeIdList.addAll(strings);
                                getWeihurenData(0);
                            }
                        });
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());

                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    private void initDaikanRecycle() {
        rvWeihuren.setLayoutManager(new LinearLayoutManager(this));
        myDaikanAdapter = new PeopleAdapter2(R.layout.item_related_personnel2, weihurenList);
        rvWeihuren.setAdapter(myDaikanAdapter);
        myDaikanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside a row reacts; removal waits for the user to confirm
                // in the dialog.
                if (view.getId() == R.id.iv_del) {
                    new TakeOrderDialog(GuanlianNewHousePeoeleActivity.this).builder()
                            .setTitle("确认移除维护人").setNegativeButton().setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is captured when the icon is tapped and is reused after
                            // the request returns to remove that row from the adapter.
                            delWeihuren(weihurenList.get(position).getPersonnel_serial_number(), position);

                        }
                    }).show();
                }

            }
        });
        myDaikanAdapter.setLoadMoreView(new CustomLoadMoreView());
        myDaikanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before fetching and uses type 1 so results are appended. For
                // example, if pages 1 and 2 are shown, this requests page 3.
                page = page + 1;
                getWeihurenData(1);
            }
        }, rvWeihuren);
        // The empty view appears whenever the adapter has no rows, including after a filter or
        // refresh returns nothing.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView emptyMsg = emptyView.findViewById(R.id.id_msg);
        emptyMsg.setText("暂无维护人");
        myDaikanAdapter.setEmptyView(emptyView);
        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The flag must be set before the load so that its response can finish the refresh
                // animation.
                isFlush = true;
                weihurenList.clear();
                getWeihurenData(0);
            }
        });
        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(this));

    }

    //删除维护人
    private void delWeihuren(String personnel_serial_number, int position) {
        // Type 2 on this endpoint removes the given person from the listing; the add screen uses
        // type 1.
        Api.getInstance().newHouseDelWeihuren(serial_number_quarters, personnel_serial_number, 2)
                .compose(RxScheduler.<CommonBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("维护人");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        Toast.makeText(GuanlianNewHousePeoeleActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        // The row is removed only after the server returns code 0, so a failed
                        // request leaves the list unchanged.
                        myDaikanAdapter.remove(position);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());

                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }


    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("关联维护人");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Type 0 clears the list and resets page to 1 before requesting; any other type keeps existing
     * rows and requests the current page with the joined store filter.
     */
    final void getWeihurenData(int type) {
        if (type == 0) {
            weihurenList.clear();
            page = 1;
        }
        Api.getInstance().getNewHouseWeihuren(serial_number_quarters, Utils.getListToString(storeIdList), page)
                .compose(RxScheduler.<WeihurenBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("维护人");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The refresh is finished with the real outcome first; the later
                    // flushIsComplete(false) inside dismissLoadingDialog then does nothing because
                    // isFlush is already cleared.
                    flushIsComplete(bean.getCode() == 0);
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<FaburenBean.DataBean> dat = bean.getData().getList();
                        if (dat != null && dat.size() > 0) {
                            // A page shorter than 10 rows is treated as the last page. For
                            // example, 7 rows on page 3 are appended and load-more stops; exactly
                            // 10 rows keeps it enabled.
                            if (dat.size() < 10) {
                                weihurenList.addAll(dat);
                                myDaikanAdapter.setNewData(weihurenList);
                                myDaikanAdapter.loadMoreEnd();
                            } else {
                                weihurenList.addAll(dat);
                                myDaikanAdapter.setNewData(weihurenList);
                                myDaikanAdapter.loadMoreComplete();
                            }
                        } else {
                            // An empty or null page still refreshes the adapter so the empty view
                            // or existing rows show, and it ends load-more.
                            myDaikanAdapter.setNewData(weihurenList);
                            myDaikanAdapter.loadMoreEnd();
                        }
                    } else {
                        // Non-zero code: the refresh ends as failed and a failed load-more rolls
                        // its page back.
                        flushIsComplete(false);
                        onLoadFailed(type);
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());

                    }
                }, e -> {
                    // On an exception the page is rolled back first; dismissLoadingDialog then
                    // ends any pending refresh as failed and shows the error text.
                    onLoadFailed(type);
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    /**
     * Only an appending load past page 1 is undone. For example, a failed request for page 3 sets
     * page back to 2 and marks load-more failed, so the next scroll retries page 3. Type 0
     * failures leave page at 1.
     */
    private void onLoadFailed(int type) {
        if (type != 0 && page > 1) {
            page = page - 1;
            myDaikanAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoadingDialog(String tag) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String str) {
        // Every load and remove response ends here, so any pull-to-refresh still pending is closed
        // as failed. A non-empty string is treated as an error and shown in a toast; success paths
        // pass an empty string.
        closeProgressDialog();
        flushIsComplete(false);
        if (str.length() > 0) {
            ToastUtils.show("请求失败" + str);
        }
    }

    @OnClick({R.id.ll_drop1, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_drop1:
                // Tapping the drop-down before the store request succeeds does nothing.
                if (mWindowType != null) {
                    mWindowType.showAsDropDown(idDrop);
                }
                break;
            case R.id.tv_submit:
                // Passes the same listing key on. This list is not reloaded on return, so added
                // maintainers appear only after a refresh.
                startActivity(new Intent(GuanlianNewHousePeoeleActivity.this, ChangeNewHouseWeihurenActivity.class).putExtra("serial_number_quarters", serial_number_quarters));
                break;
        }
    }

    /**
     * Acts only while a pull-to-refresh is pending and clears the flag so later calls do nothing.
     * A true argument finishes normally; false finishes it marked as failed.
     */
    public void flushIsComplete(boolean isHaveNetwork) {
        if (isFlush) {
            isFlush = false;
            if (isHaveNetwork)
                id_smart_refresh.finishRefresh();
            else
                id_smart_refresh.finishRefresh(isHaveNetwork);
        }
    }
}
