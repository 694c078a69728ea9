/*
 * Collects the photos for a second-hand house listing and then publishes a new listing, edits an
 * existing one, or publishes a collected one. onCreate reads the draft PushErshoufangContentBean
 * from SharedPreUtils and shows its image groups in a vertical list, kept in step with a
 * horizontal tab strip by index. Tapping an empty slot records parentPosition/childPosition, and
 * the camera, gallery or collect-image result then fills that slot through onActivityResult and
 * sendPhoto. Images can be deleted or moved between groups with an options picker. onPause writes
 * the groups back into the draft, and onViewClicked turns the draft and the collected image ids
 * into one form map for the chosen API call.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.caiji.CollectHouseSuccessActivity;
import veldetor.agent.room.personal.ui.activity.caiji.SelectedCollectHouseImageActivity;
import veldetor.agent.room.personal.ui.activity.houselist.SecondHouseListActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.adapter.PushHouseImgGroupAdapter;
import veldetor.agent.room.personal.ui.activity.pushhouse.adapter.PushHouseImgTabAdapter;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.GetImgGroupBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PublishhousepageBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.TabAssistBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;
import veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 二手房发布  添加图片页
 */
public class PushErshoufangActivity3 extends BaseActivity {
    /**
     * Horizontal tab strip; tab i stands for image group i in idImgRecycle, so both lists must
     * keep the same order.
     */
    @BindView(R.id.id_tab_recycle)
    RecyclerView idTabRecycle;
    /**
     * Vertical list with one row per image group, backed by imgListData.
     */
    @BindView(R.id.id_img_recycle)
    RecyclerView idImgRecycle;
    private static final String TAG = "RentalData3Activity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Adapter for the tab strip; both the scroll listener and the tab click handler redraw it with
     * setNewData.
     */
    private PushHouseImgTabAdapter rentalDataTabAdapter;
    private PushHouseImgGroupAdapter rentalImgAdapter;
    /**
     * One entry per image group. In each group's mImgSmall list, an entry whose id is "" is an
     * empty slot that an upload or collect pick fills in. Groups other than the one titled "主图图片"
     * keep such a blank as their last entry.
     */
    private List<UploadImgGoupBean> imgListData;
    /**
     * Tab items; the click and scroll handlers set exactly one of them to shown and clear the
     * others.
     */
    private List<TabAssistBean> tobListData;
    private LinearLayoutManager layoutManagerImg;
    private LinearLayoutManager linearLayoutTab;
    /**
     * Read from the "content" intent extra in onCreate.
     */
    private PublishhousepageBean.DataBean content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The draft must be loaded before initToolbar and initImgRecycle, because both read
        // basicsBean.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_push_ershoufang3);
        unbinder = ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        content = (PublishhousepageBean.DataBean) getIntent().getSerializableExtra("content");
        // The whole form so far, kept as JSON in SharedPreUtils and written back in onPause.
        basicsBean = new Gson().fromJson(SharedPreUtils.getInstance(this).getHouseSell(), PushErshoufangContentBean.class);
        // Defaults to 0 when the extra is missing; onViewClicked sends it as "shenhe", with 2
        // turned into 1.
        offTheShelf = getIntent().getIntExtra("off_the_shelf", 0);
        isCollectHouse = getIntent().getBooleanExtra("isCollectHouse", false);
        // Stays null when the "images" extra is missing; OnClickPush checks for null before
        // offering the collect button.
        collectImages = (ArrayList<UploadimgBean.DataBean>) getIntent().getSerializableExtra("images");
        Log.e(TAG, "fangdongzishu:" + basicsBean.getFwjsMessage());
        initToolbar();
        initTabRecycle();
        initImgRecycle();
        initOptionsPick();
    }

    private void initToolbar() {
        // An empty serial number marks a new listing; onViewClicked uses the same test to choose
        // between publish and edit.
        if (TextUtils.isEmpty(basicsBean.getSerial_number())) {
            toolbarTitle.setText("发布房源");
        } else toolbarTitle.setText("编辑房源");
        initToolbarNav(toolbar);
    }

    /**
     * Builds the picker that moves one image to another group. The ten labels follow the tab
     * order, so the picked index options1 is used directly as an index into imgListData.
     */
    private void initOptionsPick() {
        contract1.add("主图");
        contract1.add("小区");
        contract1.add("户型");
        contract1.add("客厅");
        contract1.add("餐厅");
        contract1.add("主卧");
        contract1.add("次卧");
        contract1.add("厨房");
        contract1.add("卫生间");
        contract1.add("其他");

        pvNoLinkOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    if (options1 == 0 && imgListData.get(options1).getmImgSmall().size() > 0 && !imgListData.get(options1).getmImgSmall().get(0).getId().equals("")) {
                        com.hjq.toast.ToastUtils.show("主图只能有一张，请先移除主图");
                        return;
                    }
                    // The image is taken out of the source group before it is added to the target,
                    // so choosing the group it already sits in simply re-inserts it.
                    UploadimgBean.DataBean deletImgBean = imgListData.get(selectedEditImageGroup).getmImgSmall().get(selectedEditImageChild);
                    imgListData.get(selectedEditImageGroup).getmImgSmall().remove(selectedEditImageChild);
                    // An emptied source group keeps a blank entry, as the delete handler does.
                    if (imgListData.get(selectedEditImageGroup).getmImgSmall().isEmpty()) {
                        imgListData.get(selectedEditImageGroup).getmImgSmall().add(new UploadimgBean.DataBean("", ""));
                    }
                    //将新选择的模块添加图片数据

                    if (options1 == 0) {
                        imgListData.get(options1).getmImgSmall().clear();
                        imgListData.get(options1).getmImgSmall().add(deletImgBean);
                    } else {
                        if (imgListData.get(options1).getmImgSmall().size() > 0) {
                            // When the target ends in a blank slot, the image is inserted in front
                            // of it so the blank stays last; for example [A, blank] becomes [A,
                            // moved, blank].
                            if (TextUtils.isEmpty(imgListData.get(options1).getmImgSmall().get(imgListData.get(options1).getmImgSmall().size() - 1).getId())){
                                imgListData.get(options1).getmImgSmall().add(imgListData.get(options1).getmImgSmall().size()-1,deletImgBean);
                            }else {
                                imgListData.get(options1).getmImgSmall().add(deletImgBean);
                            }

                        } else {
                            imgListData.get(options1).getmImgSmall().add(deletImgBean);

                        }
                    }

                    // A full refresh is used because two group rows can change at once.
                    rentalImgAdapter.notifyDataSetChanged();
                })
                .setCancelColor(getResources().getColor(R.color.character_dark))
                .isDialog(false)
                .build();
    }

    private OptionsPickerView pvNoLinkOptions;
    List<String> contract1 = new ArrayList<>();
    /**
     * Group and child of the image whose type is being changed; set by the edit tap in
     * OnClickDelete and read by the picker callback.
     */
    int selectedEditImageGroup, selectedEditImageChild;
    /**
     * Plain image ids, filled only when publishing a new listing that is not collected.
     */
    List<String> imgIdList = new ArrayList<>();
    /**
     * Slot that the next photo fills. OnClickPush sets it; onActivityResult and sendPhoto read it
     * when a result or upload response arrives.
     */
    private int parentPosition, childPosition;
    private File file;
    private int offTheShelf;
    /**
     * Set to true after a successful submit, so that onPause stores an empty draft in place of the
     * current images.
     */
    boolean isPush = false;
    private PushErshoufangContentBean basicsBean;
    /**
     * {id, type} maps for edits and collected listings; sent as a JSON array in "image_ids".
     */
    List<Map<String, String>> collectImgList = new ArrayList<>();
    private List<UploadimgBean.DataBean> entrustImgList;
    /**
     * Non-empty ids of the entrust images in the draft, joined into "weituoxieyi_ids".
     */
    List<String> entrustImgIdList = new ArrayList<>();
    /**
     * settingWeihuren makes its API call only when this is true.
     */
    private boolean isSettingWeihuren = false;

    private void initImgRecycle() {
        layoutManagerImg = new LinearLayoutManager(this);
        idImgRecycle.setLayoutManager(layoutManagerImg);
        // Restores the image groups from the draft when there are any; otherwise starts from the
        // default groups returned by GetImgGroupBean.getGropu().
        if (basicsBean.getImgListData() != null && basicsBean.getImgListData().size() > 0) {
            imgListData = basicsBean.getImgListData();
            for (int i = 0; i < imgListData.size(); i++) {
                if (imgListData.get(i).getmImgSmall().size() > 0) {
                    UploadimgBean.DataBean image = imgListData.get(i).getmImgSmall().get(imgListData.get(i).getmImgSmall().size() - 1);
                    // Gives each non-main group a trailing blank slot when its last entry holds a
                    // real image. For example [A] becomes [A, blank], while [A, blank] is left as
                    // it is.
                    if (!imgListData.get(i).getTitle().equals("主图图片") && !image.getId().equals("")) {
                        UploadimgBean.DataBean bean = new UploadimgBean.DataBean();
                        bean.setId("");
                        bean.setImage("");
                        imgListData.get(i).getmImgSmall().add(bean);
                    }
                }
            }
        } else {
            imgListData = GetImgGroupBean.getGropu();
        }
        // One dialog is shared by every slot; the guard below stops it being shown twice.
        PhotographDialog photographDialog = new PhotographDialog(this);
        rentalImgAdapter = new PushHouseImgGroupAdapter(R.layout.item_push_house_img_group, imgListData, new PushHouseImgGroupAdapter.RentalImageInterface() {
            @Override
            public void OnClickPush(int parentPosition, int childPosition) {
                // Stored before the dialog opens, because the result comes back later through
                // onActivityResult and the positions must still point at the tapped slot.
                PushErshoufangActivity3.this.parentPosition = parentPosition;
                PushErshoufangActivity3.this.childPosition = childPosition;
                if (photographDialog.isShowing()) return;
                photographDialog.show();
                // The collect button is set only for collected houses that brought images with
                // them.
                if (isCollectHouse && collectImages != null) {
                    photographDialog.setCollectButton(v -> {
                        String title = imgListData.get(PushErshoufangActivity3.this.parentPosition).getTitle();
                        Intent intent = new Intent(PushErshoufangActivity3.this, SelectedCollectHouseImageActivity.class);
                        // Tells the picker whether the target is the main group and passes the
                        // images already chosen on this screen.
                        intent.putExtra("images", collectImages).putExtra("isMainImage", TextUtils.equals(title, "主图图片")).putExtra("selectedtImages", selectedCollectImageList);
                        startActivityForResult(intent, CODE_SELECTED_COLLECT_HOUSE_IMAGE);

                    });
                }
                // The camera path stores the target file in the file field; onActivityResult case
                // 1 reads that field back.
                photographDialog.setFirstButton("拍照", v -> taksPhoto());
                photographDialog.setSecondButton("相册", v -> IntentUtils.takeSd(PushErshoufangActivity3.this));
            }

            @Override
            public void OnClickDelete(View view, int group, int child) {
                if (view.getId() == R.id.iv_del) {
                    List<UploadimgBean.DataBean> groupData = imgListData.get(group).getmImgSmall();
                    // With more than one entry, the image is removed. The last entry is blanked in
                    // place instead, so a group never drops to zero slots; for example [A, blank]
                    // becomes [blank].
                    if (groupData.size() > 1) {
                        imgListData.get(group).getmImgSmall().remove(child);

                    } else {
                        //只剩一张时保留占位项，清空其内容
                        imgListData.get(group).getmImgSmall().get(child).setId("");
                        imgListData.get(group).getmImgSmall().get(child).setImage("");
                    }

                    for (int i = 0; i < groupData.size(); i++) {
                        if (TextUtils.isEmpty(groupData.get(i).getId())) {
                            continue;
                        }
                    }
                    // Only the affected group row is redrawn.
                    rentalImgAdapter.notifyItemChanged(group);

                } else if (view.getId() == R.id.edit_image_group) {
                    // Stores the selection for the picker callback in initOptionsPick, which does
                    // the actual move.
                    selectedEditImageGroup = group;
                    selectedEditImageChild = child;
                    pvNoLinkOptions.setTitleText("调整图片的类型");
                    pvNoLinkOptions.setPicker(contract1);
                    pvNoLinkOptions.show();
                }
            }
        });
        idImgRecycle.setAdapter(rentalImgAdapter);
        idImgRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Highlights the tab whose index matches the first visible group and scrolls the
                // tab strip to it. NO_POSITION (-1) matches no tab, so every tab is cleared.
                int itemPosition = layoutManagerImg.findFirstVisibleItemPosition();
                for (int i = 0; i < tobListData.size(); i++) {
                    if (i == itemPosition) {
                        tobListData.get(i).setShow(true);
                    } else {
                        tobListData.get(i).setShow(false);
                    }
                }
                rentalDataTabAdapter.setNewData(tobListData);
                linearLayoutTab.scrollToPositionWithOffset(itemPosition, 0);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void taksPhoto() {
        // Names the photo after the current time in milliseconds, inside the app's external cache
        // directory.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        IntentUtils.checkCameraPermission(PushErshoufangActivity3.this, file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the camera file, 2 is a gallery Uri, and
        // CODE_SELECTED_COLLECT_HOUSE_IMAGE is the collect-image picker.
        if (resultCode == Activity.RESULT_OK||data!=null) {
            switch (requestCode) {
                case 1:
                    // Luban skips compressing files smaller than 100 KB. A compression error drops
                    // the photo with a toast.
                    Luban.with(this).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            sendPhoto(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("图片压缩失败");
                        }
                    }).launch();

                    break;
                case 2:
                    // The gallery Uri is turned into a File first, then compressed and uploaded in
                    // the same way as a camera photo.
                    Uri uri = data.getData();
                    File path = IntentUtils.getFileFromUri(uri, this);
                    if (uri != null) {
                        Luban.with(this).load(path).ignoreBy(100).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                sendPhoto(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.show("图片压缩失败");
                            }
                        }).launch();
                    }
                    break;

                case CODE_SELECTED_COLLECT_HOUSE_IMAGE:
                    ArrayList<UploadimgBean.DataBean> selectedImages = (ArrayList<UploadimgBean.DataBean>) data.getSerializableExtra("selectedImage");
                    if (selectedImages != null) {
                        // Each selected image fills the slot at childPosition. For non-main
                        // groups, a new blank is appended and childPosition moves onto it:
                        // starting from [blank] at 0, picking X and Y gives [X, blank] and then
                        // [X, Y, blank], with childPosition ending at 2. In the main group, every
                        // pick overwrites slot 0, so the last one stays.
                        for (UploadimgBean.DataBean item : selectedImages) {
                            UploadImgGoupBean uploadImgGoupBean = imgListData.get(parentPosition);
                            List<UploadimgBean.DataBean> listsDataBean = uploadImgGoupBean.getmImgSmall();
                            UploadimgBean.DataBean dataBean = listsDataBean.get(childPosition);
                            dataBean.setId(item.getId());
                            dataBean.setImage(item.getImage());
                            boolean isMainImage = TextUtils.equals(uploadImgGoupBean.getTitle(), "主图图片");
                            if (!isMainImage) {
                                UploadimgBean.DataBean data1 = new UploadimgBean.DataBean("", "");
                                listsDataBean.add(data1);
                                childPosition += 1;
                            }
                            // Image URLs chosen so far; they are handed back to the picker on its
                            // next launch.
                            selectedCollectImageList.add(item.getImage());
                        }
                    }
                    rentalImgAdapter.notifyItemChanged(parentPosition);
                    break;
            }
        }
    }

    @Override
    public void showLoadingDialog(String s) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String s) {
        closeProgressDialog();
        // An empty string means success. Any other text is an error message and is shown after the
        // "请求失败" prefix.
        if (s.length() > 0) {
            Toast.makeText(this, "请求失败" + s, Toast.LENGTH_SHORT).show();
        }
    }

    ArrayList<String> selectedCollectImageList = new ArrayList<>();

    public void sendPhoto(File file) {
        // A zero-length file is skipped without any request or message.
        if (file.length() > 0) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The compressed image is sent as the multipart part named "image", keeping the file's
            // own name.
            MultipartBody.Part partFile = MultipartBody.Part.createFormData("image", file.getName(), imageBody);
            // The group index goes as the first argument, and the timestamp is in seconds, e.g.
            // 1700000000123 ms becomes "1700000000".
            Api.getInstance().upLoadErshoufangImg(parentPosition + "", user.getToken(), "1",
                            "Android " + Build.VERSION.SDK, Constant.VERSION,
                            (System.currentTimeMillis() / 1000) + "", "0", "YOUR_API_SECRET", partFile)
                    .compose(RxScheduler.observableTransformer())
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
                                // The target slot is read from parentPosition/childPosition when
                                // the response arrives, not when the upload started.
                                UploadImgGoupBean uploadImgGoupBean = imgListData.get(parentPosition);
                                List<UploadimgBean.DataBean> listsDataBean = uploadImgGoupBean.getmImgSmall();
                                UploadimgBean.DataBean dataBean = listsDataBean.get(childPosition);
                                // The numeric id from the response is stored as a string, because
                                // the blank-slot tests throughout compare ids as text.
                                dataBean.setId(uploadimgBean.getData().getId() + "");
                                dataBean.setImage(uploadimgBean.getData().getImage());
                                boolean isMainImage = TextUtils.equals(uploadImgGoupBean.getTitle(), "主图图片");
                                // As in the collect branch, a non-main group gets a new trailing
                                // blank so that another photo can be added.
                                if (!isMainImage) {
                                    UploadimgBean.DataBean data = new UploadimgBean.DataBean("", "");
                                    listsDataBean.add(data);
                                }
                                rentalImgAdapter.notifyItemChanged(parentPosition);
                            } else {
                                StateUtils.codeAnalysis(this, uploadimgBean.getCode(), uploadimgBean.getMsg());
                            }
                        } else {
                            StateUtils.codeAnalysis(this, uploadimgBean.getCode(), uploadimgBean.getMsg());
                        }


                    }, throwable -> {
                        // Network or parse errors are turned into message text by ExceptionHelper
                        // and shown through dismissLoadingDialog.
                        dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                    });
        }
    }

    private void initTabRecycle() {
        linearLayoutTab = new LinearLayoutManager(this);
        linearLayoutTab.setOrientation(RecyclerView.HORIZONTAL);
        idTabRecycle.setLayoutManager(linearLayoutTab);
        tobListData = new ArrayList<>();
        // Ten tabs in the same order as the picker labels; the first one starts highlighted.
        tobListData.add(new TabAssistBean("主图", true));
        tobListData.add(new TabAssistBean("小区", false));
        tobListData.add(new TabAssistBean("户型", false));
        tobListData.add(new TabAssistBean("客厅", false));
        tobListData.add(new TabAssistBean("餐厅", false));
        tobListData.add(new TabAssistBean("主卧", false));
        tobListData.add(new TabAssistBean("次卧", false));
        tobListData.add(new TabAssistBean("厨房", false));
        tobListData.add(new TabAssistBean("卫生间", false));
        tobListData.add(new TabAssistBean("其他", false));
        rentalDataTabAdapter = new PushHouseImgTabAdapter(R.layout.item_push_house_img_tab, tobListData, this);
        idTabRecycle.setAdapter(rentalDataTabAdapter);

        // Tapping a tab highlights it and scrolls the image list so that the group with the same
        // index is at the top.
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
    protected void onPause() {
        super.onPause();
        // Runs whenever the screen is left, including trips to the camera or gallery. After a
        // successful submit it stores an empty bean, which clears the draft; otherwise the current
        // groups, blanks included, are saved for initImgRecycle to restore.
        if (isPush) {
            PushErshoufangContentBean basicsBean = new PushErshoufangContentBean();
            SharedPreUtils.getInstance(PushErshoufangActivity3.this)
                    .saveHouseSell(new Gson().toJson(basicsBean));
        } else {
            Log.e(TAG, "imgListData:" + imgListData.toString());
            basicsBean.setImgListData(imgListData);
            SharedPreUtils.getInstance(PushErshoufangActivity3.this)
                    .saveHouseSell(new Gson().toJson(basicsBean));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Request code for the collect-image picker.
     */
    private final static int CODE_SELECTED_COLLECT_HOUSE_IMAGE = 123;
    boolean isCollectHouse = false;
    ArrayList<UploadimgBean.DataBean> collectImages = new ArrayList<>();

    @OnClick({R.id.ll_cancle, R.id.ll_commint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cancle:
                // Cancel only finishes the activity; onPause still saves the images into the
                // draft.
                finish();
                break;
            case R.id.ll_commint:
                // Image of the first entry of group 0 (the main group); it is empty while the main
                // slot is still blank.
                String imgkey = imgListData.get(0).getmImgSmall().get(0).getImage();
                imgIdList.clear();
                collectImgList.clear();
                for (int i = 0; i < imgListData.size(); i++) {
                    for (int j = 0; j < imgListData.get(i).getmImgSmall().size(); j++) {
                        // Blank slots are skipped. Collected listings and edits send {id, type}
                        // maps, with the type looked up from the group title; new listings send
                        // plain ids.
                        if (!TextUtils.isEmpty(imgListData.get(i).getmImgSmall().get(j).getId())) {
                            if (getIntent().getBooleanExtra("isCollectHouse", false)) {
                                Map<String, String> imgMap = new HashMap<>();
                                imgMap.put("id", imgListData.get(i).getmImgSmall().get(j).getId());
                                imgMap.put("type", GetImgGroupBean.getGroupType(imgListData.get(i).getTitle()));
                                collectImgList.add(imgMap);
                            } else {
                                if (!TextUtils.isEmpty(basicsBean.getSerial_number())) {
                                    Map<String, String> imgMap = new HashMap<>();
                                    imgMap.put("id", imgListData.get(i).getmImgSmall().get(j).getId());
                                    imgMap.put("type", GetImgGroupBean.getGroupType(imgListData.get(i).getTitle()));
                                    collectImgList.add(imgMap);
                                } else imgIdList.add(imgListData.get(i).getmImgSmall().get(j).getId());

                            }
                        }

                    }
                }
                entrustImgIdList.clear();
                entrustImgList = basicsBean.getEntrustImgList();
                // Only entrust images with a non-empty id are sent.
                for (int i = 0; i < entrustImgList.size(); i++) {
                    if (!TextUtils.isEmpty(entrustImgList.get(i).getId())) {
                        entrustImgIdList.add(entrustImgList.get(i).getId());
                    }
                }


                // The main-image check runs after the ids are gathered but before any request, so
                // a missing main image stops with a toast and nothing is sent.
                if (TextUtils.isEmpty(imgkey) || imgkey.equals("主图图片")) {
                    Toast.makeText(this, "必须上传主图", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Up to four permit image ids, with empty ones left out, joined by
                // Utils.getListToString into "premises_permit_ids".
                List<String> permissionImages = new ArrayList<>();
                if (!TextUtils.isEmpty(basicsBean.getImage1Id())) {
                    permissionImages.add(basicsBean.getImage1Id());
                }
                if (!TextUtils.isEmpty(basicsBean.getImage2Id())) {
                    permissionImages.add(basicsBean.getImage2Id());
                }
                if (!TextUtils.isEmpty(basicsBean.getImage3Id())) {
                    permissionImages.add(basicsBean.getImage3Id());
                }
                if (!TextUtils.isEmpty(basicsBean.getImage4Id())) {
                    permissionImages.add(basicsBean.getImage4Id());
                }

                // The form is built from the draft fields, most of them ids chosen on earlier
                // screens, under the keys the server expects.
                HashMap<String, String> map = new HashMap<>();
                map.put("province_id", basicsBean.getProvinceId());
                map.put("city_id", basicsBean.getCityId());
                map.put("district_id", basicsBean.getAreaId());
                map.put("house_name", basicsBean.getHouseName());
                map.put("xiaoqu_uid", basicsBean.getUid());
                map.put("lng", basicsBean.getLog() + "");
                map.put("lat", basicsBean.getLat() + "");
                map.put("unit", basicsBean.getUnitId());
                map.put("floor", basicsBean.getFloorId());
                map.put("total_floor", basicsBean.getTotal_floorId());
                map.put("building_no", basicsBean.getLouhao());
                map.put("house_number", basicsBean.getMenpaihao());
                map.put("room", basicsBean.getRoomId());
                map.put("hall", basicsBean.getHallId());
                map.put("toilet", basicsBean.getToiletId());
                map.put("jianzhu_area", basicsBean.getJianzhuArea());
                map.put("taonei_area", basicsBean.getTaoneiArea());
                map.put("orientation", basicsBean.getOrientationId());
                map.put("dianti", basicsBean.getDiantiId());
                map.put("elevator", basicsBean.getTiID());
                map.put("door", basicsBean.getHuId());
                //产权年限
                map.put("chanquannianxian", basicsBean.getChanquannianxianId());
                //建筑年代
                map.put("jianzhuniandai", basicsBean.getJianzhuniandaiId());
                //房屋用途
                map.put("fangwuyongtu", basicsBean.getFangwuyontuId());
                map.put("premises_permit_ids", Utils.getListToString(permissionImages));
                //权利性质
                map.put("quanlixingzhi", basicsBean.getQuanlixinzhiId());
                //标题
                map.put("house_title", basicsBean.getTitile());
                //价格
                map.put("total_price", basicsBean.getPrice());
                //装修
                map.put("zhuangxiuleixing", basicsBean.getZhuangxiuleixinId());
                //购买年限
                map.put("fangwunianxian", basicsBean.getGoumainianxianId());
                //房源特色
                map.put("house_tag", Utils.getListToString(basicsBean.getLable()));
                //委托书id
                map.put("weituoxieyi_ids", Utils.getListToString(entrustImgIdList));
                //房东自述
                map.put("fangdongzishu", basicsBean.getFwjsMessage());
                map.put("shifouweiyi", basicsBean.getShifouweiyiId());
                map.put("xiaoqujieshao", basicsBean.getXqjsMessage());
                map.put("fujinxuexiao", basicsBean.getFjxxMessage());
                map.put("fangyuanyoushi", basicsBean.getFyysMessage());
                map.put("yezhuxintai", basicsBean.getYzxtMessage());
                map.put("shuifeixiangqing", basicsBean.getSfxqMessage());
                map.put("huoququdao", basicsBean.getQudaoId());
                // Value 2 is sent as 1 and any other value unchanged, so 0 goes as "0" and 2 as
                // "1".
                if (offTheShelf == 2) offTheShelf = 1;
                map.put("shenhe", offTheShelf + "");
                if (TextUtils.isEmpty(basicsBean.getSerial_number())) {
                    // A new collected listing goes to pushErshoufangByCollect, which sends the
                    // {id, type} maps in place of plain ids.
                    if (isCollectHouse) {
                        pushErshoufangByCollect(map);
                        return;
                    }
                    map.put("image_ids", Utils.getListToString(imgIdList));
                    // The draft is cleared in memory and in storage before the request is sent,
                    // not after it succeeds.
                    basicsBean = new PushErshoufangContentBean();
                    SharedPreUtils.getInstance(PushErshoufangActivity3.this)
                            .saveHouseSell(new Gson().toJson(basicsBean));
                    Api.getInstance().pushErshoufang(
                            map)
                            .compose(RxScheduler.observableTransformer())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    showLoadingDialog("发布房源");
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(pushHouseBean -> {
                                dismissLoadingDialog("");
                                if (pushHouseBean.getCode() == 0) {
                                    // On success, observers of two_house are notified, the two
                                    // earlier publish steps are closed, and isPush is set before
                                    // finish() so that onPause clears the draft.
                                    GlobalObserverHelper.two_house.notifyObservers("");
                                    ToastUtils.show("发布成功");
                                    settingWeihuren(pushHouseBean.getData().getSerial_number());
                                    isPush = true;
                                    AppManager.getAppManager().finishActivity(PushErshoufangActivity2.class);
                                    AppManager.getAppManager().finishActivity(PushErshoufangActivity1.class);
                                    finish();
                                } else {
                                    StateUtils.codeAnalysis(this, pushHouseBean.getCode(), pushHouseBean.getMsg());
                                }

                            }, throwable -> {
                                dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                            });
                } else {
                    // Edits send the images as a JSON array of {id, type} maps and add the serial
                    // number that identifies the listing.
                    map.put("image_ids", JSONObject.toJSONString(collectImgList));
                    map.put("serial_number", basicsBean.getSerial_number());
                    Api.getInstance().editErshoufang(map)
                            .compose(RxScheduler.observableTransformer())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    showLoadingDialog("发布房源");
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(pushHouseBean -> {
                                dismissLoadingDialog("");
                                if (pushHouseBean.getCode() == 0) {
                                    ToastUtils.show("编辑成功");
                                    GlobalObserverHelper.two_house.notifyObservers("");
                                    isPush = true;
                                    AppManager.getAppManager().finishActivity(PushErshoufangActivity2.class);
                                    AppManager.getAppManager().finishActivity(PushErshoufangActivity1.class);
                                    // A collected listing goes on to the success screen with the
                                    // draft as JSON; any other edit opens the detail screen for
                                    // the same serial number.
                                    if (isCollectHouse) {
                                        String objectJson = new Gson().toJson(basicsBean);
                                        startActivity(new Intent(this, CollectHouseSuccessActivity.class).putExtra("type", 0).putExtra("serial_number", pushHouseBean.getData().getSerial_number())
                                                .putExtra("houseTitle", basicsBean.getTitile()).putExtra("isCollectHouse", isCollectHouse).putExtra("images", collectImages).putExtra("select_house_synthetic_video", objectJson));
                                    } else {
                                        startActivity(new Intent(this, SecondHouseActivity.class).putExtra("serial_number", basicsBean.getSerial_number()));
                                    }
                                    finish();
                                } else {
                                    StateUtils.codeAnalysis(this, pushHouseBean.getCode(), pushHouseBean.getMsg());
                                }

                            }, throwable -> {
                                dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                            });
                }

                break;
        }

    }

    /**
     * Adds the collect id and the third-party agent details from the intent extras to the already
     * built map, then publishes it as a collected listing.
     */
    private void pushErshoufangByCollect(HashMap<String, String> map) {
        map.put("image_ids", JSONObject.toJSONString(collectImgList));
        map.put("collect_id", getIntent().getStringExtra("collect_id"));
        map.put("thirdparty_agent_name", getIntent().getStringExtra("thirdparty_agent_name"));
        map.put("thirdparty_agent_company", getIntent().getStringExtra("thirdparty_agent_company"));
        map.put("thirdparty_agent_mobile", getIntent().getStringExtra("thirdparty_agent_mobile"));
        Api.getInstance().pushErshoufangByCollect(map)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("发布房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pushHouseBean -> {
                    dismissLoadingDialog("");
                    if (pushHouseBean.getCode() == 0) {
                        GlobalObserverHelper.two_house.notifyObservers("");
                        ToastUtils.show("发布成功");
                        settingWeihuren(pushHouseBean.getData().getSerial_number());
                        isPush = true;
                        // On success, the house list screen and both earlier publish steps are
                        // also closed before the success screen opens.
                        AppManager.getAppManager().finishActivity(SecondHouseListActivity.class);
                        AppManager.getAppManager().finishActivity(PushErshoufangActivity2.class);
                        AppManager.getAppManager().finishActivity(PushErshoufangActivity1.class);
                        // The full draft goes along as JSON in the "select_house_synthetic_video"
                        // extra, together with the collected images.
                        String objectJson = new Gson().toJson(basicsBean);
                        startActivity(new Intent(this, CollectHouseSuccessActivity.class).putExtra("type", 0).putExtra("serial_number", pushHouseBean.getData().getSerial_number())
                                .putExtra("houseTitle", basicsBean.getTitile()).putExtra("isCollectHouse", isCollectHouse).putExtra("images", collectImages).putExtra("select_house_synthetic_video", objectJson));
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, pushHouseBean.getCode(), pushHouseBean.getMsg());
                    }

                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    private void settingWeihuren(String houseId) {
        // Makes one request that reassigns the new listing to the current user's personnel serial
        // number; its result and errors are ignored.
        if (isSettingWeihuren) {
            Api.getInstance().pushChangeWeihuren(houseId, user.getPersonnel_serial_number())
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pushHouseBean -> {
                    }, throwable -> {
                    });
        }
    }

}
