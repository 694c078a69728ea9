/*
 * Collects the first step of a new-house listing: typed fields, option pickers and results from
 * the map and label screens, all merged into the basicsBean draft and stored as Gson JSON through
 * SharedPreUtils. Option lists are fetched once from publishnewhousepage and are handed to their
 * pickers only when a row is tapped. Back, the toolbar arrow, cancel, next and pausing all run
 * saveDraft first. When step two returns RESULT_OK, the page closes with isPush set so that
 * onPause skips the write.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.PublishNewHousepageBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.PushNewHouseContentBean;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.XiaoshouNumBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PublishhousepageBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发布或编辑新房的第一步：楼盘名称、地址、区域、坐标、物业类型、标签、价格、预售证、销售状态、开发商和建筑面积。
 * 内容保存在新房草稿（SharedPreUtils.getHouseNew），下一步由 PushNewHouseActivity2 上传图片并提交；
 * 草稿带楼盘编号时是编辑。发布完成后第二步返回 RESULT_OK，本页随之关闭。
 */
public class PushNewHouseActivity1 extends BaseActivity {

    /**
     * Request codes told apart in onActivityResult: coordinate picking, label picking and the
     * second step.
     */
    private static final int REQUEST_LATLNG = 101;
    private static final int REQUEST_LABLE = 102;
    private static final int REQUEST_NEXT = 103;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_house_name)
    EditText etHouseName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_latlng)
    TextView tvLatlng;
    @BindView(R.id.tv_wuyeleixing)
    TextView tvWuyeleixing;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.et_unit_price)
    EditText etUnitPrice;
    @BindView(R.id.et_total_price)
    EditText etTotalPrice;
    @BindView(R.id.et_sale_no)
    EditText etSaleNo;
    @BindView(R.id.tv_fazheng_time)
    TextView tvFazhengTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_kaifashang)
    EditText etKaifashang;
    @BindView(R.id.et_jianzhu_area)
    EditText etJianzhuArea;

    /**
     * Working copy of the draft. Picker callbacks and activity results write into it, while typed
     * text is read from the EditTexts only in saveDraft.
     */
    private PushNewHouseContentBean basicsBean;
    /**
     * Read from the off_the_shelf extra, 0 when absent, and only forwarded unchanged to step two.
     */
    private int offTheShelf;
    /**
     * 发布完成后关闭本页时为 true，此时不再把表单写回已清空的草稿。
     */
    private boolean isPush;

    /**
     * Filled once by getOptions and empty until that request succeeds; until then, the matching
     * rows only show a toast.
     */
    private final List<PublishNewHousepageBean.DataBean.RegionBean> regionList = new ArrayList<>();
    private final List<PublishhousepageBean.DataBean.ContentBean> wuyeleixingList = new ArrayList<>();
    private final List<PublishhousepageBean.DataBean.ContentBean> statusList = new ArrayList<>();
    private OptionsPickerView<PublishNewHousepageBean.DataBean.RegionBean> regionPicker;
    private OptionsPickerView<PublishhousepageBean.DataBean.ContentBean> wuyeleixingPicker;
    private OptionsPickerView<PublishhousepageBean.DataBean.ContentBean> statusPicker;
    private TimePickerView fazhengPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_push_new_house1);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        offTheShelf = getIntent().getIntExtra("off_the_shelf", 0);
        // The draft must be loaded before the toolbar and form read it, and pickers must exist
        // before any click can show them.
        basicsBean = readDraft();
        initToolbar();
        initPickers();
        showDraft();
        getOptions();
    }

    private PushNewHouseContentBean readDraft() {
        // Gson yields null when nothing usable is stored, so a fresh bean stands in and later
        // getters never run on null.
        PushNewHouseContentBean bean = new Gson().fromJson(SharedPreUtils.getInstance(this).getHouseNew(), PushNewHouseContentBean.class);
        return bean == null ? new PushNewHouseContentBean() : bean;
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        // 返回和“取消”一样先存草稿。
        toolbar.setNavigationOnClickListener(v -> {
            saveDraft();
            finish();
        });
        // No quarters serial number means a new listing, so the title reads publish; otherwise it
        // reads edit.
        toolbarTitle.setText(TextUtils.isEmpty(basicsBean.getSerial_number_quarters()) ? "发布新房" : "编辑新房");
    }

    private void initPickers() {
        // Only option1 matters because the picker is given a single-level list; the chosen region
        // sets the province, city and district names and ids together.
        regionPicker = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
            PublishNewHousepageBean.DataBean.RegionBean region = regionList.get(option1);
            basicsBean.setProvince(region.getProvince_name());
            basicsBean.setProvinceId(region.getProvince_id());
            basicsBean.setCity(region.getCity_name());
            basicsBean.setCityId(region.getCity_id());
            basicsBean.setArea(region.getDistrict_name());
            basicsBean.setAreaId(region.getDistrict_id());
            tvRegion.setText(region.getPickerViewText());
        }).setCancelColor(getResources().getColor(R.color.character_dark))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false)
                .build();
        wuyeleixingPicker = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
            // The id is what next() checks as required; the text is what the row shows.
            basicsBean.setWuyeleixinId(wuyeleixingList.get(option1).getValue());
            basicsBean.setWuyeleixin(wuyeleixingList.get(option1).getText1());
            tvWuyeleixing.setText(basicsBean.getWuyeleixin());
        }).setCancelColor(getResources().getColor(R.color.character_dark))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false)
                .build();
        statusPicker = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
            basicsBean.setXiaoshouzhuangtaiId(statusList.get(option1).getValue());
            basicsBean.setXiaoshouzhuangtai(statusList.get(option1).getText1());
            tvStatus.setText(basicsBean.getXiaoshouzhuangtai());
        }).setCancelColor(getResources().getColor(R.color.character_dark))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false)
                .build();
        // Only the year, month and day columns are shown. The chosen date lives only in
        // tvFazhengTime until saveDraft reads it back.
        fazhengPicker = new TimePickerBuilder(this, (date, v) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH counts from 0, hence the +1. Month and day are not zero-padded.
            tvFazhengTime.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false)
                .build();
    }

    private void showDraft() {
        etHouseName.setText(basicsBean.getHouseName());
        etAddress.setText(basicsBean.getHouseAddress());
        // Region text is rebuilt only when a district is stored; otherwise the view is left as it
        // is.
        if (!TextUtils.isEmpty(basicsBean.getArea())) {
            tvRegion.setText(basicsBean.getProvince() + " " + basicsBean.getCity() + " " + basicsBean.getArea());
        }
        showLatlng();
        tvWuyeleixing.setText(basicsBean.getWuyeleixin());
        showLable();
        etUnitPrice.setText(basicsBean.getHouseUnitPrice());
        etTotalPrice.setText(basicsBean.getHouseTotalPrice());
        // Only the first permit entry is shown, and saveDraft writes back at most one.
        if (basicsBean.getXiaoshouzhenghaoList() != null && basicsBean.getXiaoshouzhenghaoList().size() > 0) {
            etSaleNo.setText(basicsBean.getXiaoshouzhenghaoList().get(0).getSale_no());
            tvFazhengTime.setText(basicsBean.getXiaoshouzhenghaoList().get(0).getFazheng_time());
        }
        tvStatus.setText(basicsBean.getXiaoshouzhuangtai());
        etKaifashang.setText(basicsBean.getSuoshukaifashang());
        etJianzhuArea.setText(basicsBean.getJianzhuArea());
    }

    private void showLatlng() {
        // Both values must be positive to count as set, the same test next() uses. For example,
        // lat 30.5 and log 114.3 show as "30.5,114.3", while a zero in either shows nothing.
        tvLatlng.setText(basicsBean.getLog() > 0 && basicsBean.getLat() > 0 ? basicsBean.getLat() + "," + basicsBean.getLog() : "");
    }

    private void showLable() {
        // Null labels show as empty text; otherwise Utils.getListToString formats the list.
        tvLable.setText(basicsBean.getLable() == null ? "" : Utils.getListToString(basicsBean.getLable()));
    }

    private void getOptions() {
        // Runs only from onCreate, so addAll never doubles entries. Results are observed on the
        // main thread because the follow-up work touches views and toasts.
        Api.getInstance().publishnewhousepage()
                .compose(RxScheduler.<PublishNewHousepageBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A non-zero code goes to StateUtils.codeAnalysis with the server message.
                    // Each list is added only when present in the response.
                    if (bean.getCode() == 0) {
                        if (bean.getData().getRegion() != null) {
                            regionList.addAll(bean.getData().getRegion());
                        }
                        if (bean.getData().getWuyeleixing() != null) {
                            wuyeleixingList.addAll(bean.getData().getWuyeleixing());
                        }
                        if (bean.getData().getStatus() != null) {
                            statusList.addAll(bean.getData().getStatus());
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable)));
    }

    /**
     * 表单写进草稿；草稿先从存储重读，第二步存下的图片不会被本页的旧副本盖掉。
     */
    private void saveDraft() {
        // Fields owned by this page are copied over the freshly read draft one by one; anything
        // not set here survives from storage.
        PushNewHouseContentBean stored = readDraft();
        stored.setSerial_number_quarters(basicsBean.getSerial_number_quarters());
        stored.setHouseName(etHouseName.getText().toString().trim());
        stored.setHouseAddress(etAddress.getText().toString().trim());
        stored.setProvince(basicsBean.getProvince());
        stored.setProvinceId(basicsBean.getProvinceId());
        stored.setCity(basicsBean.getCity());
        stored.setCityId(basicsBean.getCityId());
        stored.setArea(basicsBean.getArea());
        stored.setAreaId(basicsBean.getAreaId());
        stored.setLog(basicsBean.getLog());
        stored.setLat(basicsBean.getLat());
        stored.setWuyeleixinId(basicsBean.getWuyeleixinId());
        stored.setWuyeleixin(basicsBean.getWuyeleixin());
        stored.setLable(basicsBean.getLable());
        stored.setHouseUnitPrice(etUnitPrice.getText().toString().trim());
        stored.setHouseTotalPrice(etTotalPrice.getText().toString().trim());
        // The permit list is rebuilt on every save: one entry with name, number and issue date
        // when a number was typed, otherwise empty. An issue date without a number is therefore
        // dropped.
        List<XiaoshouNumBean> saleNoList = new ArrayList<>();
        if (!TextUtils.isEmpty(etSaleNo.getText().toString().trim())) {
            saleNoList.add(new XiaoshouNumBean(stored.getHouseName(), etSaleNo.getText().toString().trim(), tvFazhengTime.getText().toString()));
        }
        stored.setXiaoshouzhenghaoList(saleNoList);
        stored.setXiaoshouzhuangtaiId(basicsBean.getXiaoshouzhuangtaiId());
        stored.setXiaoshouzhuangtai(basicsBean.getXiaoshouzhuangtai());
        stored.setSuoshukaifashang(etKaifashang.getText().toString().trim());
        stored.setJianzhuArea(etJianzhuArea.getText().toString().trim());
        // 只有新发布且填了名称的草稿才算“未完成”，下次发布时提示继续。
        stored.setIsompiler(TextUtils.isEmpty(stored.getSerial_number_quarters()) && !TextUtils.isEmpty(stored.getHouseName()));
        SharedPreUtils.getInstance(this).saveHouseNew(new Gson().toJson(stored));
        // The merged copy becomes the working bean, so later picks and the next save start from
        // what was stored.
        basicsBean = stored;
    }

    @OnClick({R.id.ll_region, R.id.ll_latlng, R.id.ll_wuyeleixing, R.id.ll_lable, R.id.ll_fazheng_time, R.id.ll_status, R.id.ll_cancle, R.id.ll_next})
    public void onViewClicked(View view) {
        // The keyboard is closed first so it does not stay open over a picker or the next screen.
        if (getCurrentFocus() != null) {
            Utils.closeSoftInput(this, getCurrentFocus());
        }
        switch (view.getId()) {
            case R.id.ll_region:
                // The list is handed over on each tap, so options that arrived after onCreate are
                // used.
                if (regionList.size() > 0) {
                    regionPicker.setPicker(regionList);
                    regionPicker.show();
                } else {
                    ToastUtils.show("没有可选区域");
                }
                break;
            case R.id.ll_latlng:
                // The map screen gets the city, a search text made of the district plus the typed
                // address, and the current coordinates, which are 0 when none were picked.
                if (TextUtils.isEmpty(basicsBean.getArea())) {
                    ToastUtils.show("请先选择所在区域");
                    return;
                }
                startActivityForResult(new Intent(this, CheckedMapLatlngActivity.class)
                        .putExtra("city", basicsBean.getCity())
                        .putExtra("area", basicsBean.getArea() + etAddress.getText().toString().trim())
                        .putExtra("lng", basicsBean.getLog())
                        .putExtra("lat", basicsBean.getLat()), REQUEST_LATLNG);
                break;
            case R.id.ll_wuyeleixing:
                if (wuyeleixingList.size() > 0) {
                    wuyeleixingPicker.setPicker(wuyeleixingList);
                    wuyeleixingPicker.show();
                } else {
                    ToastUtils.show("没有可选物业类型");
                }
                break;
            case R.id.ll_lable:
                // A copy is sent so the label screen cannot change the draft's list unless
                // RESULT_OK brings a list back. The cast selects the Serializable putExtra
                // overload, which ArrayList satisfies.
                startActivityForResult(new Intent(this, CheckedHouseLableActivity.class)
                        .putExtra("lable", (Serializable) (basicsBean.getLable() == null ? new ArrayList<String>() : new ArrayList<>(basicsBean.getLable()))), REQUEST_LABLE);
                break;
            case R.id.ll_fazheng_time:
                fazhengPicker.show();
                break;
            case R.id.ll_status:
                if (statusList.size() > 0) {
                    statusPicker.setPicker(statusList);
                    statusPicker.show();
                } else {
                    ToastUtils.show("没有可选销售状态");
                }
                break;
            case R.id.ll_cancle:
                // Cancel keeps the work as a draft rather than discarding it.
                saveDraft();
                finish();
                break;
            case R.id.ll_next:
                next();
                break;
        }
    }

    /**
     * 必填项依次检查，只提示第一项缺的；齐了就存草稿进入上传图片。
     */
    private void next() {
        if (TextUtils.isEmpty(etHouseName.getText().toString().trim())) {
            ToastUtils.show("请输入楼盘名称");
            return;
        }
        if (TextUtils.isEmpty(basicsBean.getArea())) {
            ToastUtils.show("请选择所在区域");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            ToastUtils.show("请输入楼盘地址");
            return;
        }
        // Same positivity test as showLatlng, so a coordinate of 0 counts as not picked.
        if (!(basicsBean.getLog() > 0 && basicsBean.getLat() > 0)) {
            ToastUtils.show("请选择楼盘坐标");
            return;
        }
        if (TextUtils.isEmpty(basicsBean.getWuyeleixinId())) {
            ToastUtils.show("请选择物业类型");
            return;
        }
        if (TextUtils.isEmpty(etUnitPrice.getText().toString().trim())) {
            ToastUtils.show("请输入均价");
            return;
        }
        if (TextUtils.isEmpty(basicsBean.getXiaoshouzhuangtaiId())) {
            ToastUtils.show("请选择销售状态");
            return;
        }
        // Total price, labels, permit, developer and floor area are optional and not checked. The
        // draft is saved before leaving so storage is current when step two opens.
        saveDraft();
        startActivityForResult(new Intent(this, PushNewHouseActivity2.class).putExtra("off_the_shelf", offTheShelf), REQUEST_NEXT);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the draft untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Missing extras fall back to 0, which showLatlng and next() treat as no coordinate.
        if (requestCode == REQUEST_LATLNG && data != null) {
            basicsBean.setLog(data.getDoubleExtra("lng", 0));
            basicsBean.setLat(data.getDoubleExtra("lat", 0));
            showLatlng();
        } else if (requestCode == REQUEST_LABLE && data != null) {
            // The returned list replaces the old one outright rather than being merged.
            basicsBean.setLable((List<String>) data.getSerializableExtra("lable"));
            showLable();
        } else if (requestCode == REQUEST_NEXT) {
            // 第二步已发布并清空了草稿。
            isPush = true;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back saves the same way cancel and the toolbar arrow do.
        saveDraft();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 去选坐标、标签或切到后台时保存；关闭本页（含发布后由第二步关闭）时不再写。
        if (!isPush && !isFinishing()) {
            saveDraft();
        }
    }

    @Override
    public void showLoadingDialog(String tag) {
        // The tag is ignored; the base class's single progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        closeProgressDialog();
    }
}
