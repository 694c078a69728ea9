/*
 * Collects a viewing-order form (dates, customer name and phone, chosen houses, one uploaded image
 * and a note) and submits it to the server. The three date fields share one picker, and the field
 * that receives the chosen date is set by timeType just before the picker is shown. Houses come
 * back from ChoicenessSecondHouseListActivity as a JSON list through onActivityResult. Camera or
 * gallery images are compressed with Luban and passed to upLoadImg, which stores the server's id
 * in imageId. Submit checks the fields in a fixed order, needs both houseList and imageId to be
 * set, and closes the screen on a zero response code.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.app.Activity;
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
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.houselist.ChoicenessSecondHouseListActivity;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.PhotographDialog;
import veldetor.agent.room.personal.view.SelectSecondHouseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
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
 * 新增带看
 */
public class AddSecondHouseDaikanActivity extends BaseActivity {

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
     * One picker shared by the three date fields; its callback uses timeType to decide which field
     * gets the text.
     */
    private TimePickerView pickerViewHouse;
    private static final String TAG = "AddDaikanActivity";
    /**
     * House identifiers returned by the selection screen, joined by Utils.getListToString at
     * submit; it is replaced whole only when a non-empty list comes back.
     */
    List<String> houseList = new ArrayList<>();
    /**
     * Target file for the camera, created in taksPhoto; its path is saved in onSaveInstanceState
     * and restored in onCreate so the camera result can still find the photo after the activity is
     * recreated.
     */
    File file;
    /**
     * Server id of the uploaded image; submit is refused while this is empty.
     */
    private String imageId;
    /**
     * Extra key under which the house screen returns its JSON list, and the request code that
     * onActivityResult matches for that screen.
     */
    public static final String STARTACTIVITYFORTESULT_FLAG = "houseList";
    public static final int STARTACTIVITYFORTESULT = 10005;

