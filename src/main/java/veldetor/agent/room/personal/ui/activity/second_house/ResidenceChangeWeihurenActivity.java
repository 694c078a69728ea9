/*
 * Loads a list of staff for the record whose serial_number came in the intent and lets the user
 * tick several of them before submitting. onCreate binds the views, builds the adapter over
 * weihurenList, and only then starts the load. Each row click flips that row's isShow flag and
 * adds or removes its personnel_serial_number. Both requests share one loading flow:
 * showLoadingDialog runs on subscribe, and dismissLoadingDialog receives "" for a server reply or
 * an error text that becomes a toast.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

import android.os.Bundle;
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

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.PeopleChangeListAdapter2;
import veldetor.agent.room.personal.ui.activity.second_house.model.ChangeFaburenListBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加维护人 of an office building ("serial_number"), the office twin of ChangeWeihurenActivity:
 * several staff can be ticked; a successful save tells residence_weihuren, whose list then reloads.
 */
public class ResidenceChangeWeihurenActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_faburen)
    RecyclerView rvFaburen;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * This is read from the intent extra with no null check, so a missing extra reaches both API
     * calls as null.
     */
    private String serial_number;
    /**
     * The adapter is built over this same list instance, so a load clears and refills it instead
     * of replacing it.
     */
    List<FaburenBean.DataBean> weihurenList = new ArrayList<>();
    private PeopleChangeListAdapter2 myDaikanAdapter;
    /**
     * The ticked rows' personnel_serial_number, in click order.
     */
    private final List<String> personnel_serial_number = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_change_faburen);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // This must follow setContentView, because binding searches the window's views. The result
        // is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbarNav(toolbar);
        toolbarTitle.setText("添加维护人");
        // The adapter must exist before the load starts, because the load's success callback calls
        // setNewData on it.
        initDaikanRecycle();
        getWeihurenListData();
    }

    private void getWeihurenListData() {
        Api.getInstance().getResidenceWeihurenList(serial_number)
                .compose(RxScheduler.<ChangeFaburenListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("维护人列表"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Code 0 means success. Any other code goes to StateUtils.codeAnalysis with
                    // the server message, and the list stays as it was.
                    if (bean.getCode() == 0) {
                        List<FaburenBean.DataBean> list = bean.getData().getList();
                        weihurenList.clear();
                        // A null list leaves weihurenList empty, so the adapter shows the
                        // "暂无可选维护人" empty view.
                        if (list != null) {
                            weihurenList.addAll(list);
                        }
                        myDaikanAdapter.setNewData(weihurenList);
                        // The whole list arrives in one response, so loading more is marked
                        // finished at once.
                        myDaikanAdapter.loadMoreEnd();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    private void initDaikanRecycle() {
        rvFaburen.setLayoutManager(new LinearLayoutManager(this));
        myDaikanAdapter = new PeopleChangeListAdapter2(R.layout.item_related_personnel3_checked, weihurenList);
        rvFaburen.setAdapter(myDaikanAdapter);
        myDaikanAdapter.setOnItemClickListener((adapter, view, position) -> {
            FaburenBean.DataBean item = weihurenList.get(position);
            // isShow serves as the ticked flag. For example, ticking A, then B, then unticking A
            // leaves personnel_serial_number as [B]; remove drops only the first equal entry.
            item.setShow(!item.isShow());
            if (item.isShow()) {
                personnel_serial_number.add(item.getPersonnel_serial_number());
            } else {
                personnel_serial_number.remove(item.getPersonnel_serial_number());
            }
            // Passes the same list back so the rows redraw with the toggled mark.
            adapter.setNewData(weihurenList);
        });
        View view = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView idMsg = view.findViewById(R.id.id_msg);
        idMsg.setText("暂无可选维护人");
        myDaikanAdapter.setEmptyView(view);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // With nothing ticked, no request is sent.
        if (personnel_serial_number.isEmpty()) {
            ToastUtils.show("请选择维护人");
            return;
        }
        // The ticked numbers are joined into one parameter by Utils.getListToString, in the order
        // they were ticked.
        Api.getInstance().pushResidenceChangeWeihuren(serial_number, Utils.getListToString(personnel_serial_number))
                .compose(RxScheduler.<CommonBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("提交维护人"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Only code 0 sends the notification and closes the screen. Any other code
                    // keeps the screen open with its ticks, so the user can submit again.
                    if (bean.getCode() == 0) {
                        ToastUtils.show("添加成功");
                        GlobalObserverHelper.residence_weihuren.notifyObservers("");
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    @Override
    public void showLoadingDialog(String message) {
        // The message is ignored; a progress dialog is shown either way.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String message) {
        closeProgressDialog();
        // An empty message marks a normal server reply. A non-empty one is the error text from
        // ExceptionHelper, shown after the "请求失败：" prefix.
        if (message.length() > 0) {
            ToastUtils.show("请求失败：" + message);
        }
    }
}
