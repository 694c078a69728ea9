/*
 * Runs the photo step of publishing or editing a rental listing. It restores the listing draft
 * from shared preferences and shows its photo groups in a vertical list kept in step with a strip
 * of group tabs. The user can fill, delete or regroup photos: camera and gallery photos are
 * compressed with Luban and uploaded, or images from a collected listing are picked instead.
 * parentPosition and childPosition, set when a slot is tapped, tell each result where to land.
 * Submit sends the draft and image ids to one of three requests, and onPause saves or clears the
 * draft.
 */
package veldetor.agent.room.personal.ui.activity.push_rent_house;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import veldetor.agent.room.personal.ui.activity.houselist.RentHouseListActivity;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.PushRentHouseContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.adapter.PushHouseImgGroupAdapter;
import veldetor.agent.room.personal.ui.activity.pushhouse.adapter.PushHouseImgTabAdapter;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.GetImgGroupBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PublishhousepageBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.TabAssistBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;
import veldetor.agent.room.personal.ui.activity.rent_house.RentHouseDetails;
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
 * 发布租房 描述信息页面 编辑房源信息 -- 图片
 */
public class PushRentHouseActivity3 extends BaseActivity {
    private static final String TAG = "RentalData3Activity";
    @BindView(R.id.id_tab_recycle)
    RecyclerView idTabRecycle;
    @BindView(R.id.id_img_recycle)
    RecyclerView idImgRecycle;

    /**
     * Tab strip adapter over tobListData; it is given the list again after each highlight change.
     */
    private PushHouseImgTabAdapter rentalDataTabAdapter;
    /**
     * Adapter over imgListData; each change to a group's photo list is followed by a notify call
     * on it so the list redraws.
     */
    private PushHouseImgGroupAdapter rentalImgAdapter;
    private List<TabAssistBean> tobListData;
    private LinearLayoutManager linearLayoutTab;
    private LinearLayoutManager layoutManagerImg;
    /**
     * Camera output file created by taksPhoto and read back when request code 1 returns, so it
     * must still point at that photo when the camera result arrives.
     */
    private File file;
    /**
     * Group and photo index of the slot last tapped to add a photo. sendPhoto and the
     * collected-image result write into this slot, and the collected-image result advances
     * childPosition as it appends.
     */
    private int parentPosition;
    private int childPosition;
    /**
     * Photo groups, each with a title and a list of entries; an entry with a blank id is an empty
     * slot. Non-main groups keep one blank slot at the end for adding, and the main group (title
     * 主图图片) is kept to one entry by the picker and the upload handling.
     */
    private List<UploadImgGoupBean> imgListData;
    /**
     * Listing draft restored in onCreate. The earlier steps' fields are read from it on submit,
     * and an empty serial number means a new listing rather than an edit.
     */
    private PushRentHouseContentBean basicsBean;
    private PublishhousepageBean.DataBean content;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Target group labels for the move picker, in the same order as the tab strip; the picked
     * index is used directly as a group index in imgListData.
     */
    private List<String> contract1 = new ArrayList<>();
    int selectedEditImageGroup;//选中图片的组位置
    int selectedEditImageChild;//选中图片的位置
    /**
     * Plain image ids, used only when publishing a new, non-collected listing; rebuilt on each
     * submit tap.
     */
    private List<String> imgIdList = new ArrayList<>();
    /**
     * Ids of the entrust agreement images taken from the draft, rebuilt on each submit tap.
     */
    private List<String> entrustImgIdList = new ArrayList<>();
    /**
     * Image entries as id/type maps, used for collected listings and for edits; sent as a JSON
     * array and rebuilt on each submit tap.
     */
    private List<Map<String, String>> collectImgList = new ArrayList<>();


    @BindView(R.id.ll_commint)
    LinearLayout llCommint;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    /**
     * Review flag from the intent extra off_the_shelf, default 0; a value of 2 is turned into 1 on
     * submit before it is sent as shenhe.
     */
    private int offTheShelf;

