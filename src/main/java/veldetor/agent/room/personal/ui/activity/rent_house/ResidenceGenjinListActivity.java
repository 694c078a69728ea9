/*
 * Shows the follow-up records for one residence as a list, filtered by two sets of ids chosen in
 * drop-down popups. onCreate reads the serial number and house name from the launching Intent,
 * sets up the toolbar and list, and loads the filter options once. onResume reloads the list, so
 * it refreshes every time the screen comes back, including after the editor opened from the start
 * button. The two popups exist only after the options request succeeds; each writes its selection
 * into typeIdList or categoryIdList and reloads the list with the serial number and both lists.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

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

public class ResidenceGenjinListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_genjin)
    RecyclerView rvGenjin;
    @BindView(R.id.id_drop)
    LinearLayout idDrop;

    /**
     * Both come from the launching Intent; serial_number identifies the house in both list
     * requests and is passed on to the editor, while hosue_name only sets the toolbar title.
     */
    private String serial_number;
    private String hosue_name;

    private GenjinHouseAdapter genjinHouseAdapter;
    /**
     * The adapter is built over this same list object, and getGenjinListData clears and refills it
     * on each successful load.
     */
    List<GenjinListBean.DataBean.ListBean> genjinList = new ArrayList<>();
    /**
     * Selected ids from the type popup and the category popup; both start empty and are joined by
     * Utils.getListToString on every list request.
     */
    List<String> typeIdList = new ArrayList<>();
    List<String> categoryIdList = new ArrayList<>();
    /**
     * Both stay null until initGenjinSaixuanData gets a zero code, which is why the click handler
     * checks them before showing.
     */
    private PupMySelectHouseGenjinPupwiodow mWindowType;
    private PupMySelectHouseGenjinPupwiodow mWindowFangshi;

    /**
     * The title is ignored; only the progress dialog from the base class is shown.
     */
    @Override
    public void showLoadingDialog(String title) {
        showProgressDialog();
    }

    /**
     * A toast appears only for a non-empty message, so the success path passes an empty string and
     * the error path passes the handled exception text.
     */
    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_genjin_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView and come before initToolbar and initGenjinRecycle,
        // which use the bound views; the Unbinder is kept in the base class field.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        hosue_name = getIntent().getStringExtra("hosue_name");
        initToolbar();
        // The adapter is created before any request, so getGenjinListData always has one to
        // update.
        initGenjinRecycle();
        initGenjinSaixuanData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this covers the first load as well as every
        // return to the screen.
        getGenjinListData();

    }


    /**
     * Fetches the two filter option lists and builds one popup per list; on a non-zero code no
     * popup is built and both drop tabs do nothing.
     */
    private void initGenjinSaixuanData() {
        Api.getInstance().initResidenceHouseGenjin()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        List<ItemSearchHouseGenjinBean> category = bean.getData().getCategory();
                        List<ItemSearchHouseGenjinBean> type = bean.getData().getType();

                        mWindowType = new PupMySelectHouseGenjinPupwiodow(ResidenceGenjinListActivity.this, type, new PupMySelectHouseGenjinPupwiodow.Order() {
                            @Override
                            public void order(List<String> list) {
                                // The list is replaced rather than appended to, so each confirmed
                                // selection fully defines the type filter before the reload.
                                typeIdList.clear();
                                typeIdList.addAll(list);
                                getGenjinListData();
                            }
                        });
                        mWindowFangshi = new PupMySelectHouseGenjinPupwiodow(ResidenceGenjinListActivity.this, category, new PupMySelectHouseGenjinPupwiodow.Order() {
                            @Override
                            public void order(List<String> list) {
                                categoryIdList.clear();
                                categoryIdList.addAll(list);
                                getGenjinListData();
                            }
                        });
                    } else {
                        // Non-zero codes are handed to StateUtils with the server message, while a
                        // failed request only shows a toast.
                        StateUtils.codeAnalysis(ResidenceGenjinListActivity.this, bean.getCode(), bean.getMsg());

                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    /**
     * Loads the records for the current house with the current filters, showing the progress
     * dialog on subscribe and closing it on both success and error.
     */
    private void getGenjinListData() {
        Api.getInstance().getResidenceGenjinList(serial_number, Utils.getListToString(typeIdList), Utils.getListToString(categoryIdList))
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("跟进列表");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        genjinList.clear();
                        genjinList.addAll(bean.getData().getList());
                        // The adapter is handed the same list object it already holds, now
                        // refilled.
                        genjinHouseAdapter.setNewData(genjinList);
                    } else {
                        StateUtils.codeAnalysis(ResidenceGenjinListActivity.this, bean.getCode(), bean.getMsg());

                    }
                }, e -> {
                    // Passing the error text makes dismissLoadingDialog show it in a toast.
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
        this.initToolbarNav(toolbar);
    }

    /**
     * Opens the editor for this house; a record added there shows up through onResume when this
     * screen returns.
     */
    @OnClick(R.id.ll_ed_genjin_start)
    public void onViewClicked() {
        startActivity(new Intent(this, EditorResidenceHouseGenjinActivity.class)
                .putExtra("serial_number", serial_number));
    }

    /**
     * Both popups drop down anchored below idDrop.
     */
    @OnClick({R.id.ll_drop1, R.id.ll_drop2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_drop1:
                if (mWindowType != null)
                    mWindowType.showAsDropDown(idDrop);
                break;
            case R.id.ll_drop2:
                if (mWindowFangshi != null)
                    mWindowFangshi.showAsDropDown(idDrop);
                break;
        }
    }
}
