/*
 * Collects a form for a new order sent through addRentHouseDaikanOrder: three dates from one
 * shared date picker, customer name, phone, a remark, a house list chosen in a separate screen,
 * and one uploaded photo. Clicking a date field sets timeType, which tells the single picker
 * callback which TextView to fill. House selection and photo capture both return through
 * onActivityResult. A captured or picked image is compressed with Luban and uploaded, and the
 * server-issued id is kept in imageId. Submit checks the form and sends the request; on success it
 * notifies two global observers and closes the screen.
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
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessRentHouseListActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.PhotographDialog;
import veldetor.agent.room.personal.view.SelectRentHouseDialog;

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

public class AddRentHouseDaikanActivity extends BaseActivity {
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
    private static final String TAG = "AddDaikanActivity";
    /**
     * Houses chosen in the list screen. Only a non-empty result replaces it, and whether it is
     * empty decides both what the select button opens and whether submit is blocked.
     */
    List<String> houseList = new ArrayList<>();
    /**
     * One picker serves all three date fields; timeType, read when the user confirms, decides
     * which field it writes.
     */
    private TimePickerView pickerViewHouse;

    /**
     * 0 until a date field is clicked; 1, 2 and 3 send the picked date to tvSqsj, tvYysk and
     * tvWcsk, and any other value makes the picker callback write nothing.
     */
    private int timeType = 0;
    /**
     * File the camera photo is written to. taksPhoto creates it and request code 1 reads it back;
     * it is saved across recreation so that result can still find the photo.
     */
    File file;
    private static final String KEY_CAPTURE_FILE = "captureFile";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a pending capture path is stored; if no photo was started there is nothing to
        // restore.
        if (file != null) {
            outState.putString(KEY_CAPTURE_FILE, file.getAbsolutePath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so the field is set again by the time onActivityResult
        // delivers the camera result to a recreated activity.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAPTURE_FILE) != null) {
            file = new File(savedInstanceState.getString(KEY_CAPTURE_FILE));
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_add_daikan);
        // The true flag asks StatusBarCompat for dark status-bar icons on the white bar.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Views must be bound before the init calls below, which use the toolbar, the remark field
        // and, later in callbacks, the date TextViews.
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
                // Counts characters after every edit, so 12 typed characters show as 12/50; the
                // text here only displays the count.
                edResidueNum.setText(s.length() + "/50");
            }
        });
    }

    private void initPickerView() {//时间初始项
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The selectable range starts two years before today, keeping today's month and day.
        startDate.set(selectedDate.get(Calendar.YEAR) - 2, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        // End year is the start year plus four, which is two years after today, so the picker
        // spans four years around the current date.
        endDate.set(startDate.get(Calendar.YEAR) + 4, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        Calendar defaultSelectedDate = Calendar.getInstance();
        StringBuilder stringBuilder = new StringBuilder();

        pickerViewHouse = new TimePickerBuilder(this, (date, v) -> {
            stringBuilder.delete(0, stringBuilder.length());
            // java.util.Date gives the year minus 1900 and a zero-based month, hence the
            // corrections; month index 0 prints as 1. The two trailing spaces make every picked
            // value non-empty for the submit checks.
            stringBuilder.append((date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + (date.getDate()) + "  ");
            switch (timeType) {
                case 1:
                    tvSqsj.setText(stringBuilder.toString());
                    break;
                case 2:
                    tvYysk.setText(stringBuilder.toString());
                    break;
                case 3:
                    tvWcsk.setText(stringBuilder.toString());
                    break;
            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)
                .setDate(defaultSelectedDate)
                .setRangDate(startDate, endDate)
                .setCancelColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false)
                .build();
    }


    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("新增带看订单");
    }

    @Override
    public void showLoadingDialog(String loadText) {
        // The load text is ignored; the base class's progress dialog is shown as is.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String errorTxt) {
        closeProgressDialog();
        // Callers pass an empty string after a good response, so only failures produce a toast,
        // with the message appended.
        if (errorTxt.length() > 0) {
            ToastUtils.show("请求失败" + errorTxt);
        }
    }

    @OnClick({R.id.tv_sqsj, R.id.tv_yysk, R.id.tv_wcsk, R.id.tv_select_house, R.id.iv_upload, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sqsj:
                // Remembers which field opened the picker; the same picker instance then fills
                // that field when the user confirms.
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
                // With nothing selected yet, the house list opens directly; otherwise the current
                // selection is shown first, and its replace action opens the same list. Both paths
                // use STARTACTIVITYFORTESULT and the daikan type extra, so the result reaches the
                // matching case in onActivityResult.
                if (houseList.size() <= 0) {
                    startActivityForResult(new Intent(this, ChoicenessRentHouseListActivity.class).putExtra(LiebianFlag.LIEBIAN_TYPE, "daikan"), STARTACTIVITYFORTESULT);
                } else {
                    new SelectRentHouseDialog(this, houseList, new SelectRentHouseDialog.Order.ReplaceOrder() {
                        @Override
                        public void replace() {
                            startActivityForResult(new Intent(AddRentHouseDaikanActivity.this, ChoicenessRentHouseListActivity.class).putExtra(LiebianFlag.LIEBIAN_TYPE, "daikan"), STARTACTIVITYFORTESULT);
                        }
                    }).builder().show();
                }

                break;
            case R.id.iv_upload:
                // Case 1 of onActivityResult compresses the file prepared by taksPhoto, and case 2
                // reads the Uri of a picked image.
                PhotographDialog photographDialog = new PhotographDialog(this);
                photographDialog.show();
                photographDialog.setFirstButton("拍照", view1 -> {
                    taksPhoto();
                    Log.e(TAG, "拍照1");
                });
                photographDialog.setSecondButton("相册", view1 -> {
                    IntentUtils.takeSd(AddRentHouseDaikanActivity.this);
                });
                break;
            case R.id.tv_submit:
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
                // Only a successful upload sets imageId, so submit stays blocked until the server
                // has accepted a photo.
                if (TextUtils.isEmpty(imageId)) {
                    ToastUtils.show("请上传约看图片");
                    return;
                }
                // The remark may be empty; Utils.getListToString joins the house list into one
                // string before sending.
                Api.getInstance()
                        .addRentHouseDaikanOrder(tvYysk.getText().toString(), tvWcsk.getText().toString(), etPhone.getText().toString(), Utils.getListToString(houseList), imageId, etName.getText().toString(), edResidue.getText().toString())
                        .compose(RxScheduler.observableTransformer())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showLoadingDialog("添加待看订单");
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            dismissLoadingDialog("");
                            // Code 0 means success: both global observers are notified before the
                            // screen finishes. Any other code goes to StateUtils.codeAnalysis with
                            // the server message.
                            if (bean.getCode() == 0) {
                                GlobalObserverHelper.all_daikan.notifyObservers("");
                                GlobalObserverHelper.rent_daikan.notifyObservers("");
                                ToastUtils.show("添加成功");
                                finish();
                            } else {
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        }, throwable -> {
                            // Network or parsing failures close the dialog and toast the text that
                            // ExceptionHelper derives from the throwable.
                            dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                        });
                break;
        }
    }

    private void taksPhoto() {
        // Named by the current millisecond in the app's external cache, so each shot gets a new
        // file. The field is set before the permission check so the later result reads this path.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        Log.e(TAG, "拍照2");
        IntentUtils.checkCameraPermission(this, file);
    }

    /**
     * Request code used by both house-list launches and matched in onActivityResult.
     */
    public static final int STARTACTIVITYFORTESULT = 10005;
    /**
     * Extra key under which the house list returns its selection as a JSON array string.
     */
    public static final String STARTACTIVITYFORTESULT_FLAG = "houseList";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult");
        Log.e(TAG, "onActivityResult_resultCode:" + RESULT_OK);
        if (resultCode != RESULT_OK && data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                Log.e(TAG, "onActivityResult  拍照");
                //下方对文件进行压缩，压缩后得到压缩后的图片File
                Luban.with(this).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        upLoadImg(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("图片压缩失败");
                    }
                }).launch();
                break;
            case 2:
                Log.e(TAG, "onActivityResult  相册");
                // 获取从相册选取的文件的Uri
                Uri uri = data.getData();
                File file = IntentUtils.getFileFromUri(uri, this);
                if (uri != null) {
                    //下方对文件进行压缩，压缩后得到压缩后的图片File
                    Luban.with(this).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        // 压缩成功后调用
                        @Override
                        public void onSuccess(File file) {
                            upLoadImg(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("图片压缩失败");
                        }
                    }).launch();
                }
                break;
            case STARTACTIVITYFORTESULT:
                String getString = data.getStringExtra(STARTACTIVITYFORTESULT_FLAG);
                // Gson with the raw List.class type gives a list whose elements follow the JSON
                // values. A null or empty result leaves the previous selection unchanged.
                List<String> list = new Gson().fromJson(getString, List.class);
                if (list != null && list.size() > 0) {
                    houseList.clear();
                    houseList.addAll(list);
                }
                Log.e(TAG + "list", String.valueOf(list));
                // The label changes even when the returned list was empty.
                tvSelectHouse.setText("查看已选房源");
                break;
        }
    }

    /**
     * Server id of the uploaded photo. Only one image is kept, so a new upload replaces it and the
     * counter stays at 1/1.
     */
    private String imageId;

    private void upLoadImg(File file1) {
        if (file1.length() < 0) {
            ToastUtils.show("上传失败");
        }
        // The file is sent as the multipart part "image" under its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file1.getName(), requestBody);
        String source = "1";
        // Build.VERSION.SDK is the API level as a string, so the value looks like "Android 30".
        String android = "Android " + Build.VERSION.SDK;
        String appVersion = Constant.VERSION;
        // Seconds since the epoch: dividing milliseconds by 1000 drops the fraction, so 1234567 ms
        // gives "1234".
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String accessokey = "YOUR_ACCESS_KEY";
        // Besides the image, the request carries user.getToken(), source "1", the OS label, the
        // app version, the timestamp and a fixed "0" argument.
        Api.getInstance()
                .upLoadYuekanImg(part, user.getToken(), source, android, appVersion, timestamp, "0", accessokey)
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
                    // On success the id is kept for submit, and Glide shows the returned image URL
                    // in the upload button.
                    if (bean.getCode() == 0) {
                        imageId = bean.getData().getId();
                        Glide.with(AddRentHouseDaikanActivity.this).load(bean.getData().getImage()).into(ivUpload);
                        tvImgNum.setText("约看图片（ 1/1）");
                    } else {
                        StateUtils.codeAnalysis(AddRentHouseDaikanActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }
}
