/*
 * Loads a list of items from the server into a vertical RecyclerView. Tapping an item's tv_tao_num
 * view sends a request that switches that item's is_mingpian flag. After each successful switch,
 * getMainHouseData reloads the whole list, so the screen shows the server's state rather than a
 * local edit. The list field is shared with the adapter, so the toggle reads positions from the
 * same data the adapter displays.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.content.Intent;
import android.os.Bundle;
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
import veldetor.agent.room.personal.ui.activity.wode.adapter.MainHouseAdapter;
import veldetor.agent.room.personal.ui.activity.wode.model.MainHouseBean;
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

public class MainHouseActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_main_house)
    RecyclerView rvMainHouse;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    List<MainHouseBean.DataBean.ListBean> list = new ArrayList<>();
    private MainHouseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_main_house);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initMainRecycle();
        // The submit view is hidden from the start, and a GONE view takes no taps, so
        // onViewClicked cannot open AddHouseActivity while it stays hidden.
        tvSubmit.setVisibility(View.GONE);
        // Loading runs after initMainRecycle so the adapter exists when the reply calls
        // setNewData.
        getMainHouseData();
    }

    private void getMainHouseData() {
        Api.getInstance()
                .mainHouse()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("主营小区");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainHouseBean -> {
                    dismissLoadingDialog("");
                    if (mainHouseBean.getCode() == 0) {
                        // The list is cleared and refilled in place rather than replaced, since
                        // the adapter was built on this same object and the child-click handler
                        // indexes into it.
                        list.clear();
                        list.addAll(mainHouseBean.getData().getList());
                        adapter.setNewData(list);
                    } else {
                        StateUtils.codeAnalysis(this, mainHouseBean.getCode(), mainHouseBean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    private void initMainRecycle() {
        rvMainHouse.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MainHouseAdapter(R.layout.item_main_house, list);
        rvMainHouse.setAdapter(adapter);
        // Returning false leaves the long press unconsumed, so normal handling continues.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                return false;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_tao_num) {
                    // The flag sent is the opposite of the current one: is_mingpian 0 sends 1, and
                    // any other value, such as 1, sends 0.
                    Api.getInstance()
                            .operateMingpian(list.get(position).getId(), list.get(position).getIs_mingpian() == 0 ? 1 : 0)
                            .compose(RxScheduler.observableTransformer())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    showLoadingDialog("主营小区");
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(commonBean -> {
                                dismissLoadingDialog("");
                                if (commonBean.getCode() == 0) {
                                    ToastUtils.show("设置成功");
                                    getMainHouseData();
                                } else {
                                    StateUtils.codeAnalysis(MainHouseActivity.this, commonBean.getCode(), commonBean.getMsg());
                                }
                            }, throwable -> {
                                dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                            });
                }

            }
        });

    }


    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("主营小区");
    }


    @Override
    public void showLoadingDialog(String s) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String s) {
        closeProgressDialog();
        // A non-empty message is shown after a fixed prefix; success paths pass an empty string,
        // so only error text reaches the toast.
        if (s.length() > 0) {
            ToastUtils.show("请求失败" + s);
        }
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        startActivity(new Intent(MainHouseActivity.this, AddHouseActivity.class));
    }

}
