/*
 * Runs step 1 as an editor over a single draft object. The draft is parsed from storage, shown in
 * the views, changed by pickers, typed fields and photo uploads, and written back as JSON. Two
 * requests start together in onCreate: the page options, which give the texts and choices of the
 * picker fields, and the region list, which is flattened for the city picker. Either answer may
 * come first. A photo flows through the chooser dialog, onActivityResult, Luban compression and
 * sendPhoto, whose answer is written into the draft. Step 2 opens only after the inputs are read,
 * checked and saved, and onPause saves the draft again whenever the screen is left.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.CityPushHouseBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PublishhousepageBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.UpLoadImgAdapter;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.PhotographDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 二手房发布 step 1, the house itself: region, 小区 (found through ObtainHouseNameActivity), building,
 * floors, layout, areas, the picker fields of the page options (publishHousePage), the 房产证 photos
 * and the 委托协议 photos. It works on the stored draft (SharedPreUtils.getHouseSell), which the edit
 * screens fill before opening it, and keeps it on leaving. The extras it gets (off_the_shelf, the
 * collected-listing ones) are handed on to step 2 together with the page options ("content").
 */
public class PushErshoufangActivity1 extends BaseActivity {
    /**
     * All bound views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * earlier.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.et_louhao)
    EditText etLouhao;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_menpaihao)
    EditText etMenpaihao;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.et_total_floor)
    EditText etTotalFloor;
    @BindView(R.id.tv_huxing)
    TextView tvHuxing;
    @BindView(R.id.et_jianzhu_area)
    EditText etJianzhuArea;
    @BindView(R.id.et_taonei_area)
    EditText etTaoneiArea;
    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.tv_dianti)
    TextView tvDianti;
    @BindView(R.id.tv_tihu)
    TextView tvTihu;
    @BindView(R.id.tv_jianzhuniandai)
    TextView tvJianzhuniandai;
    @BindView(R.id.tv_fangwuyongtu)
    TextView tvFangwuyongtu;
    @BindView(R.id.iv_permit1)
    ImageView ivPermit1;
    @BindView(R.id.iv_permit2)
    ImageView ivPermit2;
    @BindView(R.id.iv_permit3)
    ImageView ivPermit3;
    @BindView(R.id.iv_permit4)
    ImageView ivPermit4;
    @BindView(R.id.rv_entrust)
    RecyclerView rvEntrust;

    /**
     * Request code for the 小区 screen. onActivityResult reads codes 1 and 2 as the camera and
     * gallery results, so this code must stay different from both.
     */
    public static final int CODE_HOUSE_NAME = 100;
    /**
     * Caps the entrust rows, counting the empty add slot. Starting from one empty slot, each
     * upload fills it and appends a new one while fewer than 9 rows exist. After 8 photos there
     * are 9 rows, so the 9th photo fills the last slot and no new slot is added.
     */
    private static final int MAX_ENTRUST = 9;

