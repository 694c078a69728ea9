/*
 * Lets the user pick one entry from a list fetched for the listing named by the serial_number
 * extra, then submit that choice to the server. onCreate binds views, builds the list adapter and
 * requests the entries behind a progress dialog. Tapping a row marks it as the only selected row
 * and records its personnel serial number. The submit click, wired through the view binding,
 * refuses to go on until a row is picked, then sends both serials and closes the screen on a zero
 * code.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import veldetor.agent.room.personal.ui.activity.second_house.adapter.PeopleChangeListAdapter2;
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

/***
 * 修改发布人列表
 *
 */
public class ChangeFaburenActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_faburen)
    RecyclerView rvFaburen;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private PeopleChangeListAdapter2 myDaikanAdapter;
    private String serial_number;
    /**
     * Set only by a row tap; it stays null until then, which the submit handler checks, and keeps
     * the last row chosen.
     */
    private String personnel_serial_number;

    /**
     * Backing list shared with the adapter; each successful fetch clears and refills it, and the
     * show flag on its items holds the single selection.
     */
    List<FaburenBean.DataBean> weihurenList = new ArrayList();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_change_faburen);
        StatusBarCompat.setStatusBarColor(ChangeFaburenActivity.this, ChangeFaburenActivity.this.getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbar();
        initDaikanRecycle();
        getChangeFaburenData();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("修改发布人");
    }

    private void getChangeFaburenData() {
        Api.getInstance().getFaburenList(serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("发布人列表");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<FaburenBean.DataBean> data = bean.getData().getList();

                        // Clearing before adding makes a repeat fetch replace the list instead of
                        // appending to it.
                        weihurenList.clear();
                        if (data != null && data.size() > 0) {
                            weihurenList.addAll(data);
                            myDaikanAdapter.setNewData(weihurenList);
                            // The list is not paged, so load-more ends right after any successful
                            // reply.
                            myDaikanAdapter.loadMoreEnd();
                        } else {
                            weihurenList.clear();
                            myDaikanAdapter.setNewData(weihurenList);
                            myDaikanAdapter.loadMoreEnd();
                        }
                    } else {
                        // Non-zero codes go to StateUtils, and the list is left as it was.
                        StateUtils.codeAnalysis(ChangeFaburenActivity.this, bean.getCode(), bean.getMsg());
                    }

                }, e -> {
                    // The exception text is passed on so dismissLoadingDialog shows it as a toast;
                    // success paths pass an empty string to only close the dialog.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    private void initDaikanRecycle() {
        rvFaburen.setLayoutManager(new LinearLayoutManager(ChangeFaburenActivity.this));
        myDaikanAdapter = new PeopleChangeListAdapter2(R.layout.item_related_personnel3_checked, weihurenList);
        rvFaburen.setAdapter(myDaikanAdapter);
        myDaikanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: with three rows and position 1 tapped, rows 0 and 2 get show
                // false, row 1 gets show true and its personnel serial is kept; setNewData then
                // redraws every row with the new flags.
                for (int i = 0; i < weihurenList.size(); i++) {
                    if (i == position) {
                        weihurenList.get(position).setShow(true);
                        personnel_serial_number = weihurenList.get(position).getPersonnel_serial_number();
                    } else {
                        weihurenList.get(i).setShow(false);
                    }
                }

                adapter.setNewData(weihurenList);
            }
        });

        View view = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView tv_msg = view.findViewById(R.id.id_msg);
        tv_msg.setText("暂无可选发布人");
        myDaikanAdapter.setEmptyView(view);
    }

    @Override
    public void showLoadingDialog(String tips) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty message skips the toast, so callers pass "" to close the dialog silently.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // No request is sent until a row has been tapped.
        if (TextUtils.isEmpty(personnel_serial_number)) {
            ToastUtils.show("请选择发布人");
            return;
        }

        Api.getInstance().pushChangeFaburen(serial_number, personnel_serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("提交发布人");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {

                        ToastUtils.show("修改成功");
                        // The screen closes only on a zero code; on an error code or a failed
                        // request it stays open so the user can retry.
                        finish();
                    } else {
                        StateUtils.codeAnalysis(ChangeFaburenActivity.this, bean.getCode(), bean.getMsg());
                    }

                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }
}
