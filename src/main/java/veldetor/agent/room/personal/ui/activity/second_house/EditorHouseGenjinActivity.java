/*
 * Builds a follow-up record for one house and submits it. onCreate wires the views, then
 * getGenjinOptions fills the two single-choice grids from the server. A photo goes from the dialog
 * through onActivityResult and Luban compression to sendPhoto, which uploads it and writes the
 * returned id into imageList. submit reads the chosen ids, the trimmed text, the uploaded image
 * ids and nextTime, checks them in a fixed order and posts them with pushGenjinItem. The camera
 * file path is saved in onSaveInstanceState and read back in onCreate.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.SearchLableAdapter;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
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
 * 写跟进: adds one follow-up to the house in "serial_number": its way (跟进方式) and kind (跟进类型),
 * chosen from initEdtHouseGenjin, the text, up to MAX_IMG photos and the next follow-up date. The
 * screen closes on success; GenjinListActivity reloads when it comes back.
 */
public class EditorHouseGenjinActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_remarks_num)
    TextView tvRemarksNum;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;

    /**
     * Caps imageList including the add slot: a new slot is appended only while the list is shorter
     * than this.
     */
    private static final int MAX_IMG = 9;
    /**
     * Used here as the denominator of the remarks counter.
     */
    private static final int MAX_REMARKS = 500;

    /**
     * Read from the launching intent and sent unchanged with the submit; null if the extra is
     * absent.
     */
    private String serial_number;
    private final List<ItemSearchHouseGenjinBean> typeList = new ArrayList<>();
    private final List<ItemSearchHouseGenjinBean> categoryList = new ArrayList<>();
    private SearchLableAdapter typeAdapter;
    private SearchLableAdapter categoryAdapter;
    /**
     * The photos; an entry with an empty id is the add slot, kept last while below MAX_IMG.
     */
    private final List<UploadimgBean.DataBean> imageList = new ArrayList<>();
    private UpLoadImgAdapter imgAdapter;
    /**
     * Index of the tapped add slot; sendPhoto writes the upload result into this entry when the
     * upload returns.
     */
    private int childPosition;
    /**
     * Camera target created for each take; onActivityResult reads it for request code 1.
     */
    private File file;
    private TimePickerView timePicker;
    /**
     * Stays empty until a day is picked; submit sends it either way.
     */
    private String nextTime = "";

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
        // Restored before the views are built, so a camera result that arrives after recreation
        // has its file.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAPTURE_FILE) != null) {
            file = new File(savedInstanceState.getString(KEY_CAPTURE_FILE));
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_editor_house_genjin);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView, since the bound views exist only once the layout is
        // inflated.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbar();
        initLableRecycle();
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
                // Runs after each edit; for example 12 characters show "12/500".
                tvRemarksNum.setText(s.length() + "/" + MAX_REMARKS);
            }
        });
        // Called last, after initLableRecycle has built both adapters that the response handler
        // updates.
        getGenjinOptions();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("写跟进");
    }

    /**
     * Both option lists are single choice: a tap selects that option and clears the others.
     */
    private void initLableRecycle() {
        rvType.setLayoutManager(new GridLayoutManager(this, 4));
        typeAdapter = new SearchLableAdapter(R.layout.item_search_lable, typeList);
        rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> choose(typeList, typeAdapter, position));
        rvCategory.setLayoutManager(new GridLayoutManager(this, 4));
        categoryAdapter = new SearchLableAdapter(R.layout.item_search_lable, categoryList);
        rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> choose(categoryList, categoryAdapter, position));
    }

    /**
     * Marks only the tapped position and clears every other item, then redraws the whole grid;
     * tapping the item already chosen keeps it chosen.
     */
    private void choose(List<ItemSearchHouseGenjinBean> list, SearchLableAdapter adapter, int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setShow(i == position);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the first marked item's id as text, or an empty string when none is marked, which
     * submit treats as a missing choice.
     */
    private String chosenId(List<ItemSearchHouseGenjinBean> list) {
        for (ItemSearchHouseGenjinBean item : list) {
            if (item.isShow()) {
                return item.getId() + "";
            }
        }
        return "";
    }

    private void initImgRecycle() {
        // Seeds the add slot before the adapter gets the list, so the grid starts with one
        // tappable cell.
        imageList.add(new UploadimgBean.DataBean("", ""));
        rvImg.setLayoutManager(new GridLayoutManager(this, 4));
        imgAdapter = new UpLoadImgAdapter(R.layout.item_upload_img, imageList);
        rvImg.setAdapter(imgAdapter);
        PhotographDialog photographDialog = new PhotographDialog(this);
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the add slot opens the photo choice.
            if (!TextUtils.isEmpty(imageList.get(position).getId()) || photographDialog.isShowing()) {
                return;
            }
            // Remembered so that sendPhoto later fills this same entry.
            childPosition = position;
            photographDialog.show();
            photographDialog.setFirstButton("拍照", v -> {
                // A new timestamped file in the external cache for each take, assigned before it
                // is handed to IntentUtils so onActivityResult can read it.
                file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                IntentUtils.checkCameraPermission(EditorHouseGenjinActivity.this, file);
            });
            photographDialog.setSecondButton("相册", v -> IntentUtils.takeSd(EditorHouseGenjinActivity.this));
        });
    }

    /**
     * The next follow-up is a day from today on.
     */
    private void initTimePicker() {
        // The pick range runs from now to one year ahead, and setType shows only the year, month
        // and day columns.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            // Formats the picked day as yyyy-MM-dd; this string is both shown and sent by submit.
            nextTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
            tvNextTime.setText(nextTime);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(start, end)
                .setDate(start)
                .build();
    }

    private void getGenjinOptions() {
        Api.getInstance().initEdtHouseGenjin()
                .compose(RxScheduler.<HouseGenjinSaixuanBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // On code 0 both lists are rebuilt in place, and a null type or category
                    // leaves that list empty.
                    if (bean.getCode() == 0) {
                        typeList.clear();
                        if (bean.getData().getType() != null) {
                            typeList.addAll(bean.getData().getType());
                        }
                        categoryList.clear();
                        if (bean.getData().getCategory() != null) {
                            categoryList.addAll(bean.getData().getCategory());
                        }
                        // The adapters were built on these same lists; setNewData hands them over
                        // again so the grids redraw.
                        typeAdapter.setNewData(typeList);
                        categoryAdapter.setNewData(categoryList);
                    } else {
                        // Any other code goes to StateUtils.codeAnalysis with the server message.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick ends here and leaves imageList unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        File picked = null;
        // Code 1 uses the file made for the camera; code 2 turns the returned Uri into a file. Any
        // other code, or a missing Uri, leaves picked null and stops below.
        if (requestCode == 1) {
            picked = file;
        } else if (requestCode == 2 && data != null && data.getData() != null) {
            Uri uri = data.getData();
            picked = IntentUtils.getFileFromUri(uri, this);
        }
        if (picked == null) {
            return;
        }
        // Compresses before upload; ignoreBy(100) leaves files of 100 KB or less as they are. Only
        // a successful result reaches sendPhoto, and an error shows a toast and uploads nothing.
        Luban.with(this).load(picked).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File compressed) {
                sendPhoto(compressed);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("图片处理失败");
            }
        }).launch();
    }

    private void sendPhoto(File photo) {
        // A zero-length file is dropped without a toast.
        if (photo.length() <= 0) {
            return;
        }
        // The file goes as a multipart part named "image" under its own file name.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", photo.getName(), body);
        // The timestamp is in whole seconds; for example 5,250 ms gives "5".
        Api.getInstance().upLoadHouseGenjinImg(part, user.getToken(), "1", "Android " + Build.VERSION.SDK,
                Constant.VERSION, (System.currentTimeMillis() / 1000) + "", "0", "YOUR_API_SECRET")
                .compose(RxScheduler.<UploadimgBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("上传图片"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty text closes the dialog with no toast; the error branch below passes
                    // the error text, which dismissLoadingDialog shows.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // Fills the tapped slot, then appends a new slot while size is below
                        // MAX_IMG. With 8 photos plus the slot the list holds 9, so the ninth
                        // upload fills the slot and adds none, leaving 9 photos and no slot.
                        UploadimgBean.DataBean slot = imageList.get(childPosition);
                        slot.setId(bean.getData().getId());
                        slot.setImage(bean.getData().getImage());
                        if (imageList.size() < MAX_IMG) {
                            imageList.add(new UploadimgBean.DataBean("", ""));
                        }
                        imgAdapter.notifyDataSetChanged();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    @OnClick({R.id.ll_next_time, R.id.tv_submit})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.ll_next_time:
                // Only opens the picker; its callback stores the chosen day.
                timePicker.show();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Checks type, then category, then the trimmed text, and stops at the first one missing with
     * its own toast. Only then does it gather image ids, skipping the add slot because its id is
     * empty.
     */
    private void submit() {
        String type = chosenId(typeList);
        String category = chosenId(categoryList);
        String remarks = etRemarks.getText().toString().trim();
        if (TextUtils.isEmpty(type)) {
            ToastUtils.show("请选择跟进方式");
            return;
        }
        if (TextUtils.isEmpty(category)) {
            ToastUtils.show("请选择跟进类型");
            return;
        }
        if (TextUtils.isEmpty(remarks)) {
            ToastUtils.show("请输入跟进内容");
            return;
        }
        List<String> imageIds = new ArrayList<>();
        for (UploadimgBean.DataBean image : imageList) {
            if (!TextUtils.isEmpty(image.getId())) {
                imageIds.add(image.getId());
            }
        }
        // The image ids are joined into one string by Utils.getListToString; with no photos the
        // list passed in is empty.
        Api.getInstance().pushGenjinItem(serial_number, type, category, Utils.getListToString(imageIds), remarks, nextTime)
                .compose(RxScheduler.<CommonBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("提交跟进"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Only code 0 closes the screen; on any other code it stays open, so the user
                    // can submit again.
                    if (bean.getCode() == 0) {
                        ToastUtils.show("添加成功");
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    @Override
    public void showLoadingDialog(String text) {
        // The text is ignored, so every caller gets the same progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String errorMsg) {
        closeProgressDialog();
        // Success paths pass an empty string, so only errors produce this toast.
        if (errorMsg.length() > 0) {
            ToastUtils.show("请求失败" + errorMsg);
        }
    }
}