    /**
     * Set after a successful submit so onPause replaces the stored draft with an empty one instead
     * of saving the current photos.
     */
    boolean isPush = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private List<UploadimgBean.DataBean> entrustImgList;
    /**
     * Images passed in for a collected listing; offered in the photo dialog and forwarded to the
     * success page.
     */
    private ArrayList<UploadimgBean.DataBean> collectImages;
    private boolean isCollectHouse;
    /**
     * Gates the extra request in settingWeihuren; it starts false.
     */
    private boolean isSettingWeihuren = false;
    /**
     * Request code for SelectedCollectHouseImageActivity, handled in onActivityResult apart from
     * codes 1 and 2.
     */
    private final int CODE_SELECTED_COLLECT_HOUSE_IMAGE = 123;
    /**
     * Image URLs already picked from the collected images, passed to the picker as selectedtImages
     * each time it opens.
     */
    private ArrayList<String> selectedCollectImageList = new ArrayList<>();

    /**
     * The draft is loaded before any init call because initToolbar reads its serial number and
     * initImgRecycle reads its photo groups. Both layout managers exist before the user can scroll
     * or tap a tab, since each list's listener drives the other list's layout manager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_push_ershoufang3);
        unbinder = ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        content = (PublishhousepageBean.DataBean) getIntent().getSerializableExtra("content");
        Gson gson = new Gson();
        String json = SharedPreUtils.getInstance(this).getHouseRent();
        // onPause and the earlier steps store the draft as JSON; Gson restores it here, including
        // any photo groups saved on a previous visit.
        basicsBean = gson.fromJson(json, PushRentHouseContentBean.class);
        // Read once here; the submit handler may rewrite the field from 2 to 1.
        offTheShelf = getIntent().getIntExtra("off_the_shelf", 0);
        isCollectHouse = getIntent().getBooleanExtra("isCollectHouse", false);
        collectImages = (ArrayList<UploadimgBean.DataBean>) getIntent().getSerializableExtra("images");
        initToolbar();
        initTabRecycle();
        initImgRecycle();
        initListener();
        initOptionsPick();
    }

    /**
     * Builds the group-move picker. Its callback receives options1 as the target group index,
     * takes the photo at selectedEditImageGroup/selectedEditImageChild out of its group and places
     * it in the target. Group 0, the main group, takes only one photo: a move there is refused
     * while it holds a real photo, and otherwise its blank slot is cleared and replaced.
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
            // Refuses the move when the main group's first entry has a real id, so the picker does
            // not add a second main photo; a blank first entry lets the move through.
            if (options1 == 0 && imgListData.get(options1).getmImgSmall().size() > 0) {
                if (!imgListData.get(options1).getmImgSmall().get(0).getId().equals("")) {
                    ToastUtils.show("主图只能有一张，请先移除主图");
                    return;
                }
            }
            // The photo is taken out before it is inserted, so the source group shrinks first and
            // the check below sees what is left.
            UploadimgBean.DataBean moveImage = imgListData.get(selectedEditImageGroup).getmImgSmall().get(selectedEditImageChild);
            imgListData.get(selectedEditImageGroup).getmImgSmall().remove(selectedEditImageChild);
            // An emptied source group keeps a blank entry, as the delete handler does.
            if (imgListData.get(selectedEditImageGroup).getmImgSmall().isEmpty()) {
                imgListData.get(selectedEditImageGroup).getmImgSmall().add(new UploadimgBean.DataBean("", ""));
            }
            //主图只能有一张图片
            if (options1 == 0) {
                //移除原来的图片
                imgListData.get(options1).getmImgSmall().clear();
                imgListData.get(options1).getmImgSmall().add(moveImage);
            } else {
                //目标条目组不为空 把图片添加到新的条目组
                if (imgListData.get(options1).getmImgSmall().size() > 0) {
                    //末尾是占位图片时插到占位图片之前
                    if (TextUtils.isEmpty(imgListData.get(options1).getmImgSmall().get(imgListData.get(options1).getmImgSmall().size() - 1).getId())) {
                        // Example: target [A, B, blank] has size 3, so photo C is inserted at
                        // index 2, giving [A, B, C, blank] and keeping the add slot last.
                        imgListData.get(options1).getmImgSmall().add(imgListData.get(options1).getmImgSmall().size() - 1, moveImage);
                    } else {//末尾没有占位置图片
                        imgListData.get(options1).getmImgSmall().add(moveImage);
                    }
                } else {//目标条目组为空的情况
                    imgListData.get(options1).getmImgSmall().add(moveImage);
                }
            }
            // The whole list is refreshed because both the source and the target group changed.
            rentalImgAdapter.notifyDataSetChanged();
        }).setCancelColor(getResources().getColor(R.color.character_dark))
                .isDialog(false)
                .build();
    }

    /**
     * Wires cancel and submit. Submit walks imgListData, skips blank slots and sorts each photo id
     * into one of two forms. New non-collected listings get a plain id. Collected listings and
     * edits get an id plus a type derived from the group title. It then checks the main photo,
     * copies the draft's fields into a form map and sends it.
     */
    private void initListener() {
        //点击取消按钮
        llCancle.setOnClickListener(v -> finish());
        //点击提交按钮
        llCommint.setOnClickListener(v -> {
            // The main photo is the first entry of group 0; a blank id here stops the submit once
            // the lists are built.
            String mainImgId = imgListData.get(0).getmImgSmall().get(0).getId();
            // Cleared on every tap so a repeated submit after an error does not send ids twice.
            imgIdList.clear();
            collectImgList.clear();
            for (int i = 0; i < imgListData.size(); i++) {
                for (int j = 0; j < imgListData.get(i).getmImgSmall().size(); j++) {
                    if (!TextUtils.isEmpty(imgListData.get(i).getmImgSmall().get(j).getId())) {
                        if (isCollectHouse) {
                            //进来的是采集房源的逻辑部分
                            Map<String, String> map = new HashMap<>();
                            map.put("id", imgListData.get(i).getmImgSmall().get(j).getId());
                            // GetImgGroupBean.getGroupType maps the group title to the type value
                            // sent with this photo.
                            map.put("type", GetImgGroupBean.getGroupType(imgListData.get(i).getTitle()));
                            collectImgList.add(map);

                        } else {//代表非采集逻辑部分
                            //有效图片
                            //判断是否有serial_number
                            if (!TextUtils.isEmpty(basicsBean.getSerial_number())) {
                                Map<String, String> map = new HashMap<>();
                                map.put("id", imgListData.get(i).getmImgSmall().get(j).getId());
                                map.put("type", GetImgGroupBean.getGroupType(imgListData.get(i).getTitle()));
                                collectImgList.add(map);
                            } else {
                                imgIdList.add(imgListData.get(i).getmImgSmall().get(j).getId());
                            }
                        }

                    }
                }
            }
            // 租房委托协议图片数组
            entrustImgIdList.clear();
            entrustImgList = basicsBean.getEntrustImgList();
            for (int i = 0; i < entrustImgList.size(); i++) {
                // Blank entries in the draft's entrust list are skipped, so only uploaded
                // agreements are sent.
                if (!TextUtils.isEmpty(entrustImgList.get(i).getId())) {
                    entrustImgIdList.add(entrustImgList.get(i).getId());
                }
            }
            Log.e(TAG, "imgIdList:" + Utils.getListToString(imgIdList));
            if (TextUtils.isEmpty(mainImgId)) {
                Toast.makeText(this, "必须上传主图", Toast.LENGTH_SHORT).show();
                return;
            }
            List<String> premises_permit_ids = new ArrayList<>();
            //上传的权证照片id
            if (!TextUtils.isEmpty(basicsBean.getImage1Id())) {
                premises_permit_ids.add(basicsBean.getImage1Id());
            }
            if (!TextUtils.isEmpty(basicsBean.getImage2Id())) {
                premises_permit_ids.add(basicsBean.getImage2Id());
            }
            if (!TextUtils.isEmpty(basicsBean.getImage3Id())) {
                premises_permit_ids.add(basicsBean.getImage3Id());
            }
            if (!TextUtils.isEmpty(basicsBean.getImage4Id())) {
                premises_permit_ids.add(basicsBean.getImage4Id());
            }
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("province_id", basicsBean.getProvinceId());
            stringStringHashMap.put("province_name", basicsBean.getProvince());
            stringStringHashMap.put("city_id", basicsBean.getCityId());
            stringStringHashMap.put("city_name", basicsBean.getCity());
            stringStringHashMap.put("district_id", basicsBean.getAreaId());
            stringStringHashMap.put("district_name", basicsBean.getArea());
            // 小区相关的信息
            stringStringHashMap.put("house_name", basicsBean.getHouseName());
            stringStringHashMap.put("xiaoqu_uid", basicsBean.getUid());
            // Concatenating with an empty string turns the coordinates into strings for the form
            // map.
            stringStringHashMap.put("lng", basicsBean.getLog() + "");
            stringStringHashMap.put("lat", basicsBean.getLat() + "");
            stringStringHashMap.put("unit", basicsBean.getUnitId());  // 单元
            stringStringHashMap.put("floor", basicsBean.getFloorId());  // 楼层
            stringStringHashMap.put("total_floor", basicsBean.getTotal_floorId());
            stringStringHashMap.put("building_no", basicsBean.getLouhao());  // 楼号
            stringStringHashMap.put("house_number", basicsBean.getMenpaihao());  // 门牌号
            stringStringHashMap.put("room", basicsBean.getRoomId());  // 室
            stringStringHashMap.put("hall", basicsBean.getHallId());  // 厅
            stringStringHashMap.put("toilet", basicsBean.getToiletId());  // 卫
            stringStringHashMap.put("jianzhu_area", basicsBean.getJianzhuArea());  // 建筑面积
            stringStringHashMap.put("taonei_area", basicsBean.getTaoneiArea());  // 套内面积
            stringStringHashMap.put("orientation", basicsBean.getOrientationId());  // 朝向
            stringStringHashMap.put("dianti", basicsBean.getDiantiId());  // 电梯
            stringStringHashMap.put("elevator", basicsBean.getTiID());  // 梯户
            stringStringHashMap.put("door", basicsBean.getHuId());  // 梯户
            stringStringHashMap.put("fangwuyongtu", basicsBean.getFangwuyontuId());  // 房屋用途
            stringStringHashMap.put("premises_permit_ids", Utils.getListToString(premises_permit_ids));  // 房产证
            stringStringHashMap.put("house_title", basicsBean.getTitile());  // 房源标题
            stringStringHashMap.put("zujin", basicsBean.getPrice());  // 租金
            stringStringHashMap.put("zhuangxiuleixing", basicsBean.getZhuangxiuleixinId());  // 装修类型
            stringStringHashMap.put("house_tag", Utils.getListToString(basicsBean.getLable()));  // 房源标签
            stringStringHashMap.put("peitaosheshi", Utils.getListToString(basicsBean.getHouse_facility()));  // 配套设施
            stringStringHashMap.put("weituoxieyi_ids", Utils.getListToString(entrustImgIdList));  // 委托协议

            stringStringHashMap.put("fangdongzishu", basicsBean.getFwjsMessage());  // 房东自述
            stringStringHashMap.put("zhifufangshi", basicsBean.getFukuanfangshiId());  // 支付方式
            stringStringHashMap.put("fangwuleixing", basicsBean.getFangwuyontuId());  // 房屋类型

            // A null minimum lease id is sent as an empty string.
            stringStringHashMap.put("zuqishichang", basicsBean.getZuiduanzuqiId() == null ? "" : basicsBean.getZuiduanzuqiId());  // 租期时长

            // Example: off_the_shelf 2 is sent as shenhe 1, while 0 and 1 go out unchanged. The
            // field itself is rewritten, so a second tap also sends 1.
            if (offTheShelf == 2) {
                offTheShelf = 1;
            }
            stringStringHashMap.put("shenhe", offTheShelf + "");

            //如果serial_number为空 则是发布房源请求 否则是编辑房源请求
            if (TextUtils.isEmpty(basicsBean.getSerial_number())) {
                if (isCollectHouse) {//采集房源发布租房的逻辑部分
                    //上传图片的需要更改成一个json结构
                    pushZufangByCollect(stringStringHashMap);
                    return;
                }
                stringStringHashMap.put("image_ids", Utils.getListToString(imgIdList));  // 图片id
                // doOnSubscribe shows the progress dialog when the request starts. Each result
                // handler closes it, and the error handler toasts the message from
                // ExceptionHelper.
                Api.getInstance().pushRentHouse(stringStringHashMap).
                        compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).
                        doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showLoadingDialog("发布房源");
                            }
                        }).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(demo -> {
                    dismissLoadingDialog("");
                    if (demo.getCode() == 0) {
                        // On code 0, observers of rent_house are notified, the two earlier steps
                        // are closed through AppManager, and isPush is set so onPause clears the
                        // draft.
                        GlobalObserverHelper.rent_house.notifyObservers("");
                        ToastUtils.show("发布成功");
                        settingWeihuren(demo.getData().getSerial_number());
                        isPush = true;
                        AppManager.getAppManager().finishActivity(PushRentHouseActivity1.class);
                        AppManager.getAppManager().finishActivity(PushRentHouseActivity2.class);
                        finish();
                    } else {
                        // Other codes go to StateUtils.codeAnalysis with the server message.
                        StateUtils.codeAnalysis(this, demo.getCode(), demo.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
            } else {
                // Edits send the id/type entries as a JSON array plus the serial number of the
                // listing being edited.
                stringStringHashMap.put("image_ids", JSONObject.toJSONString(collectImgList));
                stringStringHashMap.put("serial_number", basicsBean.getSerial_number());
                Api.getInstance().editRentHouseErshoufang(stringStringHashMap).
                        compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).
                        doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showLoadingDialog("发布房源");
                            }
                        }).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(demo -> {
                    dismissLoadingDialog("");
                    if (demo.getCode() == 0) {
                        GlobalObserverHelper.rent_house.notifyObservers("");
                        settingWeihuren(demo.getData().getSerial_number());
                        ToastUtils.show("编辑成功");
                        isPush = true;
                        AppManager.getAppManager().finishActivity(PushRentHouseActivity2.class);
                        AppManager.getAppManager().finishActivity(PushRentHouseActivity1.class);
                        // A collected listing opens the success page with the draft as JSON and
                        // the collected images; any other edit opens the listing's details page.
                        if (isCollectHouse) {
                            String json = new Gson().toJson(basicsBean);
                            startActivity(new Intent(this, CollectHouseSuccessActivity.class)
                                    .putExtra("type", 1)
                                    .putExtra("serial_number", demo.getData().getSerial_number())
                                    .putExtra("houseTitle", basicsBean.getTitile())
                                    .putExtra("isCollectHouse", isCollectHouse)
                                    .putExtra("images", collectImages)
                                    .putExtra("select_house_synthetic_video", json));
                        } else {
                            startActivity(new Intent(this, RentHouseDetails.class).putExtra("serial_number", demo.getData().getSerial_number()));
                        }
                        finish();

                    } else {
                        StateUtils.codeAnalysis(this, demo.getCode(), demo.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
            }

        });
    }

