/*
 * Runs the second step of publishing or editing a new-house listing. It loads a draft from shared
 * preferences, shows seven image groups next to a horizontal tab strip kept in sync with them, and
 * lets the user add, delete or move images between groups. A picked or captured photo is
 * compressed, uploaded, and the returned id and url fill the slot the user tapped. On submit it
 * builds a form map from the draft plus one JSON id list per group, then either publishes, or,
 * when the draft has a serial number, fetches the server record, merges its other fields and sends
 * an edit. onPause writes the draft, current images included, back to preferences.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.new_house.NewHouseActivity;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.EditNewHouseBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.ImgHelpBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.PushNewHouseBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.PushNewHouseContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.adapter.PushHouseImgGroupAdapter;
import veldetor.agent.room.personal.ui.activity.pushhouse.adapter.PushHouseImgTabAdapter;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.GetImgGroupBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.TabAssistBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.AppManager;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.PhotographDialog;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Group index is the shared key across imgListData, tobListData, contract1, the upload type switch
 * in sendPhoto and the fixed indexes 0..6 used on submit, so all of them must keep the same
 * seven-group order.
 */
public class PushNewHouseActivity2 extends BaseActivity {
    private static final String TAG = "RentalData3Activity";

    /**
     * Slot that the next upload result is written into; set in OnClickPush before the camera or
     * gallery opens and read in sendPhoto after the asynchronous upload returns.
     */
    private int parentPosition;
    private int childPosition;
    /**
     * Camera output file created in taksPhoto and read back in onActivityResult when the camera
     * returns.
     */
    private File file;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.id_img_recycle)
    RecyclerView idImgRecycle;
    @BindView(R.id.id_tab_recycle)
    RecyclerView idTabRecycle;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.ll_commint)
    LinearLayout llCommint;

    private PushHouseImgGroupAdapter rentalImgAdapter;
    private PushHouseImgTabAdapter rentalDataTabAdapter;
    private LinearLayoutManager layoutManagerImg, linearLayoutTab;
    /**
     * Once true, onPause stores an empty draft instead of the current images; set only after a
     * successful publish or edit.
     */
    boolean isPush = false;

    private OptionsPickerView pvNoLinkOptions;
    /**
     * Picker labels; the chosen option index is used directly as the target group index in
     * imgListData.
     */
    private List<String> contract1 = new ArrayList<>();

    private List<UploadImgGoupBean> imgListData; //图片分组数据 上传
    private List<TabAssistBean> tobListData; //图片tab 辅助数据

    /**
     * Draft loaded in onCreate; a blank serial number means publish mode, anything else means edit
     * mode.
     */
    PushNewHouseContentBean basicsBean;

    /**
     * Source slot of the image being moved between groups, recorded when the edit-group button is
     * tapped and consumed by the picker callback.
     */
    private int selectedEditImageGroup;
    private int selectedEditImageChild;
    /**
     * Value of the "off_the_shelf" intent extra, default 0, later sent as "shenhe" on edit.
     */
    private int offTheShelf = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_push_new_house2);
        unbinder = ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // basicsBean must be parsed before initToolbar and initImgRecycle, which both read it.
        String house = SharedPreUtils.getInstance(this).getHouseNew();
        basicsBean = new Gson().fromJson(house, PushNewHouseContentBean.class);
        // Tab setup comes before the image list because the image list's scroll listener writes
        // into tobListData and rentalDataTabAdapter.
        offTheShelf = getIntent().getIntExtra("off_the_shelf", 0);
        initToolbar();
        initTabRecycle();
        initImgRecycle();
        initOptionsPick();
    }

    /**
     * Builds the group-change picker; labels are added in group order so option n maps to
     * imgListData group n.
     */
    private void initOptionsPick() {
        contract1.add("主图");
        contract1.add("小区");
        contract1.add("周边");
        contract1.add("交通");
        contract1.add("样板间");
        contract1.add("实景");
        contract1.add("证照");
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Group 0 holds at most one real image. If its first slot already has a non-empty
                // id, the move is refused before anything is removed, so the source group stays
                // unchanged.
                if (options1 == 0 && imgListData.get(options1).getmImgSmall().size() > 0 && !imgListData.get(options1).getmImgSmall().get(0).getId().equals("")) {
                    ToastUtils.show("主图只能有一张，请先移除主图");
                    return;
                }

                // The image is captured before removal because the remove call shifts later
                // indexes.
                UploadimgBean.DataBean selectedImage = imgListData.get(selectedEditImageGroup).getmImgSmall().get(selectedEditImageChild);
                // 先在原始位置移除
                imgListData.get(selectedEditImageGroup).getmImgSmall().remove(selectedEditImageChild);
                // A group never ends up empty: moving out its only image leaves a blank ("","")
                // slot, which the adapter shows as the add slot. For example [img] becomes
                // [("","")].
                if (imgListData.get(selectedEditImageGroup).getmImgSmall().isEmpty()) {
                    imgListData.get(selectedEditImageGroup).getmImgSmall().add(new UploadimgBean.DataBean("", ""));
                }
                // 添加到新位置
                if (options1 == 0) {
                    // Group 0 is cleared before the add, so a blank placeholder there is replaced
                    // and the group ends with exactly this one image and no trailing add slot.
                    imgListData.get(options1).getmImgSmall().clear();
                    imgListData.get(options1).getmImgSmall().add(selectedImage);
                } else {
                    // Other groups keep their blank add slot last. For example [a, b, ""] becomes
                    // [a, b, sel, ""], while [a, b] becomes [a, b, sel].
                    if (imgListData.get(options1).getmImgSmall().size() > 0) {
                        // 末尾是空的添加占位时，插到占位之前
                        String emptyId = imgListData.get(options1).getmImgSmall().get(imgListData.get(options1).getmImgSmall().size() - 1).getId();
                        if (TextUtils.isEmpty(emptyId)) {
                            imgListData.get(options1).getmImgSmall().add(imgListData.get(options1).getmImgSmall().size() - 1, selectedImage);
                        } else {
                            imgListData.get(options1).getmImgSmall().add(selectedImage);
                        }
                    } else {
                        imgListData.get(options1).getmImgSmall().add(selectedImage);
                    }
                }
                // A full refresh is used because two group rows, source and target, may have
                // changed.
                rentalImgAdapter.notifyDataSetChanged();
            }
        }).setCancelColor(getResources().getColor(R.color.character_dark))
                .isDialog(false)
                .build();
    }

    /**
     * First half of editing. It fetches the stored record by serial number, and on code 0 hands it
     * with the prepared map to initEditData, which sends the edit. A failure passes the error text
     * to dismissLoadingDialog, which toasts it.
     */
    private void editHouse(HashMap<String, String> maps) {
        Api.getInstance().getNewHouseEaitData(basicsBean.getSerial_number_quarters())
                .compose(RxScheduler.<EditNewHouseBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("发布房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newHouseEditData -> {
                            dismissLoadingDialog("");
                            if (newHouseEditData.getCode() == 0) {
                                EditNewHouseBean.DataBean data = newHouseEditData.getData();
                                initEditData(data, maps);
                            } else {
                                StateUtils.codeAnalysis(this, newHouseEditData.getCode(), newHouseEditData.getMsg());
                            }

                        }
                        , throwable -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                        });
    }

    /**
     * Copies fields that this screen does not edit from the fetched record into the submit map, so
     * the edit request carries them over. Only alias_name, introduce and jianzhuleixing are
     * guarded against empty; the rest are put as returned.
     */
    private void initEditData(EditNewHouseBean.DataBean bean, HashMap<String, String> maps) {
        EditNewHouseBean.DataBean.HouseBean house = bean.getHouse();
        String alias_name = house.getAlias_name();
        if (!TextUtils.isEmpty(alias_name)) {
            // The comma-separated alias string is split into a list and joined again through
            // Utils.getListToString, so it is sent in the same list format as the other list
            // fields.
            maps.put("alias_name", Utils.getListToString(Arrays.asList(alias_name.split(","))));
        }
        if (!TextUtils.isEmpty(house.getIntroduce())) maps.put("introduce", house.getIntroduce());
        maps.put("lvhualv", house.getLvhualv());
        maps.put("nadi_time", house.getNadi_time());
        if (house.getJianzhuleixing() != null && house.getJianzhuleixing().size() > 0)
            maps.put("jianzhuleixing", Utils.getListToString(house.getJianzhuleixing()));

        maps.put("rongjilv", house.getRongjilv());
        maps.put("chanquannianxian", house.getChanquannianxian());
        maps.put("cheweimiaoshu", house.getCheweimiaoshu());
        maps.put("zhandi_area", house.getZhandi_area());
        maps.put("is_dianti", house.getIs_dianti());
        maps.put("zonghushu", house.getZonghushu());
        maps.put("yongshui", house.getYongshui());
        maps.put("yongdian", house.getYongdian());
        maps.put("gongnuanfangshi", house.getGongnuanfangshi());
        maps.put("ranqi", house.getRanqi());
        maps.put("wuyegongsi", house.getWuyegongsi());
        maps.put("wuyefei", house.getWuyefei());
        // opening_time is sent as JSON through the shared gson instance rather than as plain text.
        maps.put("opening_time", gson.toJson(house.getOpening_time()));
        maps.put("youhuixinxi", house.getYouhuixinxi());
        maps.put("zuizaojiaofang", house.getZuizaojiaofang());
        // A value of 2 is sent as 1; 0 and 1 are sent unchanged. For example extra 2 sends
        // "shenhe"="1". The field itself is overwritten, so any later call also sends 1.
        if (offTheShelf == 2) {
            offTheShelf = 1;
        }
        maps.put("shenhe", offTheShelf + "");
        Api.getInstance().editNewHouse(maps)
                .compose(RxScheduler.<CommonBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("编辑房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            dismissLoadingDialog("");
                            if (result.getCode() == 0) {
                                ToastUtils.show("编辑成功");
                                // Set before finish so the onPause that follows saves an empty
                                // draft.
                                isPush = true;
                                // Closes the first step through AppManager before opening the
                                // listing screen for the same serial number.
                                AppManager.getAppManager().finishActivity(PushNewHouseActivity1.class);
                                Intent intent = new Intent(this, NewHouseActivity.class);
                                intent.putExtra("serial_number_quarters", basicsBean.getSerial_number_quarters());
                                startActivity(intent);
                                finish();
                            } else {
                                StateUtils.codeAnalysis(this, result.getCode(), result.getMsg());
                            }

                        }
                        , throwable -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                        });
    }

    private void initToolbar() {
        // Uses the same blank-serial test as submit, so the title always matches the request that
        // submit will send.
        if (TextUtils.isEmpty(basicsBean.getSerial_number_quarters())) {
            toolbarTitle.setText("发布房源");
        } else {
            toolbarTitle.setText("编辑房源");
        }
        initToolbarNav(toolbar);
    }

    /**
     * Restores image groups from the draft or falls back to the default group set, then wires the
     * adapter callbacks and the scroll-to-tab sync.
     */
    private void initImgRecycle() {
        layoutManagerImg = new LinearLayoutManager(this);
        idImgRecycle.setLayoutManager(layoutManagerImg);
        if (basicsBean.getImgListData() != null && basicsBean.getImgListData().size() > 0) {
            imgListData = basicsBean.getImgListData();
            // Restored non-main groups whose last item has a real id get a blank add slot
            // appended. For example "小区" [id "5"] becomes [id "5", ("","")]. An empty group list
            // gets nothing, and a group titled exactly "主图图片" is left as is.
            for (int i = 0; i < imgListData.size(); i++) {
                if (imgListData.get(i).getmImgSmall().size() > 0) {
                    UploadimgBean.DataBean lastImgBean = imgListData.get(i).getmImgSmall().get(imgListData.get(i).getmImgSmall().size() - 1);
                    if (!imgListData.get(i).getTitle().equals("主图图片") && !lastImgBean.getId().equals("")) {
                        UploadimgBean.DataBean dataBean = new UploadimgBean.DataBean();
                        dataBean.setId("");
                        dataBean.setImage("");
                        imgListData.get(i).getmImgSmall().add(dataBean);
                    }
                }
            }
        } else {
            imgListData = GetImgGroupBean.getNewHouseGropu();
        }
        // One dialog instance is reused; its two buttons are rebound each time it is shown.
        PhotographDialog photographDialog = new PhotographDialog(this);
        rentalImgAdapter = new PushHouseImgGroupAdapter(R.layout.item_push_house_img_group, imgListData, new PushHouseImgGroupAdapter.RentalImageInterface() {
            @Override
            public void OnClickPush(int parentPosition, int childPosition) {
                // The tapped slot is saved first because the upload that fills it finishes later,
                // in sendPhoto.
                PushNewHouseActivity2.this.parentPosition = parentPosition;
                PushNewHouseActivity2.this.childPosition = childPosition;
                if (!photographDialog.isShowing()) {
                    photographDialog.show();
                    photographDialog.setFirstButton("拍照", v -> taksPhoto());
                    photographDialog.setSecondButton("相册", v -> IntentUtils.takeSd(PushNewHouseActivity2.this));
                }

            }

            @Override
            public void OnClickDelete(View view, int parentPosition, int childPosition) {
                // One callback serves two views inside a group row: the delete icon and the
                // edit-group button.
                if (view.getId() == R.id.iv_del) {
                    // With more than one item the slot is removed. A lone item is blanked instead,
                    // so the group keeps its single add slot, e.g. [a] becomes [("","")].
                    if (imgListData.get(parentPosition).getmImgSmall().size() > 1) {
                        imgListData.get(parentPosition).getmImgSmall().remove(childPosition);
                    } else {
                        imgListData.get(parentPosition).getmImgSmall().get(childPosition).setId("");
                        imgListData.get(parentPosition).getmImgSmall().get(childPosition).setImage("");
                    }
                    rentalImgAdapter.notifyItemChanged(parentPosition);
                } else if (view.getId() == R.id.edit_image_group) {
                    // Only records the source slot and opens the picker; the actual move happens
                    // in the picker callback.
                    selectedEditImageGroup = parentPosition;
                    selectedEditImageChild = childPosition;
                    pvNoLinkOptions.setTitleText("调整图片的类型");
                    pvNoLinkOptions.setPicker(contract1);
                    pvNoLinkOptions.show();
                }
            }
        });
        idImgRecycle.setAdapter(rentalImgAdapter);
        idImgRecycle.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // When scrolling changes state, the tab at the same index as the first
                        // visible group is highlighted and scrolled to the left edge. This relies
                        // on one image-list row per group.
                        int firstVisibleItem = layoutManagerImg.findFirstVisibleItemPosition();
                        for (int i = 0; i < tobListData.size(); i++) {
                            if (i == firstVisibleItem) {
                                tobListData.get(i).setShow(true);
                            } else {
                                tobListData.get(i).setShow(false);
                            }
                        }
                        rentalDataTabAdapter.setNewData(tobListData);
                        linearLayoutTab.scrollToPositionWithOffset(firstVisibleItem, 0);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                }
        );
    }

    /**
     * Names the photo with the current millis in the external cache dir and keeps it in the field,
     * because the camera result does not carry the path back.
     */
    private void taksPhoto() {
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        IntentUtils.checkCameraPermission(this, file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches pass the file through Luban with ignoreBy(100), so images under about 100
        // KB are passed through rather than recompressed, and then hand the result to sendPhoto.
        if (resultCode == RESULT_OK || data != null) {
            switch (requestCode) {
                // 拍照
                case 1:
                    Luban.with(this)
                            .load(file)
                            .ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File targetFile) {
                                    sendPhoto(targetFile);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show("图片压缩失败");
                                }
                            }).launch();
                    break;
                // 相册
                case 2:
                    Uri uri = data.getData();
                    // The gallery Uri is turned into a local file through IntentUtils before
                    // compression.
                    File targetFile = IntentUtils.getFileFromUri(uri, this);
                    if (uri != null) {
                        Luban.with(this)
                                .load(targetFile)
                                .ignoreBy(100)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File targetFile) {
                                        sendPhoto(targetFile);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("图片压缩失败");
                                    }
                                }).launch();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads one image for the slot saved in parentPosition and childPosition. Zero-length files
     * are dropped before any request is built.
     */
    public void sendPhoto(File targetFile) {

        if (targetFile.length() <= 0)
            return;

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), targetFile);

        // Sent as a multipart part named "image" with the file's own name.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", targetFile.getName(), requestFile);
        // 分组位置对应的图片类型
        int type = 0;
        // Maps group index to the image type code. Each code equals the img_type that
        // onViewClicked sends for the same group, e.g. position 2 gives 6, matching
        // huanjing_image_ids "6". Positions outside 0..6 send 0.
        switch (parentPosition) {
            case 0:
                type = 2;
                break;
            case 1:
                type = 3;
                break;
            case 2:
                type = 6;
                break;
            case 3:
                type = 7;
                break;
            case 4:
                type = 8;
                break;
            case 5:
                type = 9;
                break;
            case 6:
                type = 1;
                break;
            default:
                break;
        }
        // The timestamp argument is in seconds; the token comes from the logged-in user.
        Api.getInstance().upLoadNewHouseImg(type + "", user.getToken(), "1",
                "Android " + Build.VERSION.SDK, Constant.VERSION, System.currentTimeMillis() / 1000 + "",
                "0", "YOUR_API_SECRET", body)
                .compose(RxScheduler.<UploadimgBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("上传图片");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadimgBean -> {
                            dismissLoadingDialog("");
                            if (uploadimgBean.getCode() == 0) {
                                if (uploadimgBean.getCode() == 0) {


                                    // The returned id and url are written into the saved slot. For
                                    // non-main groups a fresh blank slot is appended, because the
                                    // filled slot was the trailing add slot. For example [a, ""]
                                    // with the blank tapped becomes [a, new, ""]. The main group
                                    // stays at one item.
                                    UploadImgGoupBean uploadImgGoupBean = imgListData.get(parentPosition);
                                    List<UploadimgBean.DataBean> dataBeans = uploadImgGoupBean.getmImgSmall();
                                    UploadimgBean.DataBean dataBean = dataBeans.get(childPosition);
                                    dataBean.setId(uploadimgBean.getData().getId() + "");
                                    dataBean.setImage(uploadimgBean.getData().getImage());
                                    if (!TextUtils.equals(uploadImgGoupBean.getTitle(), "主图图片")) {
                                        dataBeans.add(new UploadimgBean.DataBean("", ""));
                                    }
                                    rentalImgAdapter.notifyItemChanged(parentPosition);
                                } else {
                                    StateUtils.codeAnalysis(this, uploadimgBean.getCode(), uploadimgBean.getMsg());
                                }
                            } else {
                                StateUtils.codeAnalysis(this, uploadimgBean.getCode(), uploadimgBean.getMsg());
                            }
                        }
                        , throwable -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                        });

    }


    /**
     * Builds the seven tabs in group order with the first one highlighted. Tapping a tab
     * highlights it and scrolls the image list so that group is at the top.
     */
    private void initTabRecycle() {
        linearLayoutTab = new LinearLayoutManager(this);
        linearLayoutTab.setOrientation(OrientationHelper.HORIZONTAL);
        idTabRecycle.setLayoutManager(linearLayoutTab);
        tobListData = new ArrayList<>();
        tobListData.add(new TabAssistBean("主图", true));
        tobListData.add(new TabAssistBean("小区", false));
        tobListData.add(new TabAssistBean("周边", false));
        tobListData.add(new TabAssistBean("交通", false));
        tobListData.add(new TabAssistBean("样板间", false));
        tobListData.add(new TabAssistBean("实景", false));
        tobListData.add(new TabAssistBean("证照", false));
        rentalDataTabAdapter = new PushHouseImgTabAdapter(R.layout.item_push_house_img_tab, tobListData, this);
        idTabRecycle.setAdapter(rentalDataTabAdapter);
        rentalDataTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < tobListData.size(); i++) {
                if (i == position) {
                    tobListData.get(i).setShow(true);
                } else {
                    tobListData.get(i).setShow(false);
                }
            }
            rentalDataTabAdapter.setNewData(tobListData);
            layoutManagerImg.scrollToPositionWithOffset(position, 0);

        });
    }

    @Override
    public void showLoadingDialog(String tips) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String str) {
        closeProgressDialog();
        if (str.length() > 0) {
            Toast.makeText(this, "请求失败" + str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isPush) {
            PushNewHouseContentBean basicsBean = new PushNewHouseContentBean();
            SharedPreUtils.getInstance(this).saveHouseNew(new Gson().toJson(basicsBean));
        } else {
            Log.e(TAG, "imgListData:" + imgListData.toString());
            basicsBean.setImgListData(imgListData);
            SharedPreUtils.getInstance(this).saveHouseNew(new Gson().toJson(basicsBean));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reused buffer: imgToJson clears it each call and serializes it before returning, so each
     * returned string is independent.
     */
    List<ImgHelpBean> imgHelpBeanList = new ArrayList<>();
    Gson gson = new Gson();

    /**
     * Serializes only entries with a non-empty id, so blank add slots are skipped. For example [id
     * "7", ""] with type "3" gives one element holding "7" and "3". A null or empty list returns
     * "", while a list of only placeholders returns "[]".
     */
    public String imgToJson(List<UploadimgBean.DataBean> dataBeans, String img_type) {
        if (dataBeans == null || dataBeans.size() == 0)
            return "";
        imgHelpBeanList.clear();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (!TextUtils.isEmpty(dataBeans.get(i).getId()))
                imgHelpBeanList.add(new ImgHelpBean(dataBeans.get(i).getId(), img_type));
        }
        return gson.toJson(imgHelpBeanList);
    }

    @OnClick({R.id.ll_cancle, R.id.ll_commint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cancle:
                finish();
                break;
            case R.id.ll_commint:
                // Submit requires a real image in the first slot of group 0. This assumes the main
                // group always has at least one entry.
                if (TextUtils.isEmpty(imgListData.get(0).getmImgSmall().get(0).getId())) {
                    Toast.makeText(this, "必须上传主图", Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, String> rentalMap = new HashMap<>();

                // Listing fields come from the draft; the image lists below use fixed group
                // indexes 0..6 with the same type codes as sendPhoto.
                rentalMap.put("name", basicsBean.getHouseName());
                rentalMap.put("address", basicsBean.getHouseAddress());
                rentalMap.put("province_name", basicsBean.getProvince());
                rentalMap.put("province_id", basicsBean.getProvinceId());
                rentalMap.put("city_name", basicsBean.getCity());
                rentalMap.put("city_id", basicsBean.getCityId());
                rentalMap.put("district_name", basicsBean.getArea());
                rentalMap.put("district_id", basicsBean.getAreaId());
                rentalMap.put("lng", basicsBean.getLog() + "");
                rentalMap.put("lat", basicsBean.getLat() + "");
                rentalMap.put("wuyeleixing", basicsBean.getWuyeleixinId());
                rentalMap.put("xiaoqubiaoqian", Utils.getListToString(basicsBean.getLable()));
                rentalMap.put("danjia", basicsBean.getHouseUnitPrice());
                rentalMap.put("zongjia", basicsBean.getHouseTotalPrice());
                rentalMap.put("sale_no", new Gson().toJson(basicsBean.getXiaoshouzhenghaoList()));
                rentalMap.put("status", basicsBean.getXiaoshouzhuangtaiId());
                rentalMap.put("suoshukaifashang", basicsBean.getSuoshukaifashang());
                rentalMap.put("main_image_ids", imgToJson(imgListData.get(0).getmImgSmall(), "2"));
                rentalMap.put("quarters_image_ids", imgToJson(imgListData.get(1).getmImgSmall(), "3"));
                rentalMap.put("huanjing_image_ids", imgToJson(imgListData.get(2).getmImgSmall(), "6"));
                rentalMap.put("jiaotong_image_ids", imgToJson(imgListData.get(3).getmImgSmall(), "7"));
                rentalMap.put("yangban_image_ids", imgToJson(imgListData.get(4).getmImgSmall(), "8"));
                rentalMap.put("shijing_image_ids", imgToJson(imgListData.get(5).getmImgSmall(), "9"));

                rentalMap.put("sale_image_ids", imgToJson(imgListData.get(6).getmImgSmall(), "1"));
                rentalMap.put("jianzhu_area", basicsBean.getJianzhuArea());

                // A blank serial number publishes a new listing. Otherwise the serial is added to
                // the map and editHouse fetches the stored record before sending the edit.
                if (TextUtils.isEmpty(basicsBean.getSerial_number_quarters())) {
                    Api.getInstance().pueshNewHouse(rentalMap)
                            .compose(RxScheduler.<PushNewHouseBean>observableTransformer())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    showLoadingDialog("发布房源");
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(pushResult -> {
                                        dismissLoadingDialog("");
                                        if (pushResult.getCode() == 0) {
                                            // Notifies new_house observers so other screens can
                                            // react to the new listing.
                                            GlobalObserverHelper.new_house.notifyObservers("");
                                            String houseName = basicsBean.getHouseName();
                                            // Both buttons set isPush before finishing. "添加户型"
                                            // also closes the first step and opens
                                            // EditHouseTypeActivity with the serial number the
                                            // server returned and the house name captured earlier.
                                            new TakeOrderDialog(this)
                                                    .builder()
                                                    .setTitle("房源信息已录入\n为保证房源正常显示，请添加户型")
                                                    .setNegativeButton("暂不添加", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            isPush = true;
                                                            setResult(RESULT_OK);
                                                            finish();
                                                        }
                                                    })
                                                    .setPositiveButton("添加户型", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            isPush = true;
                                                            AppManager.getAppManager().finishActivity(PushNewHouseActivity1.class);
                                                            startActivity(new Intent(PushNewHouseActivity2.this, EditHouseTypeActivity.class)
                                                                    .putExtra("serial_number_quarters", pushResult.getData().getSerial_number_quarters())
                                                                    .putExtra("houseName", houseName));
                                                            setResult(RESULT_OK);
                                                            finish();
                                                        }
                                                    }).show();
                                            // The draft is reset as soon as publishing succeeds,
                                            // without waiting for a dialog button.
                                            basicsBean = new PushNewHouseContentBean();
                                            SharedPreUtils.getInstance(this).saveHouseNew(new Gson().toJson(basicsBean));
                                        } else {
                                            StateUtils.codeAnalysis(this, pushResult.getCode(), pushResult.getMsg());
                                        }

                                    }
                                    , throwable -> {
                                        dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                                    });
                    Log.e(TAG, "发布房源");
                } else {
                    Log.e(TAG, "编辑房源");
                    rentalMap.put("serial_number_quarters", basicsBean.getSerial_number_quarters());
                    editHouse(rentalMap);
                }

                break;
            default:
                break;
        }
    }
}
