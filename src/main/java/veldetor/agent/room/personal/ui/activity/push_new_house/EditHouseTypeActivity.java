/*
 * Lists the house types of one estate, identified by serial_number_quarters, using data loaded
 * from Api.houseTypeList into a RecyclerView. A pull-to-refresh or a notification from the
 * GlobalObserverHelper.house_type observable both clear the list and reload it. isFlush marks such
 * reloads so that flushIsComplete stops the refresh header. The edit and add buttons open
 * AddHouseTypeActivity with the estate serial, and edit also passes the row's house type serial.
 * The observer is registered in onCreate and removed in onDestroy.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.push_new_house.adapter.AddHouseTypeAdapter;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.HouseTypeLiseBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;
import veldetor.agent.room.personal.view.MyClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class EditHouseTypeActivity extends BaseActivity implements Observer {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.rv_add_house_type)
    RecyclerView rvAddHouseType;
    /**
     * The adapter shares this same list instance. Each load appends to it, so every reload clears
     * it first.
     */
    List<HouseTypeLiseBean.DataBean.ListBean> list = new ArrayList<>();
    private AddHouseTypeAdapter houseTypeAdapter;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout id_smart_refresh;
    /**
     * Set to true when a reload comes from a pull-to-refresh or an observer notification, and
     * reset once the header is finished.
     */
    private boolean isFlush;
    private String serial_number_quarters;
    private String houseName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_edit_house_type);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white),true);
        unbinder = ButterKnife.bind(this);
        ObservableUtil.addObserver(GlobalObserverHelper.house_type,this);
        serial_number_quarters = getIntent().getStringExtra("serial_number_quarters");
        houseName = getIntent().getStringExtra("houseName");
        tvHouseName.setText(houseName);
        initToolbar();
        initItemHouseRecycle();
        getHoustTypeData();
    }

    private void getHoustTypeData() {
        // The loading dialog opens on subscribe, and the result is handled on the main thread.
        Api.getInstance().houseTypeList(serial_number_quarters).compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog("户型基础信息");
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(houseTypeLiseBean -> {
                    dismissLoadingDialog("");
                    // Code 0 means success. Any other code goes to StateUtils with the server
                    // message.
                    if (houseTypeLiseBean.getCode() == 0) {
                        flushIsComplete(true);
                        // A null or empty list adds nothing, but setNewData still runs, so the
                        // adapter can show its empty view.
                        if (houseTypeLiseBean.getData().getList() != null && houseTypeLiseBean.getData().getList().size() > 0) {
                            list.addAll(houseTypeLiseBean.getData().getList());
                        }
                        houseTypeAdapter.setNewData(list);
                    } else {
                        flushIsComplete(false);
                        StateUtils.codeAnalysis(this, houseTypeLiseBean.getCode(), houseTypeLiseBean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    private void initItemHouseRecycle() {
        rvAddHouseType.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list instance, so the row positions below index straight
        // into list.
        houseTypeAdapter = new AddHouseTypeAdapter(R.layout.item_edit_house_type, list, serial_number_quarters);
        rvAddHouseType.setAdapter(houseTypeAdapter);
        houseTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:
                        // Only the tv_edit child is handled. The edit screen gets both serials, so
                        // it can load that one house type.
                        startActivity(new Intent(EditHouseTypeActivity.this, AddHouseTypeActivity.class)
                                .putExtra("serial_number_quarters", serial_number_quarters).
                                        putExtra("serial_number_house_type", list.get(position).getSerial_number_house_type()));
                        break;
                }
            }
        });
        //添加空布局
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        ((TextView) emptyView.findViewById(R.id.id_msg)).setText("暂无户型管理");
        houseTypeAdapter.setEmptyView(emptyView);
        //添加刷新
        id_smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared before reloading, because getHoustTypeData appends. Without
                // it, every row would appear twice.
                isFlush = true;
                list.clear();
                getHoustTypeData();
            }
        });
        id_smart_refresh.setRefreshHeader(new MyClassicsHeader(this));
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("户型管理");
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        flushIsComplete(false);
        // An empty msg marks a normal close; only a non-empty one shows a failure toast.
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        startActivity(new Intent(EditHouseTypeActivity.this, AddHouseTypeActivity.class)
                .putExtra("serial_number_quarters", serial_number_quarters));
    }

    public void flushIsComplete(boolean isSuc) {
        // Only reloads marked by isFlush touch the header. Clearing isFlush first means a second
        // call, for example the one from dismissLoadingDialog, does nothing.
        if (isFlush) {
            isFlush = false;
            if (isSuc) {
                id_smart_refresh.finishRefresh();
            } else {
                id_smart_refresh.finishRefresh(isSuc);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any notification from the observable reloads the whole list, the same way a
        // pull-to-refresh does.
        isFlush = true;
        list.clear();
        getHoustTypeData();
    }

    @Override
    protected void onDestroy() {
        // The observer is removed before super.onDestroy, so no reload starts after the activity
        // is gone.
        GlobalObserverHelper.house_type.deleteObserver(this);
        super.onDestroy();
    }
}