    /**
     * Replaced by a fresh parse each time loadDraft runs. onPause saves it before onRestart
     * reloads, so the reload sees the latest values.
     */
    private PushErshoufangContentBean basicsBean;
    /**
     * Null until publishHousePage answers with code 0. Every picker that needs it checks first and
     * toasts instead of opening, and step 2 receives it as it is, null included.
     */
    private PublishhousepageBean.DataBean content;
    /**
     * The regions of citylistErshoufang, flattened to "省 市 区" rows; regionIds holds the names and
     * ids of each row.
     */
    private final List<String> regionNames = new ArrayList<>();
    /**
     * Shares its index with regionNames, so the picker position o1 selects the same row in both.
     * Each array holds province name and id, city name and id, and district name and id.
     */
    private final List<String[]> regionIds = new ArrayList<>();
    /**
     * The entrust list of basicsBean, which is also handed to the grid adapter. Filling a slot
     * here changes the draft as well.
     */
    private List<UploadimgBean.DataBean> entrustImgList;
    private UpLoadImgAdapter entrustAdapter;
    private PhotographDialog photographDialog;
    /**
     * Where the next photo goes: 1 to 4 for the 房产证 slots, 0 for the 委托协议 slot entrustPosition.
     */
    private int photoTarget;
    /**
     * Index of the empty entrust slot that was tapped. The upload answer fills this slot.
     */
    private int entrustPosition;
    /**
     * The camera's target file. It is kept in a field because the shot comes back later in
     * onActivityResult under request code 1.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_push_ershoufang1);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // The views must be bound before loadDraft, because loadDraft writes into them.
        unbinder = ButterKnife.bind(this);
        loadDraft();
        initToolbarNav(toolbar);
        // A draft with no serial number is a new listing; one with a number is an edit.
        toolbarTitle.setText(TextUtils.isEmpty(basicsBean.getSerial_number()) ? "发布房源" : "编辑房源");
        photographDialog = new PhotographDialog(this);
        // The two requests run concurrently, and nothing here depends on which answers first.
        getPageOptions();
        getRegions();
    }

    /**
     * Coming back from step 2, the draft holds what was entered there too, so it is read again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadDraft();
        // showOptionTexts reads content directly, so it is skipped while the page options have not
        // arrived.
        if (content != null) {
            showOptionTexts();
        }
    }

    private void loadDraft() {
        // Gson yields null when nothing is stored, and a blank bean is used in that case.
        basicsBean = new Gson().fromJson(SharedPreUtils.getInstance(this).getHouseSell(), PushErshoufangContentBean.class);
        if (basicsBean == null) {
            basicsBean = new PushErshoufangContentBean();
        }
        // Called on every load, so onRestart builds a new adapter over the freshly parsed list.
        initEntrustRecycle();
        showDraft();
    }

    private void initEntrustRecycle() {
        entrustImgList = basicsBean.getEntrustImgList();
        if (entrustImgList == null) {
            entrustImgList = new ArrayList<>();
            basicsBean.setEntrustImgList(entrustImgList);
        }
        // An empty slot is added when the list is empty, or when it has fewer than 9 rows and the
        // last one has an id. For example, 3 photos saved with their trailing empty slot reuse
        // that slot; 3 photos with no slot gain one; 9 filled photos gain none.
        if (entrustImgList.isEmpty() || (entrustImgList.size() < MAX_ENTRUST
                && !TextUtils.isEmpty(entrustImgList.get(entrustImgList.size() - 1).getId()))) {
            entrustImgList.add(new UploadimgBean.DataBean("", ""));
        }
        rvEntrust.setLayoutManager(new GridLayoutManager(this, 4));
        entrustAdapter = new UpLoadImgAdapter(R.layout.item_upload_img, entrustImgList);
        rvEntrust.setAdapter(entrustAdapter);
        entrustAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only empty slots open the chooser; tapping an uploaded photo does nothing.
            if (TextUtils.isEmpty(entrustImgList.get(position).getId())) {
                entrustPosition = position;
                choosePhoto(0);
            }
        });
    }

    /**
     * Fills the views from the draft. The picker fields show their texts once the page options
     * are there (showOptionTexts).
     */
    private void showDraft() {
        // Guarded because string joining would turn unset parts into "null null null".
        if (!TextUtils.isEmpty(basicsBean.getCity())) {
            tvCity.setText(basicsBean.getProvince() + " " + basicsBean.getCity() + " " + basicsBean.getArea());
        }
        tvHouseName.setText(basicsBean.getHouseName());
        etLouhao.setText(basicsBean.getLouhao());
        etMenpaihao.setText(basicsBean.getMenpaihao());
        etFloor.setText(basicsBean.getFloorId());
        etTotalFloor.setText(basicsBean.getTotal_floorId());
        // The layout text is built from the stored values, so it is shown only once a room value
        // exists.
        if (!TextUtils.isEmpty(basicsBean.getRoomId())) {
            tvHuxing.setText(basicsBean.getRoomId() + "室" + basicsBean.getHallId() + "厅" + basicsBean.getToiletId() + "卫");
        }
        etJianzhuArea.setText(basicsBean.getJianzhuArea());
        etTaoneiArea.setText(basicsBean.getTaoneiArea());
        showPermit(ivPermit1, basicsBean.getImage1());
        showPermit(ivPermit2, basicsBean.getImage2());
        showPermit(ivPermit3, basicsBean.getImage3());
        showPermit(ivPermit4, basicsBean.getImage4());
    }

    private void showPermit(ImageView view, String image) {
        // An empty url shows the placeholder, so a cleared slot does not keep its old picture.
        if (TextUtils.isEmpty(image)) {
            view.setImageResource(R.drawable.ico_picture_plc);
        } else {
            Glide.with(this).load(image).into(view);
        }
    }

