/*
 * Form screen for creating or editing a new-house customer registration tied to a quarters serial
 * number. onCreate reads the serial_number_quarters extra and an optional id extra, builds the
 * date and house-type pickers, then requests the initial data. When that succeeds and id is
 * present, editBaobei pre-fills the form. That step can match the saved house type only because
 * the list of house types was filled just before. On submit, the fields are checked in order and
 * the first failure stops with a toast. Otherwise addBaobei is called when id is empty and
 * editPushBaobei when it is set; either call finishes the activity on code 0.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.new_house.model.BaobeiInitBean;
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
import java.util.Calendar;
import java.util.List;

public class AddBaoebeiActivity extends BaseActivity {
    private static final String TAG = "AddBaoebeiActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_baobei_time)
    TextView tvBaobeiTime;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_area)
    EditText etArea;

    @BindView(R.id.id_yixiang_tv)
    TextView idYixiangTv;
    @BindView(R.id.id_time_tv)
    TextView idTimeTv;
    private TimePickerView pickerViewHouse;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Quarters serial number from the intent; sent with the init, add and edit requests.
     */
    private String serial_number_quarters;
    /**
     * Registration id from the intent: null or empty selects add mode, any other value selects
     * edit mode.
     */
    private String id;
    /**
     * House types returned by the init request. The same list backs the options picker and the
     * pre-fill lookup.
     */
    private List<BaobeiInitBean.DataBean.HouseTypeBean> contract1;
    /**
     * Serial number of the chosen house type, set by the picker or by the pre-fill; submit is
     * refused while it is empty.
     */
    private String yixiangId;
    /**
     * Validity in days from the server, used only in the hint on tvBaobeiTime.
     */
    private String dataNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_add_baobei);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        serial_number_quarters = getIntent().getStringExtra("serial_number_quarters");
        id = getIntent().getStringExtra("id");

        initToolbar();
        // Must run before getBaobeiInitData, because it creates contract1, which the init response
        // is added to.
        initOptionsPick();
        getBaobeiInitData();
    }

    private void getBaobeiInitData() {
        // The loading dialog opens on subscribe and is closed on both the success path and the
        // error path.
        Api.getInstance().baobeiInit(serial_number_quarters)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("报备初始化信息");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baobeiInitBean -> {
                    dismissLoadingDialog("");
                    // Code 0 means success; any other code is passed with its message to
                    // StateUtils.codeAnalysis.
                    if (baobeiInitBean.getCode() == 0) {
                        contract1.addAll(baobeiInitBean.getData().getHouse_type());
                        dataNum = baobeiInitBean.getData().getBaobei_day();
                        tvBaobeiTime.setHint("报备有效期： " + dataNum + "天");
                        // Edit data is fetched only after the house types have been added, so the
                        // loop in editBaobei can find the matching name.
                        if (!TextUtils.isEmpty(id)) {
                            editBaobei();
                        }
                    } else {
                        StateUtils.codeAnalysis(AddBaoebeiActivity.this, baobeiInitBean.getCode(), baobeiInitBean.getMsg());
                    }
                }, e -> {
                    // Errors are converted to a message and passed to dismissLoadingDialog, which
                    // closes the progress dialog.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    private void editBaobei() {
        Api.getInstance().eaitBaobei(id)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("报备初始化信息");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baobeiDetails -> {
                    dismissLoadingDialog("");
                    if (baobeiDetails.getCode() == 0) {
                        etName.setText(baobeiDetails.getData().getName());
                        etPhone.setText(baobeiDetails.getData().getMobile());
                        etCard.setText(baobeiDetails.getData().getCard());
                        etArea.setText(baobeiDetails.getData().getYixiang_area());
                        idTimeTv.setText(baobeiDetails.getData().getYixiang_time());
                        // The edit response's validity days replace the value taken from the init
                        // response.
                        dataNum = baobeiDetails.getData().getBaobei_day();
                        tvBaobeiTime.setHint("报备有效期： " + dataNum + "天");
                        // Looks for the saved house-type serial number in the loaded list. If
                        // nothing matches, yixiangId stays unset and submit will ask the user to
                        // pick a type.
                        for (int i = 0; i < contract1.size(); i++) {
                            if (contract1.get(i).getSerial_number_house_type().equals(baobeiDetails.getData().getSerial_number_house_type())) {
                                yixiangId = baobeiDetails.getData().getSerial_number_house_type();
                                idYixiangTv.setText(contract1.get(i).getName());
                            }
                        }
                    } else {
                        StateUtils.codeAnalysis(AddBaoebeiActivity.this, baobeiDetails.getCode(), baobeiDetails.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    private void initOptionsPick() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();//当前时间往前2年
        // If the current year is Y, the range starts Y − 2 on today's month and day. The end is
        // startDate's year + 4 = Y + 2, also on today's month and day.
        startDate.set(startDate.get(Calendar.YEAR) - 2, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        //结束时间：起始年份加4年
        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR) + 4, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        Calendar selectDate = Calendar.getInstance();
        StringBuilder sb = new StringBuilder();
        // sb is shared by every selection, so it is emptied first.
        pickerViewHouse = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            sb.delete(0, sb.length());
            // Date.getYear counts from 1900 and getMonth is zero-based. Example: month index 2,
            // day 5 in year Y gives "Y-3-5" with no zero padding, followed by two spaces that are
            // kept in the submitted text.
            int selectYear = date.getYear() + 1900;
            int selectMonth = date.getMonth() + 1;
            int selectDay = date.getDate();
            sb.append(selectYear + "-" + selectMonth + "-" + selectDay + "  ");
            idTimeTv.setText(sb.toString());
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)// 点击空白处是否消失
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setCancelColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false)//是否显示为对话框样式
                .build();
        //意向户型选择
        contract1 = new ArrayList<>();
        // Only option1 is used, as an index into contract1, because the picker is filled with a
        // single column.
        pvNoLinkOptions = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
            idYixiangTv.setText(contract1.get(option1).getPickerViewText());
            yixiangId = contract1.get(option1).getSerial_number_house_type();
        }).setCancelColor(getResources().getColor(R.color.character_dark))
                .isDialog(false)
                .build();

    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("添加新房报备");
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // msg is not shown; a null msg would throw here.
        msg.length();
    }

    @OnClick({R.id.id_time_ll, R.id.id_yixiang_ll, R.id.ll_cancle, R.id.ll_commint})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before any picker opens or the form is submitted, but only when
        // a view has focus and is attached to a window.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            Utils.closeSoftInput(this, getCurrentFocus());
        }
        switch (view.getId()) {
            case R.id.id_time_ll:
                pickerViewHouse.show();
                break;
            case R.id.id_yixiang_ll:
                // The house-type picker opens only after types have loaded. Its items are reset
                // from contract1 on each open.
                if (contract1.size() > 0) {
                    pvNoLinkOptions.setNPicker(contract1, null, null);
                    pvNoLinkOptions.show();
                } else {
                    ToastUtils.show("没有可选户型");
                }
                break;
            case R.id.ll_cancle:
                finish();
                break;
            case R.id.ll_commint:
                Log.e(TAG, "time : " + idTimeTv.getText().toString());
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.show("请输入客户姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show("请输入客户手机号");
                    return;
                }
                // The ID number must be non-empty and at least 15 characters; for example, a
                // 14-character entry shows the prompt and stops.
                if (!TextUtils.isEmpty(etCard.getText().toString()) && etCard.getText().toString().length() >= 15) {

                } else {
                    ToastUtils.show("请输入客户身份证号");
                    return;
                }
                if (TextUtils.isEmpty(yixiangId)) {
                    ToastUtils.show("请选择意向户型");
                    return;
                }
                if (TextUtils.isEmpty(etArea.getText().toString())) {
                    ToastUtils.show("请输入面积");
                    return;
                }
                // The date text is empty until a date is picked or the edit data fills it.
                if (TextUtils.isEmpty(idTimeTv.getText().toString())) {
                    ToastUtils.show("请选择报备时间");
                    return;
                }
                // Add and edit send the same form fields; edit also sends id to name the
                // registration to change.
                if (TextUtils.isEmpty(id)) {
                    Api.getInstance().addBaobei(
                            idTimeTv.getText().toString(),
                            etArea.getText().toString(),
                            etCard.getText().toString(),
                            etPhone.getText().toString(),
                            etName.getText().toString(),
                            yixiangId, serial_number_quarters
                    )
                            .compose(RxScheduler.observableTransformer())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    showLoadingDialog("添加报备");
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(commonBean -> {
                                // On success the screen closes; on a non-zero code it stays open
                                // so the input can be corrected.
                                dismissLoadingDialog("");
                                if (commonBean.getCode() == 0) {
                                    ToastUtils.show("添加成功");
                                    finish();
                                } else {
                                    StateUtils.codeAnalysis(AddBaoebeiActivity.this, commonBean.getCode(), commonBean.getMsg());
                                }
                            }, e -> {
                                dismissLoadingDialog(ExceptionHelper.handleException(e));
                            });
                } else {
                    Api.getInstance().editPushBaobei(
                            idTimeTv.getText().toString(),
                            etArea.getText().toString(),
                            etCard.getText().toString(),
                            etPhone.getText().toString(),
                            etName.getText().toString(),
                            yixiangId, serial_number_quarters, id
                    )
                            .compose(RxScheduler.observableTransformer())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    showLoadingDialog("编辑报备");
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(commonBean -> {
                                dismissLoadingDialog("");
                                if (commonBean.getCode() == 0) {
                                    ToastUtils.show("编辑成功");
                                    finish();
                                } else {
                                    StateUtils.codeAnalysis(AddBaoebeiActivity.this, commonBean.getCode(), commonBean.getMsg());
                                }
                            }, e -> {
                                dismissLoadingDialog(ExceptionHelper.handleException(e));
                            });
                }
                break;
        }
    }
}
