/*
 * Shows the houses a user picked in a list, lets them write a description, choose a template and a
 * QR code kind, then requests a QR code and opens a share dialog that finally submits the short
 * comment. onCreate reads the extras, loads the house list for the given house_flag, and starts
 * two requests: one for the default template and one for the comment number. Submitting validates
 * the inputs and calls getQrCode, which needs that number. The dialog's callbacks then drive the
 * progress dialog and call addDuanpin with the image path it reports. The template fields, the
 * number and the QR label text are state shared across these steps.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.houselist.model.NewHouseListBean;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.kehu.model.ItemKeyuanXuanxianBean;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.NewHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.RentHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.SecondHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.adapter.ResidenceListAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.model.AllResidenceListResponse;
import veldetor.agent.room.personal.utils.GsonUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.ShareDuanpinDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DuanpinHouseCheckedActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.id_room_recycle)
    RecyclerView idRoomRecycle;

    /**
     * Comma-separated serial numbers from the "jingxuanfangyuan" extra; the toolbar counts its
     * pieces, and the whole string is sent as relevance_value and to addDuanpin.
     */
    private String jingxuanSelectHouseNum;
    /**
     * Decides which house list is loaded and which QR type the house branch sends; getIntentData
     * and getQrCode each handle "xinfang", "ershoufang", "zufang" and "office_building".
     */
    private String houseFlag;
    /**
     * Picker options; the picker returns an index into this list, and that entry's show_value
     * becomes the QR label.
     */
    private List<ItemKeyuanXuanxianBean> contract1 = new ArrayList<>();

    private OptionsPickerView pvNoLinkOptions;
    @BindView(R.id.tv_qr_code)
    TextView tvQrCode;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_select_model)
    TextView tvSelectModel;
    /**
     * Template title, id and image, filled from the first server template or from
     * DuanpingModelActivity's result; submit requires the title to be non-empty.
     */
    private String selectTitle;
    private int selectId;
    private String selectImg;
    /**
     * Comment number from duanpingAddPage; it is sent as biz_relevance_value and to addDuanpin, so
     * getQrCode will not proceed while it is empty.
     */
    private String number;
    /**
     * Used only for "office_building", where the houses arrive as JSON in the "list" extra instead
     * of from a request.
     */
    private List<AllResidenceListResponse.DataBean.ListBean> houseList = new ArrayList<>();
    private static final String TAG = "DuanpinHouseCheckedActi";
    @BindView(R.id.tv_et_num)
    TextView tvEtNum;
    @BindView(R.id.et_title)
    EditText etTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_checked_duanpin_house);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Views must be bound before getIntentData, because the office-building path fills the
        // recycler right away, and before initToolbar, which writes the title view.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        // Runs after getIntentData because it splits jingxuanSelectHouseNum, which is only read
        // there.
        initToolbar();
        initPickerView();
        initLisner();
        initData();

        getDuanpinNumber();
    }

    private void initData() {
        // The default label matches a picker option, so the submit check on this text passes and
        // getQrCode takes the house branch unless the user picks another.
        tvQrCode.setText("房源二维码");
        getDuanpinModelData();
    }

    /**
     * 获取模板
     */
    private void getDuanpinModelData() {
        // Loads the "duanping" templates; on code 0 with a non-empty list the first entry becomes
        // the default selection. Other codes and errors are dropped without a message, leaving the
        // template unset until the user picks one.
        Api.getInstance().getShareModel("duanping")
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
                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            selectId = bean.getData().getList().get(0).getTemplate_id();
                            selectTitle = bean.getData().getList().get(0).getTemplate_title();
                            selectImg = bean.getData().getList().get(0).getImage();
                            tvSelectModel.setText("已选择，重新选择");
                        }
                    }
                }, e -> {

                });
    }

    private void initLisner() {
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length, e.g. 37 characters gives "37/200"; the length is only
                // displayed here, not limited.
                tvEtNum.setText(s.length() + "/200");
            }
        });

    }

    private void getDuanpinNumber() {
        // Fetches the number the QR code and the final submit are tied to; a non-zero code is
        // passed to StateUtils.codeAnalysis and request errors are toasted.
        Api.getInstance().duanpingAddPage()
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
                        number = bean.getData().getNumber();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show(ExceptionHelper.handleException(e)));

    }

    private void getIntentData() {
        jingxuanSelectHouseNum = getIntent().getStringExtra("jingxuanfangyuan");
        houseFlag = getIntent().getStringExtra("house_flag");
        // Chooses the list loader by house type; the three request-based loaders show the progress
        // dialog while they run.
        if (houseFlag.equals("xinfang")) {
            getYIxianHouseDataNew();
        } else if (houseFlag.equals("ershoufang")) {
            getYIxianHouseData();
        } else if (houseFlag.equals("zufang")) {
            getYixuanHouseDataRent();
        } else if (houseFlag.equals("office_building")) {
            //写字楼
            houseList = GsonUtils.parseArray(getIntent().getStringExtra("list"), AllResidenceListResponse.DataBean.ListBean.class);
            getResidenceSelect();
        }

    }


    private void getResidenceSelect() {
        // A null or empty list leaves the recycler without an adapter, so nothing is shown.
        if (houseList != null && houseList.size() > 0) {
            idRoomRecycle.setLayoutManager(new LinearLayoutManager(this));
            ResidenceListAdapter adapter = new ResidenceListAdapter(R.layout.item_residence, houseList);
            idRoomRecycle.setAdapter(adapter);
        }
    }

    private void getYixuanHouseDataRent() {
        Api.getInstance().rentSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog opens on subscribe; success closes it with "" (no
                        // toast), and failure closes it with the error text, which is toasted.
                        showLoadingDialog("获取房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    List<RentHouseListBean.DataBean.ListBean> mHouseList = bean.getData().getList();
                    if (mHouseList != null && mHouseList.size() > 0) {
                        idRoomRecycle.setLayoutManager(new LinearLayoutManager(this));
                        RentHouseListAdapter adapter = new RentHouseListAdapter(R.layout.item_house_new, mHouseList, true);
                        idRoomRecycle.setAdapter(adapter);
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    private void initToolbar() {
        // The title counts the comma-separated entries, e.g. "a1,b2,c3" gives "已选3套房源".
        String[] ss = jingxuanSelectHouseNum.split(",");
        toolbarTitle.setText("已选" + ss.length + "套房源");
        initToolbarNav(toolbar);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored; only the shared progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String error) {
        closeProgressDialog();
        // An empty string closes quietly, any other text is toasted after the "请求失败，" prefix, so
        // callers pass "" on success rather than null.
        if (error.length() > 0) {
            ToastUtils.show("请求失败，" + error);
        }
    }

    @OnClick({R.id.id_cancle, R.id.id_submit, R.id.tv_qr_code, R.id.tv_select_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_model:
                // Request code 4 is the one onActivityResult checks to read the chosen template.
                startActivityForResult(new Intent(this, DuanpingModelActivity.class), 4);
                break;
            case R.id.tv_qr_code:
                pvNoLinkOptions.show();
                break;
            case R.id.id_cancle:
                finish();
                break;
            // Checks run in order (description, template title, QR label) and the first failure
            // toasts and stops before any request.
            case R.id.id_submit://二维码
                if (TextUtils.isEmpty(etMsg.getText().toString())) {
                    ToastUtils.show("请输入描述");
                    return;
                }
                if (TextUtils.isEmpty(selectTitle)) {
                    ToastUtils.show("请选择模板");
                    return;
                }
                if (TextUtils.isEmpty(selectTitle)) {
                    ToastUtils.show("请选择文案");
                    return;
                }
                if (TextUtils.isEmpty(tvQrCode.getText().toString())) {
                    ToastUtils.show("请选择自定义二维码");
                    return;
                }
                getQrCode();
                break;
        }
    }

    /**
     * 获取二维码
     */
    private void getQrCode() {
        // If the number has not arrived yet, it is requested again and this call returns without a
        // QR code; the user has to submit again once it is set.
        if (TextUtils.isEmpty(number)) {
            getDuanpinNumber();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The QR label text picks the type and which user serial number or house value the code
        // points to.
        if (tvQrCode.getText().toString().equals("公司二维码")) {
            map.put("type", "shop_home");
            map.put("relevance_field", "shop_serial_number");
            map.put("relevance_value", user.getShop_serial_number());
        } else if (tvQrCode.getText().toString().equals("门店二维码")) {
            map.put("type", "store_home");
            map.put("relevance_field", "store_serial_number");
            map.put("relevance_value", user.getStore_serial_number());
        } else if (tvQrCode.getText().toString().equals("个人二维码")) {
            map.put("type", "agent_info");
            map.put("relevance_field", "personnel_serial_number");
            map.put("relevance_value", user.getPersonnel_serial_number());
        } else if (tvQrCode.getText().toString().equals("房源二维码")) {
            // For a house code the whole comma-separated selection is sent as one value, with the
            // type following houseFlag.
            if (houseFlag.equals("xinfang")) {
                map.put("type", "xinfang_details");
                map.put("relevance_field", "serial_number_quarters");
                map.put("relevance_value", jingxuanSelectHouseNum);
            } else if (houseFlag.equals("ershoufang")) {
                map.put("type", "ershoufang_details");
                map.put("relevance_field", "serial_number");
                map.put("relevance_value", jingxuanSelectHouseNum);
            } else if (houseFlag.equals("office_building")) {
                //写字楼
                map.put("type", "office_building_details");
                map.put("relevance_field", "serial_number");
                map.put("relevance_value", jingxuanSelectHouseNum);
            } else if (houseFlag.equals("zufang")) {
                map.put("type", "zufang_details");
                map.put("relevance_field", "serial_number");
                map.put("relevance_value", jingxuanSelectHouseNum);
            }
        }
        // These fields tie the QR code to this comment's number, which is why a known number is
        // required above.
        map.put("biz_type", "house_comment");
        map.put("biz_relevance_field", "number");
        map.put("biz_relevance_value", number);

        Api.getInstance().getQrCode(map)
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
                        // Prefers the mini-program code, falling back to the logo QR image when
                        // xcx_erweima is empty.
                        String erweima = StringUtil.isEmpty(bean.getData().getXcx_erweima()) ? bean.getData().getErweima_with_logo() : bean.getData().getXcx_erweima();
                        // The dialog gets the QR image, the selection, the description, the
                        // template image, the user's profile fields, the raw "list" extra and the
                        // short code; its callbacks reuse this activity's progress dialog.
                        new ShareDuanpinDialog(DuanpinHouseCheckedActivity.this,
                                erweima,
                                jingxuanSelectHouseNum,
                                houseFlag,
                                tvQrCode.getText().toString(),
                                selectImg,
                                etMsg.getText().toString(),
                                user.getToken(),
                                user.getTouxiang_image(),
                                user.getName(),
                                user.getShop_name(),
                                user.getSingle_name(),
                                getIntent().getStringExtra("list"),
                                bean.getData().getShort_code(),
                                new ShareDuanpinDialog.Order() {
                                    @Override
                                    public void showDialog() {
                                        showLoadingDialog("");
                                    }

                                    @Override
                                    public void dismisDialog(String path) {
                                        // The dialog reports the made image's path here; the
                                        // progress dialog closes and the comment is submitted with
                                        // that path as picUrl.
                                        dismissLoadingDialog("");
                                        addDuanpin(path);
                                    }

                                    @Override
                                    public void error(String error) {
                                        // The dialog's error text goes to dismissLoadingDialog,
                                        // which toasts it.
                                        dismissLoadingDialog(error);
                                    }
                                })
                                .builder()
                                .show();

                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());

                    }

                }, e -> ToastUtils.show(ExceptionHelper.handleException(e)));


    }

    //提交短评
    final void addDuanpin(String picUrl) {
        // The template id is sent as text, e.g. 12 becomes "12". A non-zero code goes to
        // StateUtils.codeAnalysis, and request errors are toasted.
        Api.getInstance().addDuanpinghaofang(number, selectTitle, "" + selectId, etMsg.getText().toString(), houseFlag, jingxuanSelectHouseNum, picUrl)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Success gives no feedback here; only a non-zero code is reported.
                    if (bean.getCode() != 0) {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show(ExceptionHelper.handleException(e)));
    }


    private void initPickerView() {
        // Only the first column's index is used, because the picker is given one list of options.
        pvNoLinkOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            tvQrCode.setText(contract1.get(options1).getShow_value());
        }).setCancelColor(getResources().getColor(R.color.character_dark))
                .isDialog(false)
                .setCancelColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .build();
        // Only two options are offered, so the label can only become "个人二维码" or "房源二维码" after
        // initData's default.
        pvNoLinkOptions.setTitleText("请选择二维码");
        contract1.add(new ItemKeyuanXuanxianBean("个人二维码", "短评"));
        contract1.add(new ItemKeyuanXuanxianBean("房源二维码", "短评"));
        pvNoLinkOptions.setNPicker(contract1, null, null);
    }

    /**
     * 二手房
     */
    public void getYIxianHouseData() {
        // Same loading pattern as the rent loader, using the second-hand list request and adapter.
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
                    List<SecondHouseListBean.DataBean.ListBean> houseList = bean.getData().getList();
                    if (houseList != null && houseList.size() > 0) {
                        idRoomRecycle.setLayoutManager(new LinearLayoutManager(this));
                        SecondHouseListAdapter adapter = new SecondHouseListAdapter(R.layout.item_house_new, houseList, true);
                        idRoomRecycle.setAdapter(adapter);
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * 新房
     */
    private void getYIxianHouseDataNew() {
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
                    // New-house data carries its entries under getHouses rather than getList.
                    List<NewHouseListBean.DataBean.HousesBean> houseList = bean.getData().getHouses();
                    if (houseList != null && houseList.size() > 0) {
                        idRoomRecycle.setLayoutManager(new LinearLayoutManager(this));
                        NewHouseListAdapter adapter = new NewHouseListAdapter(R.layout.item_house_new, houseList, true);
                        idRoomRecycle.setAdapter(adapter);
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 4 replaces the template; a cancelled pick keeps the
        // previous one.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            selectId = data.getIntExtra("selectId", 0);
            selectTitle = data.getStringExtra("selectTitle");
            selectImg = data.getStringExtra("selectImg");
            tvSelectModel.setText("已选择，重新选择");
            // Logs the chosen template values after they are stored.
            Log.e(TAG, "selectTitle:" + selectTitle);
            Log.e(TAG, "selectId:" + selectId);
            Log.e(TAG, "selectImg:" + selectImg);
        }
    }
}
