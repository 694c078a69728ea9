/*
 * Loads and shows the records returned by getGenjinList for the serial number passed in the
 * intent, and lets the user narrow them with two multi-select popups. onCreate binds views, reads
 * the serial_number and hosue_name extras, and builds the toolbar and adapter. It then requests
 * the popup options from initHouseGenjin. The list itself is fetched in onResume, so it loads on
 * first show and again after returning from the editor screen. Each popup's callback replaces its
 * own id list and refetches, sending both current filter lists together, and the result refills
 * the list shared with the adapter.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import veldetor.agent.room.personal.ui.activity.second_house.adapter.GenjinHouseAdapter;
import veldetor.agent.room.personal.ui.activity.second_house.model.GenjinListBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.HouseGenjinSaixuanBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.ItemSearchHouseGenjinBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.PupMySelectHouseGenjinPupwiodow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GenjinListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_genjin)
    RecyclerView rvGenjin;

    /**
     * Same list instance handed to the adapter in initGenjinRecycle; each successful fetch clears
     * and refills it, so it holds only the latest response.
     */
    List<GenjinListBean.DataBean.ListBean> genjinList = new ArrayList<>();
    private GenjinHouseAdapter genjinHouseAdapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private String serial_number;
    private String hosue_name;
    /**
     * Both popups stay null until initHouseGenjin succeeds; the drop-down click handler checks for
     * null, so taps before then do nothing.
     */
    private PupMySelectHouseGenjinPupwiodow mWindowType;
    private PupMySelectHouseGenjinPupwiodow mWindowFangshi;
    @BindView(R.id.id_drop)
    LinearLayout idDrop;
    /**
     * Ids last chosen in the type popup and the category popup; both start empty and are sent on
     * every fetch, so one popup's choice persists when the other changes.
     */
    List<String> typeIdList = new ArrayList<>();
    List<String> categoryIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_genjin_list);
        StatusBarCompat.setStatusBarColor(GenjinListActivity.this, getResources().getColor(R.color.white), true);
        // Binding must come before initToolbar and initGenjinRecycle, which use the bound views;
        // the returned binder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        hosue_name = getIntent().getStringExtra("hosue_name");
        initToolbar();
        // The adapter is created here, before onResume runs the first fetch, whose success handler
        // calls setNewData on it.
        initGenjinRecycle();
        initGenjinSaixuanData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the list current after returning from
        // EditorHouseGenjinActivity, and also performs the first load.
        getGenjinListData();
    }

    private void initGenjinSaixuanData() {
        Api.getInstance().initHouseGenjin().compose(RxScheduler.<HouseGenjinSaixuanBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Code 0 is treated as success; any other code is handed to
                    // StateUtils.codeAnalysis with the server message.
                    if (bean.getCode() == 0) {
                        List<ItemSearchHouseGenjinBean> category = bean.getData().getCategory();
                        List<ItemSearchHouseGenjinBean> type = bean.getData().getType();
                        mWindowType = new PupMySelectHouseGenjinPupwiodow(this, type, new PupMySelectHouseGenjinPupwiodow.Order() {
                            @Override
                            public void order(List<String> list) {
                                // Clearing before addAll makes each confirmed selection replace
                                // the previous one instead of adding to it.
                                typeIdList.clear();
                                typeIdList.addAll(list);
                                getGenjinListData();
                            }
                        });
                        mWindowFangshi = new PupMySelectHouseGenjinPupwiodow(this, category, new PupMySelectHouseGenjinPupwiodow.Order() {
                            @Override
                            public void order(List<String> list) {
                                categoryIdList.clear();
                                categoryIdList.addAll(list);
                                getGenjinListData();
                            }
                        });
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    // A failure here only toasts, and both popups remain null, so the drop rows
                    // stay inert.
                    String msg = "请求异常:" + ExceptionHelper.handleException(e);
                    ToastUtils.show(msg);
                });
    }

    void getGenjinListData() {
        Api.getInstance().getGenjinList(serial_number, Utils.getListToString(typeIdList), Utils.getListToString(categoryIdList)).compose(RxScheduler.<GenjinListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown on subscription and closed in both result handlers;
                        // showLoadingDialog ignores the label.
                        showLoadingDialog("跟进列表");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty message closes the dialog without a toast; the error branch passes
                    // the handled exception text so a failure toast appears.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        genjinList.clear();
                        genjinList.addAll(bean.getData().getList());
                        genjinHouseAdapter.setNewData(genjinList);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    private void initGenjinRecycle() {
        rvGenjin.setLayoutManager(new LinearLayoutManager(this));
        genjinHouseAdapter = new GenjinHouseAdapter(R.layout.item_genjin_jilu, genjinList);
        rvGenjin.setAdapter(genjinHouseAdapter);
    }

    private void initToolbar() {
        toolbarTitle.setText(hosue_name);
        initToolbarNav(toolbar);
    }

    @Override
    public void showLoadingDialog(String text) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String errorMsg) {
        closeProgressDialog();
        // Only a non-empty message, as sent from the error handlers, produces the failure toast.
        if (errorMsg.length() > 0) {
            ToastUtils.show("请求失败" + errorMsg);
        }

    }

    @OnClick(R.id.ll_ed_genjin_start)
    public void onViewClicked() {
        // Passes the same serial number to the editor; a newly added entry shows up through the
        // onResume reload.
        startActivity(new Intent(GenjinListActivity.this, EditorHouseGenjinActivity.class)
                .putExtra("serial_number", serial_number));
    }

    @OnClick({R.id.ll_drop1, R.id.ll_drop2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_drop1:
                if (mWindowType != null) {
                    // Both popups anchor below idDrop, so they open at the same place whichever
                    // row was tapped.
                    mWindowType.showAsDropDown(idDrop);
                }
                break;
            case R.id.ll_drop2:
                if (mWindowFangshi != null) {
                    mWindowFangshi.showAsDropDown(idDrop);
                }
                break;
        }
    }
}
