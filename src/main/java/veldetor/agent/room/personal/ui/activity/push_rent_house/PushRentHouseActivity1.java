/*
 * Runs the first screen of publishing or editing a rental, working on one in-memory draft.
 * onCreate loads the draft from SharedPreUtils, fills the form from it and starts two requests,
 * one for option lists and one for the region tree. The click handler opens pickers, a 小区 search
 * and a photo dialog, and each result writes a value into the draft and into its view. Photos are
 * compressed with Luban and uploaded into one of four slots. next() and onPause() both fold the
 * later steps' stored fields into the draft before saving it, and only next() validates and moves
 * on to PushRentHouseActivity2.
 */
package veldetor.agent.room.personal.ui.activity.push_rent_house;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import veldetor.agent.room.personal.model.CitySanjiBean;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.PushRentHouseContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.ObtainHouseNameActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PublishhousepageBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.PhotographDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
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
 * 发布租房 step 1, the house: region, 小区, building, floor, layout, areas, orientation, lift,
 * 梯户, house type and the four 房产证 photos. It works on the stored rental draft
 * (SharedPreUtils.getHouseRent; an edit arrives with its serial_number filled) and hands the
 * server's options ("content"), "off_the_shelf" and a collected listing's extras on to step 2.
 */
public class PushRentHouseActivity1 extends BaseActivity {
    /**
     * Kept apart from the request codes 1 and 2 that onActivityResult treats as photo results, so
     * a 小区 result is never taken for a photo.
     */
    private static final int CODE_XIAOQU = 100;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @BindView(R.id.et_louhao)
    EditText etLouhao;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_menpaihao)
    EditText etMenpaihao;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.et_total_floor)
    EditText etTotalFloor;
    @BindView(R.id.tv_huxing)
    TextView tvHuxing;
    @BindView(R.id.et_jianzhu_area)
    EditText etJianzhuArea;
    @BindView(R.id.et_taonei_area)
    EditText etTaoneiArea;
    @BindView(R.id.tv_chaoxiang)
    TextView tvChaoxiang;
    @BindView(R.id.tv_dianti)
    TextView tvDianti;
    @BindView(R.id.tv_tihu)
    TextView tvTihu;
    @BindView(R.id.tv_fangwuleixing)
    TextView tvFangwuleixing;
    @BindView(R.id.iv_permit1)
    ImageView ivPermit1;
    @BindView(R.id.iv_permit2)
    ImageView ivPermit2;
    @BindView(R.id.iv_permit3)
    ImageView ivPermit3;
    @BindView(R.id.iv_permit4)
    ImageView ivPermit4;

    /**
     * Every picker, text field and upload writes here. This screen saves it to SharedPreUtils only
     * in next() and onPause().
     */
    private PushRentHouseContentBean basicsBean;
    /**
     * Null until getPublishData succeeds. Every option case in onViewClicked checks it first, and
     * showOptionTexts falls back to raw values while it is null.
     */
    private PublishhousepageBean.DataBean content;
    /**
     * A tree: top entries are provinces, their children cities, and the cities' children
     * districts. pickRegion walks it level by level.
     */
    private List<CitySanjiBean.DataBean> regions = new ArrayList<>();
    private boolean isCollectHouse;
    /**
     * 0 when the extra is missing. It is passed on to step 2 unchanged.
     */
    private int offTheShelf;
    /**
     * Set by taksPhoto and read back when request code 1 returns. A new photo replaces it.
     */
    private File file;
    /**
     * The 房产证 slot (1 to 4) a photo is being taken for; it is also the upload's type.
     */
    private int permitType;
    /**
     * Created once and reused for all four slots. permitType tells it which slot it is serving.
     */
    private PhotographDialog photographDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_push_rent_house1);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding has to come before showDraft, which writes into the bound views.
        unbinder = ButterKnife.bind(this);
        isCollectHouse = getIntent().getBooleanExtra("isCollectHouse", false);
        offTheShelf = getIntent().getIntExtra("off_the_shelf", 0);
        // A missing or unreadable draft starts a new one.
        basicsBean = new Gson().fromJson(SharedPreUtils.getInstance(this).getHouseRent(), PushRentHouseContentBean.class);
        if (basicsBean == null) {
            basicsBean = new PushRentHouseContentBean();
        }
        photographDialog = new PhotographDialog(this);
        initToolbar();
        // The draft is shown before the options arrive, so option fields first show raw values and
        // getPublishData replaces them with option texts when it succeeds.
        showDraft();
        getPublishData();
        // Runs in the background. Tapping the region row before it returns shows the empty-list
        // toast.
        getRegionData();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        // An empty or null serial number means a new listing; any other value titles the screen as
        // an edit.
        toolbarTitle.setText(TextUtils.isEmpty(basicsBean.getSerial_number()) ? "发布房源" : "编辑房源");
    }

    /**
     * Puts the draft into the form; option values show as their option texts once the options
     * have arrived.
     */
    private void showDraft() {
        // Without a province the row keeps its layout text; otherwise it shows, for example, "P C
        // D".
        if (!TextUtils.isEmpty(basicsBean.getProvince())) {
            tvQuyu.setText(basicsBean.getProvince() + " " + basicsBean.getCity() + " " + basicsBean.getArea());
        }
        tvXiaoqu.setText(basicsBean.getHouseName());
        etLouhao.setText(basicsBean.getLouhao());
        etMenpaihao.setText(basicsBean.getMenpaihao());
        // Total floors is typed in, yet it is stored through the Total_floorId setter and getter.
        etTotalFloor.setText(basicsBean.getTotal_floorId());
        etJianzhuArea.setText(basicsBean.getJianzhuArea());
        etTaoneiArea.setText(basicsBean.getTaoneiArea());
        showOptionTexts();
        showPermit(ivPermit1, basicsBean.getImage1());
        showPermit(ivPermit2, basicsBean.getImage2());
        showPermit(ivPermit3, basicsBean.getImage3());
        showPermit(ivPermit4, basicsBean.getImage4());
    }

    private void showOptionTexts() {
        // With no options yet, this empty list makes textOf hand back each raw value.
        List<PublishhousepageBean.DataBean.ContentBean> empty = new ArrayList<>();
        tvUnit.setText(textOf(content == null ? empty : content.getUnit(), basicsBean.getUnitId()));
        tvFloor.setText(textOf(content == null ? empty : content.getFloor(), basicsBean.getFloorId()));
        // Layout is shown only once a room value exists. The three texts are joined with no
        // separator, so texts "A", "B" and "C" show as "ABC".
        if (!TextUtils.isEmpty(basicsBean.getRoomId())) {
            tvHuxing.setText(textOf(content == null ? empty : content.getRoom(), basicsBean.getRoomId())
                    + textOf(content == null ? empty : content.getHall(), basicsBean.getHallId())
                    + textOf(content == null ? empty : content.getToilet(), basicsBean.getToiletId()));
        }
        tvChaoxiang.setText(textOf(content == null ? empty : content.getOrientation(), basicsBean.getOrientationId()));
        tvDianti.setText(textOf(content == null ? empty : content.getDianti(), basicsBean.getDiantiId()));
        // Same as the layout: shown only when a 梯 value exists, with the 梯 and 户 texts joined
        // directly.
        if (!TextUtils.isEmpty(basicsBean.getTiID())) {
            tvTihu.setText(textOf(content == null ? empty : content.getElevator(), basicsBean.getTiID())
                    + textOf(content == null ? empty : content.getDoor(), basicsBean.getHuId()));
        }
        tvFangwuleixing.setText(textOf(content == null ? empty : content.getFangwuleixing(), basicsBean.getFangwuyontuId()));
    }

    /**
     * The option text of a value; the value itself when no option (or no list) names it.
     */
    static String textOf(List<PublishhousepageBean.DataBean.ContentBean> options, String value) {
        // An empty value maps to "" whatever the options are, so an unset field shows blank.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (options != null) {
            for (PublishhousepageBean.DataBean.ContentBean option : options) {
                // With options [{value "2", text1 "A"}], the value "2" gives "A". The value "9"
                // matches nothing and falls through to "9".
                if (TextUtils.equals(option.getValue(), value)) {
                    return option.getText1();
                }
            }
        }
        return value;
    }

    private void showPermit(ImageView imageView, String url) {
        // An empty or null url shows the placeholder drawable, so a cleared slot looks unfilled
        // again.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.ico_picture_plc);
        } else {
            Glide.with(this).load(url).into(imageView);
        }
    }

    /**
     * 发布选项 (units, floors, layouts, orientations...), also handed on to the next steps.
     */
    private void getPublishData() {
        Api.getInstance().publishRentHousepage()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only code 0 counts as success; any other code is handed to StateUtils with
                    // the server message. Failures are shown as a toast, and content stays null.
                    if (bean.getCode() == 0) {
                        content = bean.getData();
                        showOptionTexts();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    private void getRegionData() {
        Api.getInstance().citylistAll()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Clears the list before adding, so a repeated response replaces the
                        // regions rather than appending to them. A null data list leaves it empty.
                        regions.clear();
                        if (bean.getData() != null) {
                            regions.addAll(bean.getData());
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    /**
     * Builds a new picker for every call, with one wheel. The listener receives the picked index
     * as its first argument.
     */
    private <T> void showPicker(String title, List<T> list, OnOptionsSelectListener listener) {
        OptionsPickerView<T> picker = new OptionsPickerBuilder(this, listener)
                .setCancelColor(getResources().getColor(R.color.character_dark))
                .isDialog(false)
                .build();
        picker.setTitleText(title);
        picker.setPicker(list);
        picker.show();
    }

    /**
     * setNPicker shows up to three independent wheels that do not depend on each other, and the
     * listener receives one index per wheel. The 梯户 picker passes null for the third list.
     */
    private <T> void showPicker(String title, List<T> list1, List<T> list2, List<T> list3, OnOptionsSelectListener listener) {
        OptionsPickerView<T> picker = new OptionsPickerBuilder(this, listener)
                .setCancelColor(getResources().getColor(R.color.character_dark))
                .isDialog(false)
                .build();
        picker.setTitleText(title);
        picker.setNPicker(list1, list2, list3);
        picker.show();
    }

    /**
     * Province, then city, then district, one picker after the other.
     */
    private void pickRegion() {
        if (regions.size() == 0) {
            ToastUtils.show("暂无可选区域");
            return;
        }
        // Each listener opens the next level from the picked index. The draft changes only after a
        // district is picked, so cancelling at the city or district level keeps the earlier
        // region.
        showPicker("选择省份", names(regions), (p, o2, o3, v) -> {
            CitySanjiBean.DataBean province = regions.get(p);
            showPicker("选择城市", names(province.getChildren()), (c, c2, c3, v2) -> {
                CitySanjiBean.DataBean city = province.getChildren().get(c);
                showPicker("选择区县", names(city.getChildren()), (a, a2, a3, v3) -> {
                    CitySanjiBean.DataBean area = city.getChildren().get(a);
                    basicsBean.setProvince(province.getName());
                    basicsBean.setProvinceId(province.getId());
                    basicsBean.setCity(city.getName());
                    basicsBean.setCityId(city.getId());
                    basicsBean.setArea(area.getName());
                    basicsBean.setAreaId(area.getId());
                    tvQuyu.setText(province.getName() + " " + city.getName() + " " + area.getName());
                });
            });
        });
    }

    /**
     * Turns null into "" and leaves any other string as it is, so a missing value becomes an empty
     * one.
     */
    static String nz(String value) {
        return value == null ? "" : value;
    }

    /**
     * A null list gives an empty name list, so a province or city without children opens an empty
     * picker.
     */
    private static List<String> names(List<CitySanjiBean.DataBean> list) {
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (CitySanjiBean.DataBean item : list) {
                names.add(item.getName());
            }
        }
        return names;
    }

    /**
     * The server's options of one field, or a prompt when they have not arrived.
     */
    private List<PublishhousepageBean.DataBean.ContentBean> options(List<PublishhousepageBean.DataBean.ContentBean> list) {
        // Returns null after the toast, so callers can test for null and skip the picker in one
        // step.
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无可选项");
            return null;
        }
        return list;
    }

    @OnClick({R.id.ll_quyu, R.id.ll_xiaoqu, R.id.ll_unit, R.id.ll_floor, R.id.ll_huxing, R.id.ll_chaoxiang, R.id.ll_dianti,
            R.id.ll_tihu, R.id.ll_fangwuleixing, R.id.iv_permit1, R.id.iv_permit2, R.id.iv_permit3, R.id.iv_permit4, R.id.tv_next})
    public void onViewClicked(View view) {
        List<PublishhousepageBean.DataBean.ContentBean> list;
        switch (view.getId()) {
            case R.id.ll_quyu:
                pickRegion();
                break;
            case R.id.ll_xiaoqu:
                // The 小区 search receives the chosen province, city and area names, so a region has
                // to be picked before it.
                if (TextUtils.isEmpty(basicsBean.getArea())) {
                    ToastUtils.show("请先选择所在区域");
                    return;
                }
                startActivityForResult(new Intent(this, ObtainHouseNameActivity.class)
                        .putExtra("province", basicsBean.getProvince())
                        .putExtra("city", basicsBean.getCity())
                        .putExtra("area", basicsBean.getArea()), CODE_XIAOQU);
                break;
            case R.id.ll_unit:
                // list is assigned again in other cases, so it is not effectively final and a
                // lambda cannot capture it. Each case therefore copies it into its own final local
                // first.
                if ((list = options(content == null ? null : content.getUnit())) != null) {
                    final List<PublishhousepageBean.DataBean.ContentBean> units = list;
                    showPicker("单元", units, (o1, o2, o3, v) -> {
                        basicsBean.setUnitId(units.get(o1).getValue());
                        tvUnit.setText(units.get(o1).getText1());
                    });
                }
                break;
            case R.id.ll_floor:
                if ((list = options(content == null ? null : content.getFloor())) != null) {
                    final List<PublishhousepageBean.DataBean.ContentBean> floors = list;
                    showPicker("楼层", floors, (o1, o2, o3, v) -> {
                        basicsBean.setFloorId(floors.get(o1).getValue());
                        tvFloor.setText(floors.get(o1).getText1());
                    });
                }
                break;
            case R.id.ll_huxing:
                // Only the room list is checked. Hall and toilet go to the picker as they are.
                if (content == null || options(content.getRoom()) == null) {
                    return;
                }
                showPicker("户型", content.getRoom(), content.getHall(), content.getToilet(), (o1, o2, o3, v) -> {
                    basicsBean.setRoomId(content.getRoom().get(o1).getValue());
                    basicsBean.setHallId(content.getHall().get(o2).getValue());
                    basicsBean.setToiletId(content.getToilet().get(o3).getValue());
                    tvHuxing.setText(content.getRoom().get(o1).getText1() + content.getHall().get(o2).getText1() + content.getToilet().get(o3).getText1());
                });
                break;
            case R.id.ll_chaoxiang:
                if ((list = options(content == null ? null : content.getOrientation())) != null) {
                    final List<PublishhousepageBean.DataBean.ContentBean> orientations = list;
                    showPicker("朝向", orientations, (o1, o2, o3, v) -> {
                        basicsBean.setOrientationId(orientations.get(o1).getValue());
                        tvChaoxiang.setText(orientations.get(o1).getText1());
                    });
                }
                break;
            case R.id.ll_dianti:
                if ((list = options(content == null ? null : content.getDianti())) != null) {
                    final List<PublishhousepageBean.DataBean.ContentBean> dianti = list;
                    showPicker("电梯", dianti, (o1, o2, o3, v) -> {
                        basicsBean.setDiantiId(dianti.get(o1).getValue());
                        tvDianti.setText(dianti.get(o1).getText1());
                    });
                }
                break;
            case R.id.ll_tihu:
                if (content == null || options(content.getElevator()) == null) {
                    return;
                }
                // Unlike the other pickers, this one stores each pick's text as well as its value,
                // in ti/tiID and hu/huId.
                showPicker("梯户", content.getElevator(), content.getDoor(), null, (o1, o2, o3, v) -> {
                    PublishhousepageBean.DataBean.ContentBean ti = content.getElevator().get(o1);
                    PublishhousepageBean.DataBean.ContentBean hu = content.getDoor().get(o2);
                    basicsBean.setTi(ti.getText1());
                    basicsBean.setTiID(ti.getValue());
                    basicsBean.setHu(hu.getText1());
                    basicsBean.setHuId(hu.getValue());
                    tvTihu.setText(ti.getText1() + hu.getText1());
                });
                break;
            case R.id.ll_fangwuleixing:
                if ((list = options(content == null ? null : content.getFangwuleixing())) != null) {
                    final List<PublishhousepageBean.DataBean.ContentBean> types = list;
                    showPicker("房屋类型", types, (o1, o2, o3, v) -> {
                        basicsBean.setFangwuyontuId(types.get(o1).getValue());
                        tvFangwuleixing.setText(types.get(o1).getText1());
                    });
                }
                break;
            case R.id.iv_permit1:
            case R.id.iv_permit2:
            case R.id.iv_permit3:
            case R.id.iv_permit4:
                // Maps the tapped view to a slot: iv_permit3 gives 3, and any view other than the
                // first three gives 4.
                permitType = view.getId() == R.id.iv_permit1 ? 1 : view.getId() == R.id.iv_permit2 ? 2 : view.getId() == R.id.iv_permit3 ? 3 : 4;
                // Buttons are bound only when the dialog opens. A tap while it is already showing
                // just moves permitType to the newly tapped slot.
                if (!photographDialog.isShowing()) {
                    photographDialog.show();
                    photographDialog.setFirstButton("拍照", v -> taksPhoto());
                    photographDialog.setSecondButton("相册", v -> IntentUtils.takeSd(PushRentHouseActivity1.this));
                }
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    /**
     * Copies the typed fields into the draft.
     */
    private void readInputs() {
        // Values are trimmed, so a field holding only spaces counts as empty in next().
        basicsBean.setLouhao(etLouhao.getText().toString().trim());
        basicsBean.setMenpaihao(etMenpaihao.getText().toString().trim());
        basicsBean.setTotal_floorId(etTotalFloor.getText().toString().trim());
        basicsBean.setJianzhuArea(etJianzhuArea.getText().toString().trim());
        basicsBean.setTaoneiArea(etTaoneiArea.getText().toString().trim());
    }

    private void next() {
        readInputs();
        // Checks run in this order and stop at the first missing field. Unit, lift, 梯户, house
        // type, inner area and the 房产证 photos are not required here.
        if (TextUtils.isEmpty(basicsBean.getArea())) {
            ToastUtils.show("请选择所在区域");
            return;
        }
        if (TextUtils.isEmpty(basicsBean.getHouseName())) {
            ToastUtils.show("请选择小区");
            return;
        }
        if (TextUtils.isEmpty(basicsBean.getFloorId())) {
            ToastUtils.show("请选择楼层");
            return;
        }
        if (TextUtils.isEmpty(basicsBean.getTotal_floorId())) {
            ToastUtils.show("请输入总楼层");
            return;
        }
        if (TextUtils.isEmpty(basicsBean.getRoomId())) {
            ToastUtils.show("请选择户型");
            return;
        }
        if (TextUtils.isEmpty(basicsBean.getJianzhuArea())) {
            ToastUtils.show("请输入建筑面积");
            return;
        }
        if (TextUtils.isEmpty(basicsBean.getOrientationId())) {
            ToastUtils.show("请选择朝向");
            return;
        }
        // The photo step sends every field and a null one cannot be sent, so unset ones go as "".
        basicsBean.setBasics1(true, nz(basicsBean.getProvince()), nz(basicsBean.getProvinceId()), nz(basicsBean.getCity()), nz(basicsBean.getCityId()),
                nz(basicsBean.getArea()), nz(basicsBean.getAreaId()), nz(basicsBean.getHouseName()), nz(basicsBean.getFloorId()), nz(basicsBean.getTotal_floorId()),
                nz(basicsBean.getRoomId()), nz(basicsBean.getHallId()), nz(basicsBean.getToiletId()), nz(basicsBean.getOrientationId()), nz(basicsBean.getUnitId()),
                nz(basicsBean.getDiantiId()), nz(basicsBean.getLouhao()), nz(basicsBean.getMenpaihao()), nz(basicsBean.getTaoneiArea()), nz(basicsBean.getJianzhuArea()),
                nz(basicsBean.getUid()), basicsBean.getLog(), basicsBean.getLat(), nz(basicsBean.getImage1()), nz(basicsBean.getImage1Id()),
                nz(basicsBean.getImage2()), nz(basicsBean.getImage2Id()), nz(basicsBean.getImage3()), nz(basicsBean.getImage3Id()), nz(basicsBean.getImage4()),
                nz(basicsBean.getImage4Id()), nz(basicsBean.getTi()), nz(basicsBean.getTiID()), nz(basicsBean.getHu()), nz(basicsBean.getHuId()),
                nz(basicsBean.getFangwuyontuId()), basicsBean.getEntrustImgList());
        // Re-reads storage because a later step may have saved newer title, price, image and other
        // fields after this screen loaded its copy. Copying them in keeps the save below from
        // wiping them.
        PushRentHouseContentBean stored = new Gson().fromJson(SharedPreUtils.getInstance(this).getHouseRent(), PushRentHouseContentBean.class);
        if (stored != null) {
            basicsBean.setBasics2(stored.getTitile(), stored.getPrice(), stored.getZhuangxiuleixinId(), stored.getLable(),
                    stored.getHouse_facility(), stored.getFwjsMessage(), stored.getFukuanfangshiId(), stored.getZuiduanzuqiId());
            basicsBean.setImgListData(stored.getImgListData());
        }
        // Saved before step 2 starts, so step 2 reads the draft as it stands after step 1.
        SharedPreUtils.getInstance(this).saveHouseRent(new Gson().toJson(basicsBean));
        // The collected listing's extras are read from this screen's own intent and passed on
        // unchanged. Any that are missing arrive in step 2 as null.
        Intent intent = new Intent(this, PushRentHouseActivity2.class)
                .putExtra("content", content)
                .putExtra("off_the_shelf", offTheShelf)
                .putExtra("isCollectHouse", isCollectHouse)
                .putExtra("images", getIntent().getSerializableExtra("images"))
                .putExtra("collect_id", getIntent().getStringExtra("collect_id"))
                .putExtra("thirdparty_agent_name", getIntent().getStringExtra("thirdparty_agent_name"))
                .putExtra("thirdparty_agent_company", getIntent().getStringExtra("thirdparty_agent_company"))
                .putExtra("thirdparty_agent_mobile", getIntent().getStringExtra("thirdparty_agent_mobile"));
        startActivity(intent);
    }

    private void taksPhoto() {
        // Named by the current time in milliseconds inside the external cache directory, so each
        // photo gets a new file.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        IntentUtils.checkCameraPermission(this, file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including a cancel, leaves the draft as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CODE_XIAOQU && data != null) {
            basicsBean.setHouseName(data.getStringExtra("houseCity"));
            basicsBean.setUid(data.getStringExtra("uid"));
            // The returned "lng" is stored through setLog. A missing lat or lng becomes 0.
            basicsBean.setLat(data.getDoubleExtra("lat", 0));
            basicsBean.setLog(data.getDoubleExtra("lng", 0));
            tvXiaoqu.setText(basicsBean.getHouseName());
            return;
        }
        File source = null;
        // Code 1 reads the file that taksPhoto prepared; code 2 turns the returned Uri into a
        // file. Any other code, or no file, ends here.
        if (requestCode == 1) {
            source = file;
        } else if (requestCode == 2 && data != null) {
            Uri uri = data.getData();
            source = IntentUtils.getFileFromUri(uri, this);
        }
        if (source == null) {
            return;
        }
        // Luban leaves images under 100 KB uncompressed. onSuccess passes on the file to upload,
        // and a failure only shows a toast.
        Luban.with(this).load(source).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                sendPhoto(file);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("图片处理失败");
            }
        }).launch();
    }

    /**
     * Uploads a 房产证 photo into the slot that was tapped (the slot number is its type).
     */
    public void sendPhoto(File file) {
        // An empty file is not uploaded, and the slot keeps its old picture.
        if (file.length() <= 0) {
            return;
        }
        // Copied now because permitType can change if another slot is tapped before the upload
        // returns. The result still goes to the slot tapped for this photo.
        final int type = permitType;
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        // The slot number goes as the type string. The timestamp is in seconds, so 12345678 ms is
        // sent as "12345".
        Api.getInstance().upLoadRentFangchanzhengImg(type + "", user.getToken(), "1", "Android " + Build.VERSION.SDK, Constant.VERSION,
                (System.currentTimeMillis() / 1000) + "", "0", "YOUR_API_KEY", body)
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
                    // An empty message closes the dialog without a toast.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        UploadimgBean.DataBean image = bean.getData();
                        // Types 1 to 3 go to their own slots, and any other type goes to slot 4.
                        // Both the url and the id are stored, with the id turned into text.
                        if (type == 1) {
                            basicsBean.setImage1(image.getImage());
                            basicsBean.setImage1Id(image.getId() + "");
                            showPermit(ivPermit1, image.getImage());
                        } else if (type == 2) {
                            basicsBean.setImage2(image.getImage());
                            basicsBean.setImage2Id(image.getId() + "");
                            showPermit(ivPermit2, image.getImage());
                        } else if (type == 3) {
                            basicsBean.setImage3(image.getImage());
                            basicsBean.setImage3Id(image.getId() + "");
                            showPermit(ivPermit3, image.getImage());
                        } else {
                            basicsBean.setImage4(image.getImage());
                            basicsBean.setImage4Id(image.getId() + "");
                            showPermit(ivPermit4, image.getImage());
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * Leaving keeps what was entered in the draft, over what the later steps stored in it, so a
     * later start can continue it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Typed fields are read first so they are saved too, even when the user leaves without
        // pressing next.
        readInputs();
        PushRentHouseContentBean stored = new Gson().fromJson(SharedPreUtils.getInstance(this).getHouseRent(), PushRentHouseContentBean.class);
        if (stored != null) {
            basicsBean.setBasics2(stored.getTitile(), stored.getPrice(), stored.getZhuangxiuleixinId(), stored.getLable(),
                    stored.getHouse_facility(), stored.getFwjsMessage(), stored.getFukuanfangshiId(), stored.getZuiduanzuqiId());
            basicsBean.setImgListData(stored.getImgListData());
        }
        // This screen only ever sets isompiler to true, and only once a region has been picked.
        if (!TextUtils.isEmpty(basicsBean.getArea())) {
            basicsBean.setIsompiler(true);
        }
        SharedPreUtils.getInstance(this).saveHouseRent(new Gson().toJson(basicsBean));
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // A non-empty message means failure and is shown as a toast. Success passes "", so nothing
        // is shown.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show("请求失败:" + msg);
        }
    }
}
