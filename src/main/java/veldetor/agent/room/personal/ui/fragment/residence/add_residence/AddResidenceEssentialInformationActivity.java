/*
 * Collects the first group of office listing fields and hands them to
 * AddResidenceEssentialInformationMoreActivity as intent extras. onCreate reads the mode flag and,
 * in edit mode, fills the form from stored JSON. It then starts two requests that fill
 * regionNames, regionIds and categories. The region and category taps refuse to open until their
 * data has arrived, and the 楼盘 tap waits for a chosen district. The 楼盘 choice returns through
 * onActivityResult with uid and coordinates. next checks region, 楼盘 and area before launching step
 * 2, and onDestroy clears pending requests.
 */
package veldetor.agent.room.personal.ui.fragment.residence.add_residence;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.ObtainHouseNameActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.CityPushHouseBean;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceSelectCategoryItem;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceSelectCategoryResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.UpdateResidenceResponse;
import veldetor.agent.room.personal.ui.fragment.residence.view.ResidenceSelectCategoryLayout;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 写字楼发布 step 1, the building itself: region (citylisResidence), 楼盘 (ObtainHouseNameActivity,
 * giving uid, lat and lng), building, unit, room, floors, area, orientation, elevator and the
 * building category (getResidenceSelectCategory in a ResidenceSelectCategoryLayout). Started with no
 * extras it publishes; with "type_details" true (and "loaction") it edits the building whose edit
 * data the details screen stored under "residence_details". Its values go to step 2 as extras.
 */