    private void showOptionTexts() {
        tvUnit.setText(textOf(content.getUnit(), basicsBean.getUnitId()));
        tvOrientation.setText(textOf(content.getOrientation(), basicsBean.getOrientationId()));
        tvDianti.setText(textOf(content.getDianti(), basicsBean.getDiantiId()));
        // 梯 and 户 texts are joined without a space, and the pair is shown only once a 梯 value is
        // stored.
        if (!TextUtils.isEmpty(basicsBean.getTiID())) {
            tvTihu.setText(textOf(content.getElevator(), basicsBean.getTiID()) + textOf(content.getDoor(), basicsBean.getHuId()));
        }
        tvJianzhuniandai.setText(textOf(content.getJianzhuniandai(), basicsBean.getJianzhuniandaiId()));
        tvFangwuyongtu.setText(textOf(content.getFangwuyongtu(), basicsBean.getFangwuyontuId()));
    }

    /**
     * The shown text of the option with this value; "" when there is none.
     */
    static String textOf(List<PublishhousepageBean.DataBean.ContentBean> options, String value) {
        // Compares each option's value with equals and returns the first match's text. A null
        // list, an empty value or no match all give "".
        if (options != null && !TextUtils.isEmpty(value)) {
            for (PublishhousepageBean.DataBean.ContentBean option : options) {
                if (value.equals(option.getValue())) {
                    return option.getText1();
                }
            }
        }
        return "";
    }

