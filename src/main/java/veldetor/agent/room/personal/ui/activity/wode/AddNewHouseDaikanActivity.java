/*
 * Screen for creating a new viewing order: the agent picks dates with one shared date picker,
 * enters the client's name and phone, chooses houses in a list screen opened for a result, and
 * adds one image taken by camera or picked from the album. Picked images are compressed with Luban
 * and then uploaded, and the server's image id is kept in imageId. Submission checks the fields in
 * a fixed order and stops at the first missing one, then posts the order, notifies two global
 * observers and closes. The camera file path survives recreation through the saved-instance
 * bundle.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessNewHouseListActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.PhotographDialog;
import veldetor.agent.room.personal.view.SelectNewHouseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 新增待看
 */

public class AddNewHouseDaikanActivity extends BaseActivity {
    private static final String TAG = "AddDaikanActivity";
    /**
     * Request code for the house list screen; onActivityResult reads the chosen houses back under
     * STARTACTIVITYFORTESULT_FLAG only for this code.
     */
    public static final int STARTACTIVITYFORTESULT = 10005;
    public static final String STARTACTIVITYFORTESULT_FLAG = "houseList";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sqsj)
    TextView tvSqsj;
    @BindView(R.id.tv_yysk)
    TextView tvYysk;
    @BindView(R.id.tv_wcsk)
    TextView tvWcsk;
    @BindView(R.id.tv_select_house)
    TextView tvSelectHouse;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.ed_residue)
    EditText edResidue;
    @BindView(R.id.ed_residue_num)
    TextView edResidueNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    /**
     * One picker serves all three date fields; timeType decides which field receives the picked
     * date.
     */
    private TimePickerView pickerViewHouse;

    /**
     * Houses chosen in the list screen. Empty means none are chosen: this blocks submission and
     * makes the select button open the list directly.
     */
    List<String> houseList = new ArrayList<>();
    /**
     * Which date field the picker writes to: 1 for tvSqsj, 2 for tvYysk, 3 for tvWcsk. It stays 0
     * until a field is tapped, and the picker callback ignores 0.
     */
    private int timeType = 0;
    /**
     * Camera output target, created in taksPhoto and compressed when request code 1 returns. It is
     * saved across recreation because the activity may be destroyed while the camera app is in
     * front.
     */
    File file;
    /**
     * Server id of the uploaded image. It is set only after a successful upload and is required
     * before submit; a later upload overwrites it.
     */
    private String imageId;

    private static final String KEY_CAPTURE_FILE = "captureFile";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored only when a camera target exists; onCreate restores it under the same key.
        if (file != null) {
            outState.putString(KEY_CAPTURE_FILE, file.getAbsolutePath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else, so a camera result that arrives after recreation still
        // finds its file.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAPTURE_FILE) != null) {
            file = new File(savedInstanceState.getString(KEY_CAPTURE_FILE));
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_add_daikan);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must come before the init calls below, which all use bound views.
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initPickerView();
        initLinsner();
    }

    private void initLinsner() {
        edResidue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length out of 50; typing 12 characters gives "12/50".
                edResidueNum.setText(s.length() + "/50");
            }
        });
    }

    private void initPickerView() {
        Calendar startDate = Calendar.getInstance();
        // The range starts two years back, on today's month and day.
        startDate.set(startDate.get(Calendar.YEAR) - 2, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        // The end year is built from startDate's year, which is already two years back, so +4
        // lands two years ahead: if the current year is Y, the range runs from Y-2 to Y+2.
        endDate.set(startDate.get(Calendar.YEAR) + 4, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        final StringBuilder builder = new StringBuilder();
        // The builder is shared and cleared on each pick. Date's fields are offset: getYear counts
        // from 1900 and getMonth from 0. Picking the fifth day of the third month of year Y yields
        // "Y-3-5" followed by two spaces, with no zero padding, and this text is later sent to the
        // server unchanged.
        pickerViewHouse = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            builder.delete(0, builder.length());
            builder.append((date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + date.getDate() + "  ");
            switch (timeType) {

                case 1:
                    tvSqsj.setText(builder.toString());
                    break;
                case 2:
                    tvYysk.setText(builder.toString());
                    break;
                case 3:
                    tvWcsk.setText(builder.toString());
                    break;
            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setOutSideCancelable(true)// 默认设置false ，点击背景区域，弹出窗口是否关闭，true为可关闭，false为不可关闭
                .setDate(selectedDate)// 设置选中时间
                .setRangDate(startDate, endDate)//起始时间和结束时间
                .setCancelColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false)// 默认非Dialog模式
                .build();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("新增带看订单");
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored; only the progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty message means success and closes the dialog silently; any other text is shown
        // in a failure toast.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }


    @OnClick({R.id.iv_upload, R.id.tv_yysk, R.id.tv_wcsk, R.id.tv_select_house, R.id.tv_submit, R.id.tv_sqsj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sqsj:
                // Each date field sets timeType before it shows the shared picker, so the callback
                // writes into the field that was tapped.
                timeType = 1;
                pickerViewHouse.show();
                break;
            case R.id.tv_yysk:
                timeType = 2;
                pickerViewHouse.show();
                break;
            case R.id.tv_wcsk:
                timeType = 3;
                pickerViewHouse.show();
                break;
            case R.id.tv_select_house:
                // When houses are already chosen, a dialog lists them and offers to replace them
                // through the list screen. Otherwise the list screen opens straight away.
                if (houseList.size() > 0) {
                    SelectNewHouseDialog selectNewHouseDialog = new SelectNewHouseDialog(this, houseList, new SelectNewHouseDialog.Order.ReplaceOrder() {
                        @Override
                        public void replace() {
                            startActivityForResult(new Intent(AddNewHouseDaikanActivity.this, ChoicenessNewHouseListActivity.class)
                                    .putExtra(LiebianFlag.LIEBIAN_TYPE, "daikan"), STARTACTIVITYFORTESULT);
                        }
                    });
                    selectNewHouseDialog.builder().show();
                } else {
                    startActivityForResult(new Intent(this, ChoicenessNewHouseListActivity.class)
                            .putExtra(LiebianFlag.LIEBIAN_TYPE, "daikan"), STARTACTIVITYFORTESULT);
                }
                break;
            case R.id.iv_upload:
                // The first button starts a camera capture into a new cache file; the second opens
                // the album through IntentUtils.
                PhotographDialog photographDialog = new PhotographDialog(this);
                photographDialog.show();
                photographDialog.setFirstButton("拍照", v -> {
                    taksPhoto();
                });
                photographDialog.setSecondButton("相册", v -> {
                    IntentUtils.takeSd(this);
                });
                break;
            case R.id.tv_submit:
                // The checks run in this order and stop at the first failure with a toast, so each
                // tap reports only one problem.
                if (TextUtils.isEmpty(tvYysk.getText().toString())) {
                    ToastUtils.show("请选择客户预约时间");
                    return;
                }
                if (TextUtils.isEmpty(tvWcsk.getText().toString())) {
                    ToastUtils.show("请选择客户完成时间");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.show("请输入客户名称");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show("请输入客户手机号");
                    return;
                }
                if (houseList.size() <= 0) {
                    ToastUtils.show("请选择房源");
                    return;
                }
                if (TextUtils.isEmpty(imageId)) {
                    ToastUtils.show("请上传约看图片");
                    return;
                }
                // Dates are sent as the displayed text, and the houses are joined into one string
                // by Utils.getListToString. The remark may be empty.
                Api.getInstance().addNewHouseDaikanOrder(tvYysk.getText().toString(), tvWcsk.getText().toString(), etPhone.getText().toString(),
                        Utils.getListToString(houseList),imageId, etName.getText().toString(),edResidue.getText().toString())
                        .compose(RxScheduler.observableTransformer())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> showLoadingDialog("添加待看订单"))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            dismissLoadingDialog("");
                            // Code 0 means success: both global viewing-order observers are
                            // notified with an empty payload before the screen closes. Any other
                            // code goes to StateUtils.
                            if (bean.getCode() == 0) {
                                GlobalObserverHelper.all_daikan.notifyObservers("");
                                GlobalObserverHelper.new_daikan.notifyObservers("");
                                ToastUtils.show("添加成功");
                                finish();
                            } else {
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        }, e -> {
                            // The message from ExceptionHelper is passed on and shown as a failure
                            // toast when it is non-empty.
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        });
                break;

        }

    }

    private void taksPhoto() {
        // The file is named after the current milliseconds and placed in the external cache dir,
        // so each capture gets a new file. It is handed to IntentUtils together with the camera
        // permission check.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        IntentUtils.checkCameraPermission(this, file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds if either the result is OK or an intent came back.
        if (resultCode == RESULT_OK || data != null) {
            switch (requestCode) {
                case 1:
                    // Request code 1 is treated as a camera capture into file. Luban leaves images
                    // under 100 KB uncompressed and passes the resulting file to upLoadImg.
                    Luban.with(this)
                            .load(file)
                            .ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    upLoadImg(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show("上传失败");
                                }
                            }).launch();
                    break;
                case 2:
                    // Request code 2 is treated as an album pick: IntentUtils turns the returned
                    // content Uri into a File, which then follows the same compress-and-upload
                    // path.
                    Uri uri = data.getData();
                    File file = IntentUtils.getFileFromUri(uri, this);
                    if (uri != null) {
                        Luban.with(this)
                                .load(file)
                                .ignoreBy(100)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        upLoadImg(file);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("上传失败");
                                    }
                                }).launch();
                    }
                    break;
                case STARTACTIVITYFORTESULT:
                    // The list screen returns the chosen houses as a JSON array string. Only a
                    // non-empty parsed list replaces the current selection, while the label
                    // switches to its viewing text in either case.
                    String str = data.getStringExtra(STARTACTIVITYFORTESULT_FLAG);
                    Gson gson = new Gson();
                    List<String> list = gson.fromJson(str, List.class);
                    if (list != null && list.size() > 0) {
                        houseList.clear();
                        houseList.addAll(list);
                    }
                    Log.e(TAG + "list", String.valueOf(list));
                    tvSelectHouse.setText("查看已选房源");
                    break;
            }
        }
    }

    private void upLoadImg(File file) {
        if (file.length() < 0) {
            ToastUtils.show("上传失败");
        }
        // Sends the compressed file as a multipart form part named "image", keeping its file name.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("image", file.getName(), body);
        // The other arguments carry the logged-in user's token, "Android " plus the SDK level, the
        // app version, and the current Unix time in whole seconds (1234567 ms becomes "1234").
        Api.getInstance().upLoadNewHouseYuekanImg(imgPart, user.getToken(), "1", "Android " + Build.VERSION.SDK, Constant.VERSION, System.currentTimeMillis() / 1000 + "", "0", "YOUR_APP_SECRET")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("上传图片");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // On success, the server id is kept for submission, the returned image URL is
                    // shown in the upload slot, and the counter shows the single allowed image.
                    if (bean.getCode() == 0) {
                        imageId=bean.getData().getId();
                        Glide.with(this).load(bean.getData().getImage()).into(ivUpload);
                        tvImgNum.setText("约看图片（ 1/1）");
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }
}