public class AddResidenceEssentialInformationActivity extends BaseActivity {
    /**
     * Request code for the 楼盘 picker; onActivityResult takes uid, lat and lng only for this code
     * together with RESULT_OK.
     */
    public static final int CODE_HOUSE_NAME = 100;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.et_building_number)
    EditText etBuildingNumber;
    @BindView(R.id.et_unit_number)
    EditText etUnitNumber;
    @BindView(R.id.et_house_number)
    EditText etHouseNumber;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.et_total_floor)
    EditText etTotalFloor;
    @BindView(R.id.et_level_high)
    EditText etLevelHigh;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_direction)
    EditText etDirection;
    @BindView(R.id.et_elevator)
    EditText etElevator;
    @BindView(R.id.tv_category)
    TextView tvCategory;

    /**
     * Read once from the intent; it chooses the title, whether edit data is loaded, and is passed
     * on to step 2.
     */
    private boolean typeDetails;
    /**
     * The regions of citylisResidence, flattened to "省 市 区" rows; regionIds holds the names and
     * ids of each row.
     */
    private final List<String> regionNames = new ArrayList<>();
    private final List<String[]> regionIds = new ArrayList<>();
    /**
     * The region fields stay empty until a region is picked or edit data is loaded; an empty
     * areaId blocks both the 楼盘 picker and step 2.
     */
    private String province = "";
    private String provinceId = "";
    private String city = "";
    private String cityId = "";
    private String area = "";
    private String areaId = "";
    /**
     * Set by the 楼盘 picker result or by edit data; if neither has happened they stay empty and 0
     * and are forwarded like that.
     */
    private String uid = "";
    private double lat;
    private double lng;
    /**
     * Null until getCategories succeeds; the category tap checks it before building the dialog.
     */
    private List<ResidenceSelectCategoryItem> categories;
    /**
     * Holds both network subscriptions so onDestroy can clear them and no callback touches views
     * after the screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_add_residence_essential);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        typeDetails = getIntent().getBooleanExtra("type_details", false);
        initToolbarNav(toolbar);
        toolbarTitle.setText(typeDetails ? "编辑房源" : "发布房源");
        // Edit data is shown before the requests start; the region response only fills the picker
        // lists, so it never overwrites these fields.
        if (typeDetails) {
            showEditData();
        }
        getRegions();
        getCategories();
    }

    /**
     * Fills the form from the edit data the details screen stored.
     */
    private void showEditData() {
        // A missing key yields a null JSON string, for which Gson returns null; that case, or a
        // response without data, leaves the form empty.
        UpdateResidenceResponse response = new Gson().fromJson(SharedPreUtils.getInstance(this).getString("residence_details", null), UpdateResidenceResponse.class);
        if (response == null || response.getData() == null) {
            return;
        }
        UpdateResidenceResponse.DataBean.DataHouseBean house = response.getData().getData_house();
        UpdateResidenceResponse.DataBean.DataOfficeBean office = response.getData().getData_office();
        // Region names and ids come from the stored house part, so step 2 can be reached without
        // opening the region picker.
        province = house.getProvince();
        provinceId = house.getProvince_id();
        city = house.getCity();
        cityId = house.getCity_id();
        area = house.getDistrict();
        areaId = house.getDistrict_id();
        uid = house.getXiaoqu_uid();
        lat = house.getLat();
        lng = house.getLng();
        tvCity.setText(province + " " + city + " " + area);
        // The 楼盘 label comes from the intent extra, not from the stored JSON.
        tvHouseName.setText(getIntent().getStringExtra("loaction"));
        etBuildingNumber.setText(office.getBuilding_no());
        etUnitNumber.setText(office.getUnit());
        etHouseNumber.setText(office.getHouse_number());
        etFloor.setText(office.getFloor());
        etTotalFloor.setText(office.getTotal_floor());
        etLevelHigh.setText(office.getStorey_height());
        etArea.setText(office.getJianzhu_area());
        etDirection.setText(office.getOrientation());
        etElevator.setText(office.getElevator());
        tvCategory.setText(office.getBuilding_type());
    }

    private void getRegions() {
        disposables.add(Api.getInstance().citylisResidence()
                .compose(RxScheduler.<CityPushHouseBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only code 0 with data is used; other codes go to StateUtils.codeAnalysis,
                    // and failures become a toast, leaving any earlier rows in place.
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        // Both lists are cleared together so a repeated response adds no duplicate
                        // rows and their indexes stay aligned.
                        regionNames.clear();
                        regionIds.clear();
                        for (CityPushHouseBean.DataBean p : bean.getData()) {
                            for (CityPushHouseBean.DataBean.CityBean c : p.getCity()) {
                                for (CityPushHouseBean.DataBean.CityBean.DistrictBean d : c.getDistrict()) {
                                    // Each district becomes one row, so the picker's first index
                                    // maps straight into regionIds; e.g. one province with two
                                    // cities of three districts each gives six rows.
                                    regionNames.add(p.getName() + " " + c.getName() + " " + d.getName());
                                    // The order is name then id for province, city and district;
                                    // the picker callback reads them by index 0 to 5.
                                    regionIds.add(new String[]{p.getName(), p.getId(), c.getName(), c.getId(), d.getName(), d.getId()});
                                }
                            }
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e))));
    }

    private void getCategories() {
        disposables.add(Api.getInstance().getResidenceSelectCategory()
                .compose(RxScheduler.<ResidenceSelectCategoryResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        // Only the building_type list is kept from the response.
                        categories = bean.getData().getBuilding_type();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e))));
    }

    @OnClick({R.id.ll_city, R.id.ll_house_name, R.id.ll_category, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                // Before the first region response arrives there are no rows, so the tap only
                // shows a toast.
                if (regionNames.isEmpty()) {
                    ToastUtils.show("选项加载中，请稍后");
                    return;
                }
                // The regions form a single flat level, so only o1 is read and o2 and o3 are
                // ignored.
                OptionsPickerView<String> picker = new OptionsPickerBuilder(this, (o1, o2, o3, v) -> {
                    String[] ids = regionIds.get(o1);
                    province = ids[0];
                    provinceId = ids[1];
                    city = ids[2];
                    cityId = ids[3];
                    area = ids[4];
                    areaId = ids[5];
                    tvCity.setText(regionNames.get(o1));
                })
                        .setCancelColor(getResources().getColor(R.color.character_dark))
                        .setSubmitColor(getResources().getColor(R.color.origin))
                        .build();
                picker.setTitleText("所在城市");
                picker.setPicker(regionNames);
                picker.show();
                break;
            case R.id.ll_house_name:
                // The 楼盘 search is given the region names, so a district must be chosen first.
                if (TextUtils.isEmpty(areaId)) {
                    ToastUtils.show("请先选择所在城市");
                    return;
                }
                startActivityForResult(new Intent(this, ObtainHouseNameActivity.class)
                        .putExtra("province", province)
                        .putExtra("city", city)
                        .putExtra("area", area), CODE_HOUSE_NAME);
                break;
            case R.id.ll_category:
                if (categories == null || categories.isEmpty()) {
                    ToastUtils.show("选项加载中，请稍后");
                    return;
                }
                Dialog dialog = new Dialog(this);
                ResidenceSelectCategoryLayout layout = new ResidenceSelectCategoryLayout(this, false);
                layout.setData(categories);
                // Only onItem acts here; onItemTwo does nothing.
                layout.setItemCall(new ResidenceSelectCategoryLayout.ItemCall() {
                    @Override
                    public void onItem(ResidenceSelectCategoryItem item) {
                        // A null item leaves the category text unchanged, but the dialog still
                        // closes.
                        if (item != null) {
                            tvCategory.setText(item.getName());
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onItemTwo(ResidenceSelectCategoryItem itemOne, ResidenceSelectCategoryItem itemTwo) {
                    }
                });
                dialog.setContentView(layout);
                dialog.show();
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    /**
     * The rules of step 1; the first one broken is toasted. Otherwise step 2 opens with all the
     * values entered here.
     */
    private void next() {
        // Checked in the order region, 楼盘, area; e.g. with neither a region nor an area, only the
        // region message is shown.
        String message = null;
        if (TextUtils.isEmpty(areaId)) {
            message = "请选择所在城市";
        } else if (TextUtils.isEmpty(tvHouseName.getText())) {
            message = "请选择楼盘";
        } else if (TextUtils.isEmpty(text(etArea))) {
            message = "请输入建筑面积";
        }
        if (message != null) {
            ToastUtils.show(message);
            return;
        }
        // Every value goes as a String extra except type_details (boolean) and lat and lng
        // (double); fields not checked above may be empty strings.
        startActivity(new Intent(this, AddResidenceEssentialInformationMoreActivity.class)
                .putExtra("type_details", typeDetails)
                .putExtra("province_id", provinceId)
                .putExtra("city_id", cityId)
                .putExtra("area_id", areaId)
                .putExtra("property_name", tvHouseName.getText().toString())
                .putExtra("uid", uid)
                .putExtra("lat", lat)
                .putExtra("lng", lng)
                .putExtra("building_number", text(etBuildingNumber))
                .putExtra("unit_number", text(etUnitNumber))
                .putExtra("house_number", text(etHouseNumber))
                .putExtra("floor", text(etFloor))
                .putExtra("total_floor", text(etTotalFloor))
                .putExtra("level_high", text(etLevelHigh))
                .putExtra("built_up_area", text(etArea))
                .putExtra("direction", text(etDirection))
                .putExtra("is_an_elevator", text(etElevator))
                .putExtra("residence_category", tvCategory.getText().toString()));
    }

    private static String text(EditText editText) {
        // Trimmed, so an area of only spaces counts as empty in next.
        return editText.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or other request codes leave the current 楼盘, uid and coordinates as
        // they were.
        if (requestCode == CODE_HOUSE_NAME && resultCode == Activity.RESULT_OK && data != null) {
            tvHouseName.setText(data.getStringExtra("houseCity"));
            uid = data.getStringExtra("uid");
            // Missing coordinates default to 0.
            lat = data.getDoubleExtra("lat", 0);
            lng = data.getDoubleExtra("lng", 0);
        }
    }

    @Override
    public void showLoadingDialog(String tag) {
        // The BaseActivity loading hooks map onto its progress dialog; the tag is not used.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        closeProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Disposes any requests still running before the base teardown, so no response updates
        // this screen afterwards.
        disposables.clear();
        super.onDestroy();
    }
}
