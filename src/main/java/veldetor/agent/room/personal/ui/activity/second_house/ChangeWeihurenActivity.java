/*
 * Shows the people returned for a record's serial_number as a tappable list, lets the user select
 * any number of them, and submits the chosen ones for that same record. onCreate reads
 * serial_number from the launching Intent and binds the views. It then builds the adapter over
 * weihurenList before starting the load, because the success handler calls setNewData on that
 * adapter. Each tap flips an item's show flag and keeps personnel_serial_number in step with it,
 * and the submit click sends that list joined into one string. Both requests open and close the
 * progress dialog through the showLoadingDialog / dismissLoadingDialog overrides below.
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
import veldetor.agent.room.personal.ui.activity.second_house.adapter.PeopleChangeListAdapter2;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改维护人
 */
public class ChangeWeihurenActivity extends BaseActivity {


    //发布人
    @BindView(R.id.rv_faburen)
    RecyclerView rvFaburen;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Record identifier taken from the "serial_number" Intent extra; it is used both to fetch the
     * candidates and as the target of the submit call.
     */
    private String serial_number;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Backing list shared with the adapter; the fetch result replaces its contents, and item
     * clicks read from it by position.
     */
    List<FaburenBean.DataBean> weihurenList = new ArrayList<>();
    private PeopleChangeListAdapter2 myDaikanAdapter;
    /**
     * Serial numbers of the currently selected people, in tap order; an item's number is added
     * when its show flag turns true and removed when it turns false.
     */
    private List<String> personnel_serial_number = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_change_faburen);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);//设置状态栏颜色
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbar();
        initDaikanRecycle();
        getChangeFaburenData();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("修改维护人");
    }


    /**
     * Fetches the candidate list on the io scheduler. doOnSubscribe opens the progress dialog, and
     * both the success and error paths close it. A non-zero code leaves weihurenList untouched and
     * passes the code and msg to StateUtils.codeAnalysis.
     */
    private void getChangeFaburenData() {
        Api.getInstance().getWeihurenList(serial_number)
                .compose(RxScheduler.observableTransformer())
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
                        // Clearing first makes a repeat fetch replace the list rather than append
                        // to it; a null or empty result leaves the adapter showing its empty view.
                        weihurenList.clear();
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
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    // The handled exception text is passed as the message, so dismissLoadingDialog
                    // shows it as a toast.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    private void initDaikanRecycle() {
        rvFaburen.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives weihurenList itself, so the later clear and addAll in the fetch
        // change the same list the adapter displays.
        myDaikanAdapter = new PeopleChangeListAdapter2(R.layout.item_related_personnel3_checked, weihurenList);
        rvFaburen.setAdapter(myDaikanAdapter);
        myDaikanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag and then reads it back to decide add or remove; for example,
                // tapping an item twice adds its number and then removes it, leaving the selection
                // as it was.
                weihurenList.get(position).setShow(!weihurenList.get(position).isShow());
                if (weihurenList.get(position).isShow()) {
                    personnel_serial_number.add(weihurenList.get(position).getPersonnel_serial_number());
                } else {
                    personnel_serial_number.remove(weihurenList.get(position).getPersonnel_serial_number());
                }
                // Setting the same list again refreshes the rows so the checked state is redrawn.
                adapter.setNewData(weihurenList);
            }
        });

        // The adapter shows this view while weihurenList is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView idMsg = view.findViewById(R.id.id_msg);
        idMsg.setText("暂无可选发布人");
        myDaikanAdapter.setEmptyView(view);
    }


    @Override
    public void showLoadingDialog(String message) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String message) {
        closeProgressDialog();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // With nothing selected, no request is sent and the user is prompted to choose.
        if (personnel_serial_number.size()<=0){
            ToastUtils.show("请选择维护人");
            return;
        }
        // Sends the record id and the selected serial numbers joined by Utils.getListToString.
        // Code 0 toasts and finishes the activity; any other code goes to codeAnalysis and leaves
        // the selection as it is.
        Api.getInstance().pushChangeWeihuren(serial_number, Utils.getListToString(personnel_serial_number))
                .compose(RxScheduler.observableTransformer())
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
                        ToastUtils.show("添加成功");
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }


}
