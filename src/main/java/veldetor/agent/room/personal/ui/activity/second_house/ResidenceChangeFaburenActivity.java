/*
 * Lets the user pick one entry from the list returned by getResidenceFaburenList for the serial
 * number in the intent, then submits that pick with pushResidenceChangeFaburen. The list loads
 * once in onCreate, after the adapter exists. Tapping a row marks it alone as shown and records
 * its personnel serial number. The submit button refuses to send until a row has been tapped, and
 * on a success code it toasts and closes the screen. Loading dialogs wrap both requests, and
 * errors arrive as toasts through dismissLoadingDialog.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.PeopleChangeListAdapter2;
import veldetor.agent.room.personal.ui.activity.second_house.model.ChangeFaburenListBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ResidenceChangeFaburenActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_faburen)
    RecyclerView rvFaburen;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private PeopleChangeListAdapter2 myDaikanAdapter;

    /**
     * Backing list shared with the adapter; each item's show flag carries the single-selection
     * state.
     */
    List<FaburenBean.DataBean> weihurenList = new ArrayList<>();
    private String serial_number;
    /**
     * Stays null until a row is tapped, then holds the last tapped row's personnel serial number.
     */
    private String personnel_serial_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_change_faburen);
        StatusBarCompat.setStatusBarColor(ResidenceChangeFaburenActivity.this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbar();
        // The adapter must exist before getChangeFaburenData, whose success handler calls
        // setNewData on it.
        initDaikanRecycle();
        getChangeFaburenData();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("修改发布人");
    }

    private void getChangeFaburenData() {
        Api.getInstance().getResidenceFaburenList(serial_number)
                .compose(RxScheduler.<ChangeFaburenListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("发布人列表");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<FaburenBean.DataBean> list = bean.getData().getList();
                        weihurenList.clear();
                        // Both branches leave the list holding exactly the response items (none
                        // when the list is null or empty) and call loadMoreEnd so the adapter
                        // shows no further pages; an empty list lets the empty view appear.
                        if (list != null && list.size() > 0) {
                            weihurenList.addAll(list);
                            myDaikanAdapter.setNewData(weihurenList);
                            myDaikanAdapter.loadMoreEnd();
                        } else {
                            weihurenList.clear();
                            myDaikanAdapter.setNewData(weihurenList);
                            myDaikanAdapter.loadMoreEnd();
                        }
                    } else {
                        // Non-zero codes go to StateUtils.codeAnalysis and leave the current list
                        // unchanged.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    private void initDaikanRecycle() {
        rvFaburen.setLayoutManager(new LinearLayoutManager(this));
        myDaikanAdapter = new PeopleChangeListAdapter2(R.layout.item_related_personnel3_checked, weihurenList);
        rvFaburen.setAdapter(myDaikanAdapter);
        myDaikanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with three rows and a tap at position 1, rows 0 and 2 get show false,
                // row 1 gets show true, and its personnel serial number becomes the one submitted.
                for (int i = 0; i < weihurenList.size(); i++) {
                    if (i == position) {
                        weihurenList.get(position).setShow(true);
                        personnel_serial_number = weihurenList.get(position).getPersonnel_serial_number();
                    } else {
                        weihurenList.get(i).setShow(false);
                    }
                }
                // Resetting the data redraws every row, so the previous selection's mark
                // disappears.
                adapter.setNewData(weihurenList);
            }
        });
        // Inflated without a parent; the adapter displays it while the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView id_msg = emptyView.findViewById(R.id.id_msg);
        id_msg.setText("暂无可选发布人");
        myDaikanAdapter.setEmptyView(emptyView);
    }

    @Override
    public void showLoadingDialog(String text) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String errorMsg) {
        closeProgressDialog();
        // Success handlers pass an empty message, so only failures produce this toast.
        if (errorMsg.length() > 0) {
            ToastUtils.show("请求失败：" + errorMsg);
        }

    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // isEmpty treats both null (nothing tapped yet) and an empty serial number as no
        // selection.
        if (TextUtils.isEmpty(personnel_serial_number)) {
            ToastUtils.show("请选择发布人");
        } else {
            Api.getInstance().pushResidenceChangeFaburen(serial_number, personnel_serial_number)
                    .compose(RxScheduler.<CommonBean>observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showLoadingDialog("提交发布人");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        dismissLoadingDialog("");
                        if (bean.getCode() == 0) {
                            ToastUtils.show("修改成功");
                            // Closing on success returns to the previous screen; on failure the
                            // screen stays open so the user can retry.
                            finish();
                        } else {
                            StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                        }
                    }, e -> {
                        dismissLoadingDialog(ExceptionHelper.handleException(e));
                    });
        }

    }
}