    /**
     * Publishes a new listing built from collected data. It adds the JSON image entries, the
     * collect id and the third-party agent fields from the launching intent, then sends the map.
     * On success it closes the listing list and the earlier steps, sets isPush and opens the
     * success page with the new serial number, the title, the collected images and the draft as
     * JSON.
     */
    private void pushZufangByCollect(HashMap<String, String> stringStringHashMap) {
        stringStringHashMap.put("image_ids", JSONObject.toJSONString(collectImgList));
        // These extras are copied as they are; a missing extra puts null into the map.
        stringStringHashMap.put("collect_id", getIntent().getStringExtra("collect_id"));
        stringStringHashMap.put("thirdparty_agent_name", getIntent().getStringExtra("thirdparty_agent_name"));
        stringStringHashMap.put("thirdparty_agent_company", getIntent().getStringExtra("thirdparty_agent_company"));
        stringStringHashMap.put("thirdparty_agent_mobile", getIntent().getStringExtra("thirdparty_agent_mobile"));
        Api.getInstance().pushRentHouseByCollect(stringStringHashMap).
                compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("发布房源");
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).subscribe(demo -> {
            dismissLoadingDialog("");
            if (demo.getCode() == 0) {
                GlobalObserverHelper.rent_house.notifyObservers("");
                ToastUtils.show("发布成功");
                settingWeihuren(demo.getData().getSerial_number());
                isPush = true;
                AppManager.getAppManager().finishActivity(RentHouseListActivity.class);
                AppManager.getAppManager().finishActivity(PushRentHouseActivity1.class);
                AppManager.getAppManager().finishActivity(PushRentHouseActivity2.class);
                String json = new Gson().toJson(basicsBean);
                startActivity(new Intent(this, CollectHouseSuccessActivity.class)
                        .putExtra("type", 1)
                        .putExtra("serial_number", demo.getData().getSerial_number())
                        .putExtra("houseTitle", basicsBean.getTitile())
                        .putExtra("isCollectHouse", isCollectHouse)
                        .putExtra("images", collectImages)
                        .putExtra("select_house_synthetic_video", json));
                finish();
            } else {
                StateUtils.codeAnalysis(this, demo.getCode(), demo.getMsg());
            }
        }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * Sends a request pairing the listing's serial number with the current user's personnel serial
     * number, only while isSettingWeihuren is set. Its result and errors are ignored, so the
     * callers' success flow does not wait on it.
     */
    public void settingWeihuren(String serial_number) {
        if (isSettingWeihuren) {
            Api.getInstance()
                    .pushRentChangeWeihuren(serial_number, user.getPersonnel_serial_number())
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(demo -> {
                    }, e -> {
                    });
        }

    }

    // 初始化头部
    private void initToolbar() {
        // An empty serial number shows the publish title and any other shows the edit title; the
        // same test picks the request on submit.
        if (TextUtils.isEmpty(basicsBean.getSerial_number())) {
            toolbarTitle.setText("发布房源");
        } else {
            toolbarTitle.setText("编辑房源");
        }
        initToolbarNav(toolbar);
    }


    // 初始化图片列表
    private void initImgRecycle() {
        layoutManagerImg = new LinearLayoutManager(this);
        idImgRecycle.setLayoutManager(layoutManagerImg);
        //进行数据判断
        if (basicsBean.getImgListData() != null && basicsBean.getImgListData().size() > 0) {
            imgListData = basicsBean.getImgListData();
            for (int i = 0; i < imgListData.size(); i++) {
                if (imgListData.get(i).getmImgSmall().size() > 0) {
                    UploadimgBean.DataBean dataBean = imgListData.get(i).getmImgSmall().get(imgListData.get(i).getmImgSmall().size() - 1);
                    //进行判断数据中组成员的最后一个数据 是不是有占位员，不是就添加占位员[主图片不用管]
                    if (!imgListData.get(i).getTitle().equals("主图图片")) {
                        if (!dataBean.getId().equals("")) {
                            UploadimgBean.DataBean uploadimgBean = new UploadimgBean.DataBean();
                            uploadimgBean.setId("");
                            uploadimgBean.setImage("");
                            imgListData.get(i).getmImgSmall().add(uploadimgBean);
                        }
                    }
                }
            }
        } else {
            List<UploadImgGoupBean> gropu = GetImgGroupBean.getGropu();
            imgListData = gropu;
        }
        // One dialog is shared by all slots; its buttons are set again each time it opens.
        PhotographDialog photographDialog = new PhotographDialog(this);
        rentalImgAdapter = new PushHouseImgGroupAdapter(R.layout.item_push_house_img_group, imgListData, new PushHouseImgGroupAdapter.RentalImageInterface() {
            @Override
            public void OnClickPush(int position, int childPosition) {
                //position 代表点击条目的位置,childPosition 代表照片的位置
                PushRentHouseActivity3.this.parentPosition = position;
                PushRentHouseActivity3.this.childPosition = childPosition;
                if (!photographDialog.isShowing()) {
                    photographDialog.show();
                    // The collected-image button appears only for a collected listing that was
                    // given images; isMainImage tells the picker whether the target is the main
                    // group.
                    if (isCollectHouse && collectImages != null) {
                        //显示专属采集房源图片
                        photographDialog.setCollectButton(v -> {
                            String imgGroupTitle = imgListData.get(parentPosition).getTitle();
                            Intent intent = new Intent(PushRentHouseActivity3.this, SelectedCollectHouseImageActivity.class);
                            intent.putExtra("images", collectImages)
                                    .putExtra("isMainImage", TextUtils.equals(imgGroupTitle, "主图图片"))
                                    .putExtra("selectedtImages", selectedCollectImageList)
                            ;
                            startActivityForResult(intent, CODE_SELECTED_COLLECT_HOUSE_IMAGE);
                        });
                    }
                    photographDialog.setFirstButton("拍照", v -> taksPhoto());
                    photographDialog.setSecondButton("相册", v -> {
                        IntentUtils.takeSd(PushRentHouseActivity3.this);
                    });
                }
            }

            @Override
            public void OnClickDelete(View view, int groupPosition, int childPosition) {
                //进行移除之前进行照片有效位置判断
                if (view.getId() == R.id.iv_del) {
                    List<UploadimgBean.DataBean> mImgSmall = imgListData.get(groupPosition).getmImgSmall();
                    //组内不止一个元素时直接移除
                    if (mImgSmall.size() > 1) {
                        //进行移除
                        imgListData.get(groupPosition).getmImgSmall().remove(childPosition);
                    } else {
                        //在数组中只有占位元素位置的情况，把对应元素的id值置空
                        imgListData.get(groupPosition).getmImgSmall().get(childPosition).setId("");
                        imgListData.get(groupPosition).getmImgSmall().get(childPosition).setImage("");
                    }
                    for (int i = 0; i < mImgSmall.size(); i++) {
                        if (!TextUtils.isEmpty(mImgSmall.get(i).getId())) {
                        }
                    }
                    rentalImgAdapter.notifyItemChanged(groupPosition);
                    //选择器的出现
                } else if (view.getId() == R.id.edit_image_group) {
                    selectedEditImageGroup = groupPosition;
                    selectedEditImageChild = childPosition;
                    pvNoLinkOptions.setTitleText("调整图片的类型");
                    pvNoLinkOptions.setPicker(contract1);
                    pvNoLinkOptions.show();
                }
            }
        });
        idImgRecycle.setAdapter(rentalImgAdapter);
        idImgRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int position = layoutManagerImg.findFirstVisibleItemPosition();
                for (int i = 0; i < tobListData.size(); i++) {
                    if (i == position) {
                        tobListData.get(i).setShow(true);
                    } else {
                        tobListData.get(i).setShow(false);
                    }
                }
                rentalDataTabAdapter.setNewData(tobListData);
                linearLayoutTab.scrollToPositionWithOffset(position, 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 拍照的方法
     */
    private void taksPhoto() {
        // The file is named after the current time in milliseconds, in the external cache
        // directory; the file field is read again when the camera returns with request code 1.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        //检查相机权限
        IntentUtils.checkCameraPermission(this, file);
    }

    /**
     * Handles camera (1), gallery (2) and collected-image results. Camera and gallery files are
     * compressed by Luban and then uploaded by sendPhoto into the tapped slot. Collected images
     * are written into the slot without an upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK && data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                //调用相机成功后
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
                //调用相册成功后
                Uri uri = data.getData();
                // IntentUtils turns the gallery URI into a file before compression.
                File file = IntentUtils.getFileFromUri(uri, this);
                if (uri != null) {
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
                }
                break;
            case CODE_SELECTED_COLLECT_HOUSE_IMAGE:
                // Each selected image fills the slot at childPosition. In a non-main group a new
                // blank slot is appended and childPosition moves to it, so the next image lands
                // there. With [A, blank], childPosition 1 and images X and Y, the group becomes
                // [A, X, Y, blank] and childPosition ends at 3. In the main group each image
                // overwrites slot 0, so the last one stays.
                List<UploadimgBean.DataBean> dataBeans = (ArrayList<UploadimgBean.DataBean>) data.getSerializableExtra("selectedImage");
                if (dataBeans != null) {
                    for (UploadimgBean.DataBean dataBean : dataBeans) {
                        UploadImgGoupBean uploadImgGoupBean = imgListData.get(parentPosition);
                        List<UploadimgBean.DataBean> imagesList = uploadImgGoupBean.getmImgSmall();
                        UploadimgBean.DataBean imageDataBean = imagesList.get(childPosition);
                        imageDataBean.setId(dataBean.getId());
                        imageDataBean.setImage(dataBean.getImage());
                        if (!TextUtils.equals(uploadImgGoupBean.getTitle(), "主图图片")) {
                            imagesList.add(new UploadimgBean.DataBean("", ""));
                            childPosition++;
                        }
                        // The image URL is remembered so it is passed back when the picker opens
                        // again.
                        selectedCollectImageList.add(dataBean.getImage());
                    }
                }
                rentalImgAdapter.notifyItemChanged(parentPosition);
                break;
        }
    }


    /**
     * 上传图片
     *
     * @param file
     */
    public void sendPhoto(File file) {
        // Empty files are not sent. The photo is posted as a multipart part named image, with the
        // group index as a string, the user token and the current time in seconds among the other
        // parameters.
        if (file.length() > 0) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("image", file.getName(), requestFile);

            Api.getInstance().upLoadRentHouseImg(parentPosition + "", user.getToken(), "1", "Android " + Build.VERSION.SDK, Constant.VERSION, (System.currentTimeMillis() / 1000) + "", "0", "YOUR_API_KEY",
                    body)
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showLoadingDialog("上传图片");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(demoResp -> {
                        dismissLoadingDialog("");
                        if (demoResp.getCode() == 0) {
                            //点击了哪一个地方 就把这个地方图片id 换成刚刚上传的id
                            if (demoResp.getCode() == 0) {
                                // The slot is looked up from parentPosition and childPosition when
                                // the response arrives. A non-main group then gets a new blank
                                // slot at its end, while the main group stays at one entry.
                                UploadImgGoupBean uploadImgGoupBean = imgListData.get(parentPosition);
                                List<UploadimgBean.DataBean> imgSmall = uploadImgGoupBean.getmImgSmall();
                                UploadimgBean.DataBean dataBean = imgSmall.get(childPosition);
                                dataBean.setId(demoResp.getData().getId() + "");
                                dataBean.setImage(demoResp.getData().getImage());
                                //不是主图分组时，添加一个占位照片
                                if (!TextUtils.equals(uploadImgGoupBean.getTitle(), "主图图片")) {
                                    UploadimgBean.DataBean uploadimgBean = new UploadimgBean.DataBean();
                                    uploadimgBean.setId("");
                                    uploadimgBean.setImage("");
                                    imgSmall.add(uploadimgBean);
                                }
                                rentalImgAdapter.notifyItemChanged(parentPosition);

                            } else {
                                StateUtils.codeAnalysis(this, demoResp.getCode(), demoResp.getMsg());
                            }

                        } else {
                            StateUtils.codeAnalysis(this, demoResp.getCode(), demoResp.getMsg());
                        }
                    }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
        }

    }

    // 初始化图片分组标签
    private void initTabRecycle() {
        // Builds ten tabs with the first one highlighted, in the same order as the move picker
        // labels. Tapping a tab highlights only that tab and scrolls the photo list so the
        // matching group sits at the top. layoutManagerImg is created later in onCreate, but
        // before any tap can occur.
        linearLayoutTab = new LinearLayoutManager(this);
        linearLayoutTab.setOrientation(LinearLayoutManager.HORIZONTAL);
        idTabRecycle.setLayoutManager(linearLayoutTab);
        tobListData = new ArrayList<>();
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
    public void showLoadingDialog(String message) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String message) {
        closeProgressDialog();
        if (message.length() > 0) {
            ToastUtils.show(message);
        }
    }

    /**
     * Runs whenever the screen leaves the foreground, including while the camera or gallery is
     * open, so the current photo groups are written into the draft each time. After a successful
     * submit the draft is replaced by an empty bean, so the next publish starts blank.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isPush) {
            //清空发房源本地存储
            PushRentHouseContentBean uploadMessageBean = new PushRentHouseContentBean();
            Gson gson = new Gson();
            String toJson = gson.toJson(uploadMessageBean);
            SharedPreUtils.getInstance(this).saveHouseRent(toJson);
        } else {
            Log.e(TAG, "imgListData:" + imgListData.toString());
            basicsBean.setImgListData(imgListData);
            Gson gson = new Gson();
            String toJson = gson.toJson(basicsBean);
            SharedPreUtils.getInstance(this).saveHouseRent(toJson);
        }
    }

    /**
     * Only defers to the superclass; the draft is saved in onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

}
