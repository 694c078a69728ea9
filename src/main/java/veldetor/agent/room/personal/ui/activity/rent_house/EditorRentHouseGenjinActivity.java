/*
 * Builds one follow-up record for a listing and submits it. onCreate loads the two option lists
 * through genjinOptions. The 方式 and 类型 rows then open a picker over those lists and store the
 * chosen id. Camera or gallery photos return through onActivityResult, are compressed with Luban
 * and handed to sendPhoto, which uploads each one into the tapped slot of imageList. submit checks
 * the three required fields, collects the ids of the filled slots and sends the record through
 * pushGenjin. The three protected methods hold every server call in this file, so a subclass can
 * point the same form at other endpoints by overriding them.
 */
package veldetor.agent.room.personal.ui.activity.rent_house;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.UpLoadImgAdapter;
import veldetor.agent.room.personal.ui.activity.second_house.model.HouseGenjinSaixuanBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.ItemSearchHouseGenjinBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.PhotographDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 写跟进 for the rental named by the "serial_number" extra: a 跟进方式 and a 跟进类型 picked from the
 * server's options, photos, the content and an optional next follow-up date. The office screen
 * (EditorResidenceHouseGenjinActivity) is the same form on the office routes.
 */
public class EditorRentHouseGenjinActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_genjin_type)
    TextView tvGenjinType;
    @BindView(R.id.tv_genjin_category)
    TextView tvGenjinCategory;
    @BindView(R.id.rv_genjin_img)
    RecyclerView rvGenjinImg;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_remark_num)
    TextView tvRemarkNum;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;

    /**
     * Protected so a subclass's pushGenjin can send it; it is null when the intent carries no
     * "serial_number" extra.
     */
    protected String serial_number;
    /**
     * Filled by getGenjinOptionsData; until that answer arrives, or if it fails, the list is empty
     * and showOptions shows 暂无可选项.
     */
    private List<ItemSearchHouseGenjinBean> typeList = new ArrayList<>();
    private List<ItemSearchHouseGenjinBean> categoryList = new ArrayList<>();
    /**
     * The picked option id as text; "" means nothing is picked yet, and submit refuses to send
     * until both ids are set.
     */
    private String typeId = "";
    private String categoryId = "";
    /**
     * Stays "" when no date is picked and is then sent empty, which is what makes the next
     * follow-up date optional.
     */
    private String nextTime = "";
    /**
     * The photos; an entry with an empty id is the slot that adds one and stays last.
     */
    private List<UploadimgBean.DataBean> imageList = new ArrayList<>();
    private UpLoadImgAdapter upLoadImgAdapter;
    /**
     * Target file for the camera, created in taksPhoto and read back for request 1 in
     * onActivityResult.
     */
    private File file;
    /**
     * Index of the empty slot that was tapped; sendPhoto writes the uploaded photo into this
     * index.
     */
    private int childPosition;
    /**
     * Built once in initTimePicker and reused on every 下次跟进时间 click.
     */
    private TimePickerView timePicker;

    private static final String KEY_CAPTURE_FILE = "captureFile";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (file != null) {
            outState.putString(KEY_CAPTURE_FILE, file.getAbsolutePath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture path before anything else runs, so a camera result that arrives
        // after recreation still has its file.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAPTURE_FILE) != null) {
            file = new File(savedInstanceState.getString(KEY_CAPTURE_FILE));
        }
        // The status bar is made translucent first, then tinted white; the true flag asks
        // StatusBarCompat for dark status bar content on the white colour.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_editor_house_genjin);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // unbinder comes from BaseActivity; binding must come before any of the view fields below
        // are touched.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbar();
        // initImgRecycle puts the first empty slot into imageList, and it must run before any
        // photo can be added.
        initImgRecycle();
        initTimePicker();
        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 200, e.g. 12 characters give "12/200"; this code
                // only displays the count and does not cut the text.
                tvRemarkNum.setText(s.toString().length() + "/200");
            }
        });
        // The options are requested once per creation; a failed request leaves both lists empty
        // for the rest of the screen's life.
        getGenjinOptionsData();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("写跟进");
    }

    /**
     * 跟进选项
     */
    protected Observable<HouseGenjinSaixuanBean> genjinOptions() {
        return Api.getInstance().initRentHouseGenjin();
    }

    /**
     * 上传跟进图片
     */
    protected Observable<UploadimgBean> upLoadGenjinImg(MultipartBody.Part body) {
        // Besides the file part it sends the user token, "1", the platform text "Android " plus
        // the SDK level, the app version, the time in whole seconds (12345678 ms gives "12345")
        // and two more fixed values.
        return Api.getInstance().upLoadRentHouseGenjinImg(body, user.getToken(), "1", "Android " + Build.VERSION.SDK,
                Constant.VERSION, (System.currentTimeMillis() / 1000) + "", "0", "YOUR_API_KEY");
    }

    /**
     * 提交跟进
     */
    protected Observable<CommonBean> pushGenjin(String type, String category, String imageIds, String remarks, String nextTime) {
        // The listing number from the intent goes first, followed by the form values in the order
        // submit passes them.
        return Api.getInstance().pushRentGenjinItem(serial_number, type, category, imageIds, remarks, nextTime);
    }

    private void getGenjinOptionsData() {
        genjinOptions()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Code 0 is success; both lists are cleared before adding, so a repeated
                    // answer does not double the options, and a null list on either side leaves
                    // that list empty.
                    if (bean.getCode() == 0) {
                        typeList.clear();
                        categoryList.clear();
                        if (bean.getData().getType() != null) {
                            typeList.addAll(bean.getData().getType());
                        }
                        if (bean.getData().getCategory() != null) {
                            categoryList.addAll(bean.getData().getCategory());
                        }
                    } else {
                        // Any non-zero code is handed to StateUtils.codeAnalysis together with the
                        // server message.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    private void initImgRecycle() {
        // Four photos per row; the add slot takes one cell like a photo.
        rvGenjinImg.setLayoutManager(new GridLayoutManager(this, 4));
        // The slot with empty id and empty image is the add button; sendPhoto keeps it last by
        // appending a new one after each upload.
        imageList.add(new UploadimgBean.DataBean("", ""));
        upLoadImgAdapter = new UpLoadImgAdapter(R.layout.item_upload_house_img, imageList);
        rvGenjinImg.setAdapter(upLoadImgAdapter);
        // One dialog serves every tap; the isShowing check stops a second tap from showing it
        // again while it is open.
        final PhotographDialog photographDialog = new PhotographDialog(this);
        upLoadImgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A filled photo is kept as it is; only the empty slot adds one.
            if (!TextUtils.isEmpty(imageList.get(position).getId())) {
                return;
            }
            // Saved before the dialog opens, since the photo only comes back later through
            // onActivityResult and sendPhoto.
            childPosition = position;
            if (!photographDialog.isShowing()) {
                photographDialog.show();
                // 拍照 creates the capture file first and then goes to the camera; 相册 opens the
                // gallery without a file.
                photographDialog.setFirstButton("拍照", v -> taksPhoto());
                photographDialog.setSecondButton("相册", v -> IntentUtils.takeSd(EditorRentHouseGenjinActivity.this));
            }
        });
    }

    private void initTimePicker() {
        // The allowed range runs from now to the same day one year on, and the picker opens on
        // today.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        // The six flags select year, month and day and hide hour, minute and second, so only a
        // date can be chosen.
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            // The date is kept as four-digit year, two-digit month and two-digit day joined by
            // dashes; the same text is both shown and sent.
            nextTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
            tvNextTime.setText(nextTime);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(start, end)
                .setDate(start)
                .setCancelColor(getResources().getColor(R.color.character_dark))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .build();
    }

    /**
     * Picks one option of the list into the row; the chosen id is kept for the submit.
     */
    private void showOptions(String title, List<ItemSearchHouseGenjinBean> list, boolean isType) {
        // With no options loaded yet the picker is not built at all.
        if (list.size() == 0) {
            ToastUtils.show("暂无可选项");
            return;
        }
        // names is built in the same order as list, so the index options1 returned by the picker
        // points back to the same item.
        List<String> names = new ArrayList<>();
        for (ItemSearchHouseGenjinBean item : list) {
            names.add(item.getName());
        }
        // A new picker is built on every click, so it always shows the list as it is at that
        // moment.
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            ItemSearchHouseGenjinBean item = list.get(options1);
            if (isType) {
                // The id is turned into text, e.g. id 3 becomes "3", which also makes it non-empty
                // for submit.
                typeId = item.getId() + "";
                tvGenjinType.setText(item.getName());
            } else {
                categoryId = item.getId() + "";
                tvGenjinCategory.setText(item.getName());
            }
        }).setCancelColor(getResources().getColor(R.color.character_dark))
                .isDialog(false)
                .build();
        picker.setTitleText(title);
        picker.setPicker(names);
        picker.show();
    }

    @OnClick({R.id.ll_genjin_type, R.id.ll_genjin_category, R.id.ll_next_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_genjin_type:
                showOptions("跟进方式", typeList, true);
                break;
            case R.id.ll_genjin_category:
                showOptions("跟进类型", categoryList, false);
                break;
            case R.id.ll_next_time:
                timePicker.show();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The checks run in order: 方式, then 类型, then content; the first one missing shows its
        // toast and nothing is sent.
        if (TextUtils.isEmpty(typeId)) {
            ToastUtils.show("请选择跟进方式");
            return;
        }
        if (TextUtils.isEmpty(categoryId)) {
            ToastUtils.show("请选择跟进类型");
            return;
        }
        // Content made only of spaces counts as empty because it is trimmed first.
        if (TextUtils.isEmpty(etRemarks.getText().toString().trim())) {
            ToastUtils.show("请输入跟进内容");
            return;
        }
        // Slots with an empty id are skipped, so the add slot is never sent and with no photos an
        // empty list goes to Utils.getListToString.
        List<String> imageIds = new ArrayList<>();
        for (UploadimgBean.DataBean dataBean : imageList) {
            if (!TextUtils.isEmpty(dataBean.getId())) {
                imageIds.add(dataBean.getId());
            }
        }
        // The same trimmed content that passed the check is sent, with nextTime possibly "".
        pushGenjin(typeId, categoryId, Utils.getListToString(imageIds), etRemarks.getText().toString().trim(), nextTime)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog appears when the request is subscribed and is closed
                        // in both the success and the error branch.
                        showLoadingDialog("提交跟进");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // dismissLoadingDialog with "" closes the dialog without a toast; the error
                    // branch passes a message, which is shown.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        ToastUtils.show("跟进成功");
                        // The screen closes only after a code-0 answer; other codes leave the form
                        // filled for another try.
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    private void taksPhoto() {
        // The file is named by the current time in milliseconds inside the app's external cache
        // directory, so each capture gets a new name.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        IntentUtils.checkCameraPermission(this, file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery returns no OK result and is ignored, leaving the slots as
        // they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        File source = null;
        // Request 1 is the camera, whose picture is already in file; request 2 is the gallery,
        // whose picture is resolved from the returned Uri.
        if (requestCode == 1) {
            source = file;
        } else if (requestCode == 2 && data != null) {
            Uri uri = data.getData();
            source = IntentUtils.getFileFromUri(uri, this);
        }
        // Any other request code, or a Uri that resolves to no file, ends here without an upload.
        if (source == null) {
            return;
        }
        // ignoreBy(100) makes Luban leave files under 100 KB as they are; onSuccess receives the
        // file to upload either way.
        Luban.with(this).load(source).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // This file is the compressed result and shadows the field that held the camera
                // capture.
                sendPhoto(file);
            }

            @Override
            public void onError(Throwable e) {
                // A failed compression uploads nothing and leaves the add slot in place.
                ToastUtils.show("图片压缩失败");
            }
        }).launch();
    }

    /**
     * Uploads one photo into the slot that was tapped, then adds a new empty slot after it.
     */
    public void sendPhoto(File file) {
        // An empty or missing file has length 0 and is not uploaded.
        if (file.length() <= 0) {
            return;
        }
        // The photo goes as a multipart part named "image" with the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        upLoadGenjinImg(body)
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
                    if (bean.getCode() == 0) {
                        // The tapped add slot is filled in place and a new add slot is appended;
                        // e.g. with one photo at 0 and the add slot at 1, tapping 1 fills 1 and
                        // adds a slot at 2.
                        UploadimgBean.DataBean dataBean = imageList.get(childPosition);
                        dataBean.setId(bean.getData().getId() + "");
                        dataBean.setImage(bean.getData().getImage());
                        imageList.add(new UploadimgBean.DataBean("", ""));
                        // The same list instance is passed back, so this serves to refresh the
                        // grid.
                        upLoadImgAdapter.setNewData(imageList);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored; only the progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty message marks the success path; any other text is shown after "请求失败:".
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show("请求失败:" + msg);
        }
    }
}