    private static final String KEY_CAPTURE_FILE = "captureFile";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a capture that has actually started has a path to keep.
        if (file != null) {
            outState.putString(KEY_CAPTURE_FILE, file.getAbsolutePath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the path in onCreate means the camera case in onActivityResult reads the same
        // file that was handed to the camera.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAPTURE_FILE) != null) {
            file = new File(savedInstanceState.getString(KEY_CAPTURE_FILE));
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_add_daikan);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binds the annotated views and click handlers and keeps the Unbinder in the inherited
        // field.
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
                // Shows the current length over 50, e.g. 12 typed characters give "12/50"; the
                // count is only displayed, not enforced here.
                edResidueNum.setText((s.length()) + "/50");
            }
        });

    }


    private void initPickerView() {
        Calendar startDate = Calendar.getInstance();
        // The range starts two years before today, keeping today's month and day.
        startDate.set(startDate.get(Calendar.YEAR) - 2, startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        // The end year is the start year plus four, so with current year Y the range is Y-2 to
        // Y+2.
        endDate.set(startDate.get(Calendar.YEAR) + 4, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        Calendar selectedDate = Calendar.getInstance();
        StringBuilder builder = new StringBuilder();
        pickerViewHouse = new TimePickerBuilder(this, (date, v) -> {
            // The builder is reused across picks, so it is emptied first to stop dates piling up.
            builder.delete(0, builder.length());
            // Date.getYear counts from 1900 and getMonth is zero-based, so both are shifted back;
            // months and days are not zero-padded, and two trailing spaces follow.
            builder.append((date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + date.getDate() + "  ");
            // While timeType is still 0 the picked date is written nowhere.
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
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)
                .setDate(selectedDate)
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

    /**
     * Must be set before pickerViewHouse.show(), because the picker callback reads it when the
     * user confirms.
     */
    private int timeType = 0;//时间拾取（1-3）申请时间，预约时间，完成时间

    @Override
    public void showLoadingDialog(String flag) {
        showProgressDialog();

    }

    @Override
    public void dismissLoadingDialog(String error) {
        closeProgressDialog();
        // An empty string means success and shows no toast; any other text is shown after "请求失败".
        if (error.length() > 0) {
            ToastUtils.show("请求失败" + error);
        }
    }

    @OnClick({R.id.tv_sqsj, R.id.tv_wcsk, R.id.tv_submit, R.id.tv_yysk, R.id.iv_upload, R.id.tv_select_house})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:
                PhotographDialog photographDialog = new PhotographDialog(this);
                photographDialog.show();
                // The camera button first creates the target file in taksPhoto; camera results
                // come back under request code 1 and gallery results under 2.
                photographDialog.setFirstButton("拍照", v -> taksPhoto());
                photographDialog.setSecondButton("相册", v -> IntentUtils.takeSd(AddSecondHouseDaikanActivity.this));
                break;
            case R.id.tv_select_house:
                // With houses already chosen, a dialog lists them and offers to replace them,
                // which opens the same selection screen as the else branch.
                if (houseList.size() > 0) {
                    new SelectSecondHouseDialog(this, houseList, new SelectSecondHouseDialog.Order.ReplaceOrder() {
                        @Override
                        public void replace() {
                            startActivityForResult(new Intent(AddSecondHouseDaikanActivity.this, ChoicenessSecondHouseListActivity.class).putExtra(LiebianFlag.LIEBIAN_TYPE, "daikan"), STARTACTIVITYFORTESULT);
                        }
                    }).builder().show();

                } else {
                    startActivityForResult(new Intent(this, ChoicenessSecondHouseListActivity.class).putExtra(LiebianFlag.LIEBIAN_TYPE, "daikan"), STARTACTIVITYFORTESULT);

                }
                break;
            case R.id.tv_submit:
                // The checks run in this order and only the first failing one shows its toast; the
                // application date in tvSqsj is neither checked nor sent.
                if (TextUtils.isEmpty(tvYysk.getText().toString())) {
                    ToastUtils.show("请选择客户预约时间");
                } else if (TextUtils.isEmpty(tvWcsk.getText().toString())) {
                    ToastUtils.show("请选择客户完成时间");
                } else if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.show("请输入客户名称");
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show("请输入客户手机号");
                } else if (houseList.size() <= 0) {
                    ToastUtils.show("请选择房源");
                } else if (TextUtils.isEmpty(imageId)) {
                    ToastUtils.show("请上传约看图片");
                } else {

                    // The arguments go in this order: appointment date, completion date, phone,
                    // joined house list, image id, name, note.
                    Api.getInstance().addDaikanOrder(tvYysk.getText().toString(), tvWcsk.getText().toString(), etPhone.getText().toString(), Utils.getListToString(houseList), imageId, etName.getText().toString(), edResidue.getText().toString())
                            .compose(RxScheduler.observableTransformer())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(disposable -> showLoadingDialog("添加待看订单"))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((CommonBean bean) -> {
                                dismissLoadingDialog("");
                                // Code 0 means success: both global daikan observers are notified
                                // with an empty payload before the screen closes.
                                if (bean.getCode() == 0) {
                                    GlobalObserverHelper.all_daikan.notifyObservers("");
                                    GlobalObserverHelper.two_daikan.notifyObservers("");
                                    ToastUtils.show("添加成功");

                                    AddSecondHouseDaikanActivity.this.finish();
                                } else {
                                    // Any non-zero code is passed with its message to
                                    // StateUtils.codeAnalysis.
                                    StateUtils.codeAnalysis(this,bean.getCode(),bean.getMsg());
                                }
                            }, e -> {
                                dismissLoadingDialog(ExceptionHelper.handleException(e));
                            });

                }
                break;
            case R.id.tv_sqsj:
                // Each date field sets timeType to its own number (1 application, 2 appointment, 3
                // completion) before opening the shared picker.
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
        }
    }


    private void taksPhoto() {
        // Named by the current millisecond in the external cache directory, and kept in the field
        // so the camera result and saved state can find it.
        file = new File(this.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        IntentUtils.checkCameraPermission(this, file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns only when the result is not OK and there is no Intent; the camera case reads
        // this.file rather than data.
        if (resultCode != Activity.RESULT_OK && data == null) return;
        switch (requestCode) {
            // 相册
            case 2:
                // The gallery result is turned into a file, and compression is launched only when
                // the Uri is non-null.
                Uri uri = data.getData();
                File file = IntentUtils.getFileFromUri(uri, this);
                if (uri != null)
                    Luban.with(this)
                            .load(file)
                            .ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Each compressed file replaces any earlier upload, since
                                    // upLoadImg overwrites imageId.
                                    upLoadImg(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show("图片压缩失败");
                                }
                            }).launch();
                break;
            // 拍照
            case 1:
                // this.file is needed here because the local file declared in the gallery case
                // shadows the field for the rest of the switch block.
                Luban.with(this)
                        .load(this.file)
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
                                ToastUtils.show("图片压缩失败");
                            }
                        }).launch();
                break;
            case STARTACTIVITYFORTESULT:
                // Gson parses the extra into a raw List, so the elements are whatever Gson makes
                // of the JSON values.
                String houseSource = data.getStringExtra(STARTACTIVITYFORTESULT_FLAG);
                List<String> list = new Gson().fromJson(houseSource, List.class);
                // A null or empty result keeps the earlier selection rather than clearing it.
                if (list != null && list.size() > 0) {
                    houseList.clear();
                    houseList.addAll(list);
                }
                Log.e(TAG + "list", String.valueOf(list));
                // The label changes after any return from the house screen, even when the list
                // came back empty.
                tvSelectHouse.setText("查看已选房源");
                break;
        }

    }

    private void upLoadImg(File file) {
        if (file.length() < 0) {
            ToastUtils.show("上传失败");
        }
        // Wraps the file as a multipart part named "image" that keeps the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        // Sends the user's token, the Android SDK label, the app version, the time in seconds
        // (milliseconds divided by 1000) and fixed flag and key strings with the image.
        Api.getInstance().upLoadYuekanImg(part, user.getToken(), "1", "Android " + Build.VERSION.SDK, Constant.VERSION, System.currentTimeMillis() / 1000 + "", "0", "YOUR_API_SECRET")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("上传图片"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UploadimgBean bean) -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // Only one image is kept: a new upload overwrites the id, and the counter
                        // stays at 1/1.
                        imageId = bean.getData().getId();
                        Glide.with(this).load(bean.getData().getImage()).into(ivUpload);
                        tvImgNum.setText("约看图片（ 1/1）");
                    }else {
                        StateUtils.codeAnalysis(this,bean.getCode(),bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });

    }


}