    private void getPageOptions() {
        Api.getInstance().publishhousepage()
                .compose(RxScheduler.<PublishhousepageBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Code 0 stores the options and redraws the picker texts. Any other code goes
                    // to StateUtils.codeAnalysis.
                    if (bean.getCode() == 0) {
                        content = bean.getData();
                        showOptionTexts();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    private void getRegions() {
        Api.getInstance().citylistErshoufang()
                .compose(RxScheduler.<CityPushHouseBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        // Both lists are cleared first, so a repeated answer does not duplicate
                        // rows.
                        regionNames.clear();
                        regionIds.clear();
                        // Each district becomes one row. For example, one province with two cities
                        // of 3 and 4 districts yields 7 rows, each reading province, city and
                        // district separated by spaces.
                        for (CityPushHouseBean.DataBean province : bean.getData()) {
                            for (CityPushHouseBean.DataBean.CityBean city : province.getCity()) {
                                for (CityPushHouseBean.DataBean.CityBean.DistrictBean district : city.getDistrict()) {
                                    regionNames.add(province.getName() + " " + city.getName() + " " + district.getName());
                                    regionIds.add(new String[]{province.getName(), province.getId(), city.getName(), city.getId(), district.getName(), district.getId()});
                                }
                            }
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    private <T> void pick(String title, List<T> options1, List<T> options2, List<T> options3, OnOptionsSelectListener listener) {
        // An empty or missing first column means the options have not loaded, so a toast is shown
        // instead of an empty picker.
        if (options1 == null || options1.isEmpty()) {
            ToastUtils.show("选项加载中，请稍后");
            return;
        }
        OptionsPickerView<T> picker = new OptionsPickerBuilder(this, listener)
                .setCancelColor(getResources().getColor(R.color.character_dark))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .build();
        picker.setTitleText(title);
        // setNPicker shows independent columns: the choice in one column does not change the lists
        // of the others. The listener gets the index chosen in each column.
        picker.setNPicker(options1, options2, options3);
        picker.show();
    }

    private List<PublishhousepageBean.DataBean.ContentBean> options(String name) {
        if (content == null) {
            return null;
        }
        switch (name) {
            case "unit":
                return content.getUnit();
            case "orientation":
                return content.getOrientation();
            case "dianti":
                return content.getDianti();
            case "jianzhuniandai":
                return content.getJianzhuniandai();
            // The default branch serves "fangwuyongtu" and any other name.
            default:
                return content.getFangwuyongtu();
        }
    }

    @OnClick({R.id.ll_city, R.id.ll_house_name, R.id.ll_unit, R.id.ll_huxing, R.id.ll_orientation, R.id.ll_dianti,
            R.id.ll_tihu, R.id.ll_jianzhuniandai, R.id.ll_fangwuyongtu, R.id.iv_permit1, R.id.iv_permit2,
            R.id.iv_permit3, R.id.iv_permit4, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                pick("所在城市", regionNames, null, null, (o1, o2, o3, v) -> {
                    // o1 indexes regionNames, which the picker showed, and regionIds, which holds
                    // the ids, in the same way.
                    String[] ids = regionIds.get(o1);
                    basicsBean.setProvince(ids[0]);
                    basicsBean.setProvinceId(ids[1]);
                    basicsBean.setCity(ids[2]);
                    basicsBean.setCityId(ids[3]);
                    basicsBean.setArea(ids[4]);
                    basicsBean.setAreaId(ids[5]);
                    tvCity.setText(regionNames.get(o1));
                });
                break;
            case R.id.ll_house_name:
                // The 小区 search needs the region, so it is blocked until a city has been picked.
                if (TextUtils.isEmpty(basicsBean.getCity())) {
                    ToastUtils.show("请先选择所在城市");
                    return;
                }
                startActivityForResult(new Intent(this, ObtainHouseNameActivity.class)
                        .putExtra("province", basicsBean.getProvince())
                        .putExtra("city", basicsBean.getCity())
                        .putExtra("area", basicsBean.getArea()), CODE_HOUSE_NAME);
                break;
            case R.id.ll_unit:
                pickOne("单元", "unit", tvUnit);
                break;
            case R.id.ll_orientation:
                pickOne("朝向", "orientation", tvOrientation);
                break;
            case R.id.ll_dianti:
                pickOne("电梯", "dianti", tvDianti);
                break;
            case R.id.ll_jianzhuniandai:
                pickOne("建筑年代", "jianzhuniandai", tvJianzhuniandai);
                break;
            case R.id.ll_fangwuyongtu:
                pickOne("房屋用途", "fangwuyongtu", tvFangwuyongtu);
                break;
            case R.id.ll_huxing:
                if (content == null) {
                    ToastUtils.show("选项加载中，请稍后");
                    return;
                }
                // The room, hall and toilet values are stored as they are, and the text appends 室,
                // 厅 and 卫 to them. With values 3, 2 and 1 it reads 3室2厅1卫.
                pick("户型", content.getRoom(), content.getHall(), content.getToilet(), (o1, o2, o3, v) -> {
                    basicsBean.setRoomId(content.getRoom().get(o1).getValue());
                    basicsBean.setHallId(content.getHall().get(o2).getValue());
                    basicsBean.setToiletId(content.getToilet().get(o3).getValue());
                    tvHuxing.setText(basicsBean.getRoomId() + "室" + basicsBean.getHallId() + "厅" + basicsBean.getToiletId() + "卫");
                });
                break;
            case R.id.ll_tihu:
                if (content == null) {
                    ToastUtils.show("选项加载中，请稍后");
                    return;
                }
                pick("梯户", content.getElevator(), content.getDoor(), null, (o1, o2, o3, v) -> {
                    PublishhousepageBean.DataBean.ContentBean ti = content.getElevator().get(o1);
                    PublishhousepageBean.DataBean.ContentBean hu = content.getDoor().get(o2);
                    // Text and value are both kept, so the pair can be shown again without the
                    // option lists.
                    basicsBean.setTi(ti.getText1());
                    basicsBean.setTiID(ti.getValue());
                    basicsBean.setHu(hu.getText1());
                    basicsBean.setHuId(hu.getValue());
                    tvTihu.setText(ti.getText1() + hu.getText1());
                });
                break;
            case R.id.iv_permit1:
                choosePhoto(1);
                break;
            case R.id.iv_permit2:
                choosePhoto(2);
                break;
            case R.id.iv_permit3:
                choosePhoto(3);
                break;
            case R.id.iv_permit4:
                choosePhoto(4);
                break;
            case R.id.tv_next:
                // The typed fields are copied into the draft first, so checkData sees what is on
                // screen.
                readInputs();
                if (checkData()) {
                    basicsBean.setIsompiler(true);
                    // The draft is saved before step 2 starts, because step 2 reads it from
                    // storage. putExtras forwards every extra this screen received.
                    SharedPreUtils.getInstance(this).saveHouseSell(new Gson().toJson(basicsBean));
                    startActivity(new Intent(this, PushErshoufangActivity2.class).putExtras(getIntent()).putExtra("content", content));
                }
                break;
        }
    }

    private void pickOne(String title, String name, TextView target) {
        List<PublishhousepageBean.DataBean.ContentBean> list = options(name);
        // The list is captured when the picker opens. If it is null, pick toasts and the listener
        // never runs.
        pick(title, list, null, null, (o1, o2, o3, v) -> {
            String value = list.get(o1).getValue();
            // These names must match the ones in options(), or a choice is stored in the wrong
            // field.
            switch (name) {
                case "unit":
                    basicsBean.setUnitId(value);
                    break;
                case "orientation":
                    basicsBean.setOrientationId(value);
                    break;
                case "dianti":
                    basicsBean.setDiantiId(value);
                    break;
                case "jianzhuniandai":
                    basicsBean.setJianzhuniandaiId(value);
                    break;
                default:
                    basicsBean.setFangwuyontuId(value);
                    break;
            }
            target.setText(list.get(o1).getText1());
        });
    }

    private void readInputs() {
        // Every text is trimmed, so input made only of spaces counts as empty in checkData.
        basicsBean.setLouhao(etLouhao.getText().toString().trim());
        basicsBean.setMenpaihao(etMenpaihao.getText().toString().trim());
        basicsBean.setFloorId(etFloor.getText().toString().trim());
        basicsBean.setTotal_floorId(etTotalFloor.getText().toString().trim());
        basicsBean.setJianzhuArea(etJianzhuArea.getText().toString().trim());
        basicsBean.setTaoneiArea(etTaoneiArea.getText().toString().trim());
    }

    /**
     * The rules of step 1; the first one broken is toasted.
     */
    private boolean checkData() {
        // Checks run in a fixed order, and only the first failure is shown.
        String message = null;
        if (TextUtils.isEmpty(basicsBean.getAreaId())) {
            message = "请选择所在城市";
        } else if (TextUtils.isEmpty(basicsBean.getHouseName())) {
            message = "请选择小区";
        } else if (basicsBean.getLat() < 1) {
            message = "您的小区信息有误请重新选择";
        } else if (TextUtils.isEmpty(basicsBean.getFloorId())) {
            message = "请输入所在楼层";
        } else if (TextUtils.isEmpty(basicsBean.getTotal_floorId())) {
            message = "请输入总楼层";
        } else if (Integer.parseInt(basicsBean.getFloorId()) > Integer.parseInt(basicsBean.getTotal_floorId())) {
            message = "所在楼层不能大于总楼层";
        } else if (TextUtils.isEmpty(basicsBean.getRoomId())) {
            message = "请选择户型";
        } else if (TextUtils.isEmpty(basicsBean.getJianzhuArea())) {
            message = "请输入建筑面积";
        } else if (!isNumber(basicsBean.getJianzhuArea())) {
            message = "请输入正确的建筑面积";
        } else if (!TextUtils.isEmpty(basicsBean.getTaoneiArea()) && !isNumber(basicsBean.getTaoneiArea())) {
            message = "请输入正确的套内面积";
        } else if (!TextUtils.isEmpty(basicsBean.getTaoneiArea())
                && Float.parseFloat(basicsBean.getTaoneiArea()) > Float.parseFloat(basicsBean.getJianzhuArea())) {
            message = "套内面积应小于建筑面积";
        } else if (TextUtils.isEmpty(basicsBean.getOrientationId())) {
            message = "请选择朝向";
        }
        if (message != null) {
            ToastUtils.show(message);
            return false;
        }
        return true;
    }

    /**
     * True when Float.parseFloat accepts the text. "85.5" passes and "85㎡" fails.
     */
    private static boolean isNumber(String text) {
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void choosePhoto(int target) {
        // A tap while the dialog is already open is ignored, so photoTarget cannot change under an
        // open chooser.
        if (photographDialog.isShowing()) {
            return;
        }
        photoTarget = target;
        photographDialog.show();
        photographDialog.setFirstButton("拍照", v -> {
            // Each shot gets a new file named after the current milliseconds, so earlier shots are
            // not overwritten.
            file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            IntentUtils.checkCameraPermission(PushErshoufangActivity1.this, file);
        });
        photographDialog.setSecondButton("相册", v -> IntentUtils.takeSd(PushErshoufangActivity1.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result leaves the draft as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The 小区 result returns here, so it is never treated as a photo.
        if (requestCode == CODE_HOUSE_NAME && data != null) {
            basicsBean.setHouseName(data.getStringExtra("houseCity"));
            basicsBean.setHouseAddress(data.getStringExtra("district"));
            basicsBean.setUid(data.getStringExtra("uid"));
            basicsBean.setLat(data.getDoubleExtra("lat", 0));
            basicsBean.setLog(data.getDoubleExtra("lng", 0));
            tvHouseName.setText(basicsBean.getHouseName());
            return;
        }
        File picked = null;
        // Code 1 uses the file prepared for the camera, and code 2 turns the returned Uri into a
        // file. Any other code ends with picked left null.
        if (requestCode == 1) {
            picked = file;
        } else if (requestCode == 2 && data != null && data.getData() != null) {
            picked = IntentUtils.getFileFromUri(data.getData(), this);
        }
        if (picked == null) {
            return;
        }
        // Luban leaves files of up to 100 KB as they are and compresses larger ones. Only
        // onSuccess sends the photo.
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

    /**
     * A 房产证 photo goes to uploadPremisesPermitImages with its slot as type; a 委托协议 photo to the
     * common image upload.
     */
    private void sendPhoto(File photo) {
        // An empty file is dropped without a request.
        if (photo.length() <= 0) {
            return;
        }
        // The target is copied now, because the answer arrives later and another chooser could
        // have changed photoTarget by then.
        final int target = photoTarget;
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", photo.getName(), body);
        String system = "Android " + Build.VERSION.SDK;
        // The timestamp is in whole seconds.
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        // Slot 0 goes to the common upload. Slots 1 to 4 go to the 房产证 upload with the slot number
        // as a string.
        Observable<UploadimgBean> upload = target == 0
                ? Api.getInstance().uploadImages(part, user.getToken(), "1", system, Constant.VERSION, timestamp, "0", "YOUR_API_SECRET")
                : Api.getInstance().upLoadFangchanzhengImg(target + "", user.getToken(), "1", system, Constant.VERSION, timestamp, "0", "YOUR_API_SECRET", part);
        upload.compose(RxScheduler.<UploadimgBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("上传图片"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty message closes the dialog without a toast.
                    dismissLoadingDialog("");
                    if (bean.getCode() != 0) {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                        return;
                    }
                    String id = bean.getData().getId();
                    String image = bean.getData().getImage();
                    switch (target) {
                        case 1:
                            basicsBean.setImage1(image);
                            basicsBean.setImage1Id(id);
                            break;
                        case 2:
                            basicsBean.setImage2(image);
                            basicsBean.setImage2Id(id);
                            break;
                        case 3:
                            basicsBean.setImage3(image);
                            basicsBean.setImage3Id(id);
                            break;
                        case 4:
                            basicsBean.setImage4(image);
                            basicsBean.setImage4Id(id);
                            break;
                        default:
                            // Fills the tapped slot, appends a new empty slot while under the cap,
                            // and returns before showDraft, because only the grid changed.
                            entrustImgList.get(entrustPosition).setId(id);
                            entrustImgList.get(entrustPosition).setImage(image);
                            if (entrustImgList.size() < MAX_ENTRUST) {
                                entrustImgList.add(new UploadimgBean.DataBean("", ""));
                            }
                            entrustAdapter.notifyDataSetChanged();
                            return;
                    }
                    // Redraws the screen from the draft, which shows the new 房产证 image.
                    showDraft();
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * What was entered so far stays in the draft, marked unfinished, so the next publish can go on
     * with it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // A new draft that is being closed before any 小区 was chosen is not saved. Every other
        // pause, including a trip to step 2 or to the photo screens, saves it.
        if (isFinishing() && TextUtils.isEmpty(basicsBean.getSerial_number()) && TextUtils.isEmpty(basicsBean.getHouseName())) {
            return;
        }
        readInputs();
        basicsBean.setIsompiler(true);
        SharedPreUtils.getInstance(this).saveHouseSell(new Gson().toJson(basicsBean));
    }

    @Override
    public void showLoadingDialog(String text) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String errorMsg) {
        closeProgressDialog();
        // A non-empty message means the upload failed and is toasted with a prefix.
        if (errorMsg.length() > 0) {
            ToastUtils.show("请求失败" + errorMsg);
        }
    }
}
