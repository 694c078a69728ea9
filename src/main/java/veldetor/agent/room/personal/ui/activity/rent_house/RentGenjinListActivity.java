/*
 * Lists follow-up records for one rental house and lets the user filter them with two popup
 * pickers. onCreate reads the serial number and house name, sets the title and the list, and loads
 * the filter options. onResume loads the records, so they are fetched again each time the screen
 * returns to the foreground, such as after the editor opened from here closes. Choosing in either
 * popup replaces typeIdList or categoryIdList and reloads the records with both lists as filters.
 * Each load replaces the whole list; there is no paging.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;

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

public class RentGenjinListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_genjin)
    RecyclerView rvGenjin;
    @BindView(R.id.id_drop)
    LinearLayout idDrop;
    private String serial_number;
    /**
     * The backing list is shared with the adapter; it is cleared and refilled on every successful
     * load.
     */
    List<GenjinListBean.DataBean.ListBean> genjinList = new ArrayList<>();
    private GenjinHouseAdapter genjinHouseAdapter;
    /**
     * Ids chosen in the type popup. The list is empty until the user picks and is sent with every
     * list request.
     */
    List<String> typeIdList = new ArrayList<>();
    /**
     * Ids chosen in the category popup, kept the same way as typeIdList.
     */
    List<String> categoryIdList = new ArrayList<>();
    /**
     * Both popups stay null until the filter options arrive, and the click handler checks for
     * that.
     */
    private PupMySelectHouseGenjinPupwiodow mWindowType;
    private PupMySelectHouseGenjinPupwiodow mWindowFangshi;
    private String hosue_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_genjin_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        // Read under the key hosue_name, which the caller must match; the value becomes the
        // toolbar title.
        hosue_name = getIntent().getStringExtra("hosue_name");
        initToolbar();
        initGenjinRecycle();
        // Records are not requested here; onResume, which runs after onCreate, sends the first
        // list request.
        initGenjinSaixuanData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        getGenjinListData();
    }

    private void initGenjinSaixuanData() {
        // Filter options are fetched once per onCreate. On a non-zero code or an error no popups
        // are built, so the drop-down items do nothing.
        Api.getInstance().initRentHouseGenjin()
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
                        // The popup reports the chosen ids as a list; clearing first makes the new
                        // selection replace the previous one rather than add to it.
                        mWindowType = new PupMySelectHouseGenjinPupwiodow(this, type, new PupMySelectHouseGenjinPupwiodow.Order() {
                            @Override
                            public void order(List<String> list) {
                                typeIdList.clear();
                                typeIdList.addAll(list);
                                getGenjinListData();

                            }
                        });
                        // The category options are wired the same way and fill categoryIdList.
                        mWindowFangshi = new PupMySelectHouseGenjinPupwiodow(this, category, new PupMySelectHouseGenjinPupwiodow.Order() {
                            @Override
                            public void order(List<String> list) {
                                categoryIdList.clear();
                                categoryIdList.addAll(list);
                                getGenjinListData();

                            }
                        });
                    } else {
                        StateUtils.codeAnalysis(RentGenjinListActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    Toast.makeText(this, ExceptionHelper.handleException(e), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Both id lists go through Utils.getListToString and are sent with the serial number. The
     * loading dialog opens on subscribe and closes on either outcome.
     */
    final void getGenjinListData() {
        Api.getInstance().getRentGenjinList(serial_number,
                Utils.getListToString(typeIdList),
                Utils.getListToString(categoryIdList))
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
                        // Clearing before addAll keeps a reload, for example after a filter
                        // change, from duplicating rows.
                        genjinList.clear();
                        genjinList.addAll(bean.getData().getList());
                        genjinHouseAdapter.setNewData(genjinList);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    // The error text goes to dismissLoadingDialog, which only closes the dialog,
                    // so it is also shown to the user here.
                    String msg = ExceptionHelper.handleException(e);
                    dismissLoadingDialog(msg);
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                });
    }

    private void initGenjinRecycle() {
        rvGenjin.setLayoutManager(new LinearLayoutManager(this));
        genjinHouseAdapter = new GenjinHouseAdapter(R.layout.item_genjin_jilu, genjinList);
        rvGenjin.setAdapter(genjinHouseAdapter);
    }

    /**
     * Opens the follow-up editor for this house; a record added there appears when onResume
     * reloads on return.
     */
    @OnClick({R.id.ll_ed_genjin_start})
    public void onViewClicked() {
        startActivity(new Intent(this, EditorRentHouseGenjinActivity.class).putExtra("serial_number", serial_number));
    }

    /**
     * Both pickers drop down from the idDrop view; taps made before the options have loaded are
     * ignored.
     */
    @OnClick({R.id.ll_drop1, R.id.ll_drop2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_drop1:
                if (mWindowType != null) {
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


    private void initToolbar() {
        toolbarTitle.setText(hosue_name);
        initToolbarNav(toolbar);
    }

    /**
     * These overrides ignore the text they receive and simply open or close the base class's
     * progress dialog.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        msg.length();
    }
}
