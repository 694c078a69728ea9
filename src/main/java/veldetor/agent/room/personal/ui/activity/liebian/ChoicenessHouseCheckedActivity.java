/*
 * Shows the houses the user picked, lets them choose a share template, and submits both to the
 * server. The intent must carry house_flag and jingxuanfangyuan. onCreate reads them and, by flag,
 * either fetches the picked houses from the server or parses an office_building list passed as
 * JSON. It also fetches the template list to preselect its first entry, then titles the screen
 * with the house count. The chosen template lives in selectId and selectImage, set by that
 * preselect or by ChoicenessModelActivity's result under request code 2. Submit posts flag, house
 * numbers and template, and on code 0 opens JingXuanHouseActivity.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import veldetor.agent.room.personal.ui.activity.houselist.JingXuanHouseActivity;
import veldetor.agent.room.personal.ui.activity.houselist.model.NewHouseListBean;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.NewHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.RentHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.SecondHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.adapter.ResidenceListAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.model.AllResidenceListResponse;
import veldetor.agent.room.personal.utils.GsonUtils;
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

public class ChoicenessHouseCheckedActivity extends BaseActivity {

    private static final String TAG = "ChoicenessHouseCheckedA";
    @BindView(R.id.id_room_recycle)
    RecyclerView idRoomRecycle;
    /**
     * Comma-separated house numbers from the jingxuanfangyuan extra. They go unchanged to every
     * fetch and to the submit call, and initToolbar counts them for the title.
     */
    private String jingxuanSelectHouseNum;

    /**
     * Filled only for office_building, from the JSON in the list extra. The other flags render
     * straight from the server response and never touch this list.
     */
    private List<AllResidenceListResponse.DataBean.ListBean> houseList = new ArrayList<>();
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_select_model)
    TextView tvSelectModel;
    /**
     * -1 means no template chosen yet. onViewClicked refuses to submit until getModelBean or
     * onActivityResult replaces it.
     */
    private int selectId = -1;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Decides which fetch getIntentData runs and which adapter renders the rows. It is also sent
     * with the submit call and forwarded to JingXuanHouseActivity.
     */
    private String houseFlag;//判断是新房二手房还是租房
    /**
     * Image of the chosen template. It is only forwarded to JingXuanHouseActivity on a successful
     * submit.
     */
    private String selectImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_choiceness_checked);
        StatusBarCompat.setStatusBarColor(ChoicenessHouseCheckedActivity.this, getResources().getColor(R.color.white), true);
        // Binding must come before getIntentData and initToolbar. The office_building branch uses
        // idRoomRecycle at once, and the title needs toolbarTitle.
        unbinder = ButterKnife.bind(this);
        getIntentData();// 获取传过来的值
        // Runs asynchronously alongside the house fetch started above, so the template preselect
        // and the list can arrive in either order.
        getModelBean();
        initToolbar();
    }

    /**
     * A flag matching none of the four values starts no load, so the list stays empty. The title
     * is still set from the house numbers.
     */
    private void getIntentData() {
        jingxuanSelectHouseNum = getIntent().getStringExtra("jingxuanfangyuan");
        houseFlag = getIntent().getStringExtra("house_flag");

        if (houseFlag.equals("xinfang")) {

            //查询选中的房源
            getYIxianHouseDataNew();
        } else if (houseFlag.equals("ershoufang")) {
            // Second-hand branch. Like the other remote branches, it renders only when its
            // response arrives.
            getYIxianHouseData();
        } else if (houseFlag.equals("zufang")) {
            getYixuanHouseDataRent();
        } else if (houseFlag.equals("office_building")) {

           //查询选中的房源
            houseList = GsonUtils.parseArray(getIntent().getStringExtra("list"), AllResidenceListResponse.DataBean.ListBean.class);
            getResidenceSelect();

        }
    }

    /**
     * Renders houseList with item_residence rows. A null or empty list leaves the RecyclerView
     * without an adapter, so nothing is shown and no message appears.
     */
    private void getResidenceSelect() {

        if (houseList != null && houseList.size() > 0) {

            idRoomRecycle.setLayoutManager(new LinearLayoutManager(this));
            ResidenceListAdapter residenceListAdapter2 =
                    new ResidenceListAdapter(R.layout.item_residence, houseList);


            idRoomRecycle.setAdapter(residenceListAdapter2);

        }
    }

    /**
     * The request is subscribed on the io scheduler, and the loading dialog is shown on subscribe.
     * The result is handled on the main thread, because it touches idRoomRecycle.
     */
    private void getYixuanHouseDataRent() {
        Api.getInstance().rentSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty message only closes the dialog. A toast appears only on the error
                    // path, where ExceptionHelper supplies a message.
                    dismissLoadingDialog("");
                    List<RentHouseListBean.DataBean.ListBean> houses = bean.getData().getList();
                    // An empty result leaves the list without an adapter. Nothing tells the user
                    // that no houses came back.
                    if (houses != null && houses.size() > 0) {
                        idRoomRecycle.setLayoutManager(new LinearLayoutManager(this));
                        RentHouseListAdapter recyclerViewAdapter = new RentHouseListAdapter(R.layout.item_house_new, houses,true);
                        idRoomRecycle.setAdapter(recyclerViewAdapter);
                    }
                }, throwable -> {
                    String errorMsg = ExceptionHelper.handleException(throwable);
                    dismissLoadingDialog(errorMsg);
                });

    }

    /**
     * 获取精选房源
     */

    private void getYIxianHouseDataNew() {

        // Same request shape as getYixuanHouseDataRent, against the new-house endpoint.
        Api.getInstance().newSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // New-house responses hold their rows under getHouses(), not getList() as the
                    // rent and second-hand responses do.
                    List<NewHouseListBean.DataBean.HousesBean> houses = bean.getData().getHouses();
                    if (houses != null && houses.size() > 0) {
                        idRoomRecycle.setLayoutManager(new LinearLayoutManager(this));
                        NewHouseListAdapter recyclerViewAdapter = new NewHouseListAdapter(R.layout.item_house_new, houses,true);
                        idRoomRecycle.setAdapter(recyclerViewAdapter);
                    }

                }, throwable -> {
                    String errorMsg = ExceptionHelper.handleException(throwable);
                    dismissLoadingDialog(errorMsg);
                });
    }

    /**
     * 获取精选二手房房源
     */

    public void getYIxianHouseData() {

        // Same request shape as the other fetches, against the second-hand endpoint. It renders
        // SecondHouseListAdapter rows.
        Api.getInstance().secondSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    List<SecondHouseListBean.DataBean.ListBean> houses = bean.getData().getList();
                    if (houses != null && houses.size() > 0) {
                        idRoomRecycle.setLayoutManager(new LinearLayoutManager(this));
                        SecondHouseListAdapter recyclerViewAdapter = new SecondHouseListAdapter(R.layout.item_house_new, houses,true);
                        idRoomRecycle.setAdapter(recyclerViewAdapter);
                    }
                }, throwable -> {
                    String errorMsg = ExceptionHelper.handleException(throwable);
                    dismissLoadingDialog(errorMsg);
                });
    }



    /**
     * Shows the count of comma-separated house numbers. For example, "12,34,56" splits into 3
     * parts, giving a title of 已选3套房源.
     */
    private void initToolbar() {
        String al[] = jingxuanSelectHouseNum.split(",");
        toolbarTitle.setText("已选" + al.length + "套房源");
        initToolbarNav(toolbar);
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    /**
     * Every caller passes a non-null message. "" means close silently, and any other text is
     * toasted after the dialog closes.
     */
    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (msg.length() > 0) ToastUtils.show(msg);
    }

    /**
     * Uses the same "jingxuanfang" template request as ChoicenessModelActivity, so the preselected
     * template is the first one that screen lists. It shows no loading dialog, and failures leave
     * selectId at -1.
     */
    private void getModelBean() {
        Api.getInstance().getShareModel("jingxuanfang")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // 默认选中第一个模板
                    if (bean.getCode() == 0) {
                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            // Preselecting here lets the user submit without opening the template
                            // screen.
                            selectId = bean.getData().getList().get(0).getTemplate_id();
                            selectImage = bean.getData().getList().get(0).getImage();
                            tvSelectModel.setText("已选择，重新选择");
                        }
                    }


                }, throwable -> {
                    // 加载失败时不提示
                });
    }

    /**
     * A single handler serves all three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.id_cancle, R.id.id_submit, R.id.tv_select_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_cancle:
                finish();
                break;
            case R.id.id_submit:
                if (selectId == -1) {
                    ToastUtils.show("请先选择模板");
                } else {
                    addJinxuan();
                }

                break;
            case R.id.tv_select_model:

                Intent intent = new Intent(this, ChoicenessModelActivity.class);
                // Request code 2 must match the check in onActivityResult, or the returned
                // template is ignored.
                startActivityForResult(intent, 2);
                break;
        }
    }

    private void addJinxuan() {
        // Sends the flag, the raw comma-separated numbers and the template id together in one
        // request.
        Api.getInstance().addJingxuanhaofang(houseFlag, jingxuanSelectHouseNum, selectId)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("添加精选好房");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // On success, the flag, the house numbers, the returned serial number and
                        // the template image are passed on.
                        startActivity(new Intent(this, JingXuanHouseActivity.class)
                                .putExtra("house_flag", houseFlag)
                                .putExtra("jingxuanfangyuan", jingxuanSelectHouseNum)
                                .putExtra("serial_number", bean.getData().getJingxuan_serial_number())
                                .putExtra("selectImage", selectImage)
                                .putExtra("type", "jingxuanfang")
                        );
                    } else {
                        // Non-zero codes go to StateUtils.codeAnalysis with the server message,
                        // and no screen is opened.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    String errorMsg = ExceptionHelper.handleException(throwable);
                    dismissLoadingDialog(errorMsg);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Falls back to 0 if the extra is missing, which is not -1, so submit would then be
            // allowed.
            selectId = data.getIntExtra("selectId", 0);
            selectImage = data.getStringExtra("selectImage");
            tvSelectModel.setText("已选择，重新选择");
        }
    }
}
