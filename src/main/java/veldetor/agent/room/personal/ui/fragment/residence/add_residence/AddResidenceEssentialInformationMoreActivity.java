/*
 * Collects the office listing's second step: ten EditTexts, a label picker fed by a server
 * request, a five-column grid of toggleable facilities, and a description list filled by a child
 * activity. In edit mode it first restores all of these from JSON cached in SharedPreUtils. State
 * lives in three lists (lable, facilityList, fwjsMessage) that the click handlers and
 * onActivityResult change. next() reads all three, checks the title and price, and forwards them
 * together with the incoming extras.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.adapter.RentHouseFacilityAdapter;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseFacilityBean;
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
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 写字楼发布 step 2, the offer: title, daily rent, free days, payment, seats, division, decoration,
 * property fee and rating, company registration, the tags (picked one at a time from the office
 * tags of getResidenceSelectCategory; picking a chosen one drops it), the facilities (the twelve the
 * details screen shows) and the five texts written in ResidenceMessageActivity. It passes step 1's
 * extras on to PushResidenceHouseActivity3 with its own.
 */
public class AddResidenceEssentialInformationMoreActivity extends BaseActivity {
    /**
     * Request code for ResidenceMessageActivity; onActivityResult accepts a result only under this
     * code.
     */
    public static final int CODE_MESSAGE = 101;
    /**
     * Parallel to FACILITY_ICONS: entry i is drawn with icon i. The loop indexes both arrays by
     * FACILITIES.length, so the two must keep the same length (twelve each).
     */
    private static final String[] FACILITIES = {"宽带", "有线电视", "水", "电", "电话", "中央空调", "集中供暖", "办公家具", "免费车位", "员工餐厅", "安全监控", "电梯"};
    private static final int[] FACILITY_ICONS = {R.drawable.selector_rent_kd, R.drawable.selector_rent_dianshi, R.drawable.selector_rent_shui,
            R.drawable.selector_rent_dian, R.drawable.selector_rent_dianhua, R.drawable.selector_rent_kongtiao, R.drawable.selector_rent_gongnuan,
            R.drawable.selector_rent_jiaju, R.drawable.selector_rent_chewei, R.drawable.selector_rent_yoncan, R.drawable.selector_rent_jiankong,
            R.drawable.selector_rent_dianti};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_free_days)
    EditText etFreeDays;
    @BindView(R.id.et_fangshi)
    EditText etFangshi;
    @BindView(R.id.et_station_number)
    EditText etStationNumber;
    @BindView(R.id.et_division)
    EditText etDivision;
    @BindView(R.id.et_renovation)
    EditText etRenovation;
    @BindView(R.id.et_property_money)
    EditText etPropertyMoney;
    @BindView(R.id.et_property_rating)
    EditText etPropertyRating;
    @BindView(R.id.et_register_company)
    EditText etRegisterCompany;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.rv_facility)
    RecyclerView rvFacility;
    @BindView(R.id.tv_fwjs)
    TextView tvFwjs;

    /**
     * Chosen label names in pick order; the same list is shown joined by 、 and sent on as an
     * extra.
     */
    private final ArrayList<String> lable = new ArrayList<>();
    /**
     * Not final, because onActivityResult replaces it with the returned list.
     */
    private ArrayList<String> fwjsMessage = new ArrayList<>();
    private final List<RentHouseFacilityBean> facilityList = new ArrayList<>();
    private RentHouseFacilityAdapter facilityAdapter;
    /**
     * Null until getTags succeeds; the label row refuses to open a picker until then.
     */
    private List<ResidenceSelectCategoryItem> tags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_add_residence_more);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        // The same extra also decides below whether the form is prefilled; if it is absent the
        // value is false and the screen starts blank.
        toolbarTitle.setText(getIntent().getBooleanExtra("type_details", false) ? "编辑房源" : "发布房源");
        // Must come before showEditData, which marks items of facilityList and refreshes
        // facilityAdapter. In the other order the list would be empty and the adapter null.
        initFacilityRecycle();
        if (getIntent().getBooleanExtra("type_details", false)) {
            showEditData();
        }
        // Runs in edit mode too, as the label choices come only from the server.
        getTags();
    }

    private void initFacilityRecycle() {
        for (int i = 0; i < FACILITIES.length; i++) {
            facilityList.add(new RentHouseFacilityBean(FACILITIES[i], getResources().getDrawable(FACILITY_ICONS[i]), -1, FACILITIES[i]));
        }
        // Five columns, so the twelve facilities lay out as rows of 5, 5 and 2.
        rvFacility.setLayoutManager(new GridLayoutManager(this, 5));
        facilityAdapter = new RentHouseFacilityAdapter(R.layout.item_recycle_facility, facilityList);
        rvFacility.setAdapter(facilityAdapter);
        facilityAdapter.setOnItemClickListener((adapter, view, position) -> {
            RentHouseFacilityBean item = facilityList.get(position);
            // Toggles between -1 and 1; next() treats any value other than -1 as picked.
            item.setIsSelector(item.getIsSelector() == -1 ? 1 : -1);
            facilityAdapter.notifyItemChanged(position);
        });
    }

    /**
     * Fills the form from the edit data the details screen stored.
     */
    private void showEditData() {
        UpdateResidenceResponse response = new Gson().fromJson(SharedPreUtils.getInstance(this).getString("residence_details", null), UpdateResidenceResponse.class);
        // With no stored JSON Gson yields null, and the form stays as for a new listing.
        if (response == null || response.getData() == null) {
            return;
        }
        UpdateResidenceResponse.DataBean.DataOfficeBean office = response.getData().getData_office();
        etTitle.setText(office.getHouse_title());
        etPrice.setText(office.getRent_daily());
        etFreeDays.setText(office.getFree_days());
        etFangshi.setText(office.getPayment_type());
        etStationNumber.setText(office.getSeat_number());
        etDivision.setText(office.getSegmentation());
        etRenovation.setText(office.getDecoration());
        etPropertyMoney.setText(office.getService_charge());
        etPropertyRating.setText(office.getService_level());
        etRegisterCompany.setText(office.getEnrollment());
        // Saved tags are appended, so lable starts from the saved set and later picks toggle
        // against it.
        if (office.getTags() != null) {
            lable.addAll(office.getTags());
        }
        tvLable.setText(TextUtils.join("、", lable));
        if (office.getFacilities() != null) {
            for (RentHouseFacilityBean item : facilityList) {
                // Matches by display title: a facility is picked exactly when its title is in the
                // saved list, and every other one is reset to -1.
                item.setIsSelector(office.getFacilities().contains(item.getTitle()) ? 1 : -1);
            }
            facilityAdapter.notifyDataSetChanged();
        }
        // Added in the getter order highlight, supporting_around, office_superiority,
        // service_introduction, parking_desc. This matches the field order of
        // ResidenceMessageActivity, so each text refills its own box there.
        fwjsMessage.add(office.getHighlight());
        fwjsMessage.add(office.getSupporting_around());
        fwjsMessage.add(office.getOffice_superiority());
        fwjsMessage.add(office.getService_introduction());
        fwjsMessage.add(office.getParking_desc());
        tvFwjs.setText("已填写");
    }

    private void getTags() {
        Api.getInstance().getResidenceSelectCategory()
                .compose(RxScheduler.<ResidenceSelectCategoryResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only code 0 with data counts as success; any other code goes to
                    // StateUtils.codeAnalysis with the server message.
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        tags = bean.getData().getOffice_tags();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(e)));
    }

    @OnClick({R.id.ll_lable, R.id.ll_fwjs, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lable:
                // Covers a request still pending, one that failed, and one that returned no office
                // tags.
                if (tags == null || tags.isEmpty()) {
                    ToastUtils.show("选项加载中，请稍后");
                    return;
                }
                // A fresh dialog is built for each click and is dismissed from inside the item
                // callback.
                Dialog dialog = new Dialog(this);
                ResidenceSelectCategoryLayout layout = new ResidenceSelectCategoryLayout(this, false);
                layout.setData(tags);
                layout.setItemCall(new ResidenceSelectCategoryLayout.ItemCall() {
                    @Override
                    public void onItem(ResidenceSelectCategoryItem item) {
                        if (item != null) {
                            // remove returns true only if the name was already chosen, so one tap
                            // toggles. With lable [A], tapping B gives [A, B], shown as A、B;
                            // tapping A then gives [B].
                            if (!lable.remove(item.getName())) {
                                lable.add(item.getName());
                            }
                            tvLable.setText(TextUtils.join("、", lable));
                        }
                        // Dismissed whatever was tapped, including a null item, so each opening
                        // yields at most one change.
                        dialog.dismiss();
                    }

                    @Override
                    public void onItemTwo(ResidenceSelectCategoryItem itemOne, ResidenceSelectCategoryItem itemTwo) {
                    }
                });
                dialog.setContentView(layout);
                dialog.show();
                break;
            case R.id.ll_fwjs:
                // Passes the current texts so they can be edited: an empty list for a new listing,
                // or the five restored ones in edit mode.
                startActivityForResult(new Intent(this, ResidenceMessageActivity.class)
                        .putStringArrayListExtra(ResidenceMessageActivity.FWJS_MESSAGE, fwjsMessage), CODE_MESSAGE);
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    /**
     * The rules of step 2; the first one broken is toasted. Otherwise the photo step opens with
     * step 1's extras and these.
     */
    private void next() {
        String message = null;
        // Only title and daily rent are required. text() trims, so a field holding only spaces
        // counts as empty.
        if (TextUtils.isEmpty(text(etTitle))) {
            message = "请输入房源标题";
        } else if (TextUtils.isEmpty(text(etPrice))) {
            message = "请输入日租金";
        }
        if (message != null) {
            ToastUtils.show(message);
            return;
        }
        // Values of the picked facilities, in grid order.
        ArrayList<String> labaleFacility = new ArrayList<>();
        for (RentHouseFacilityBean item : facilityList) {
            if (item.getIsSelector() != -1) {
                labaleFacility.add(item.getValue());
            }
        }
        // putExtras copies every extra from the incoming intent first; the puts that follow
        // replace any step-1 extra with the same key.
        startActivity(new Intent(this, PushResidenceHouseActivity3.class)
                .putExtras(getIntent())
                .putExtra("titile", text(etTitle))
                .putExtra("price", text(etPrice))
                .putExtra("payment_method_tv", text(etFreeDays))
                .putExtra("fangshi", text(etFangshi))
                .putExtra("station_number", text(etStationNumber))
                .putExtra("is_division", text(etDivision))
                .putExtra("renovation", text(etRenovation))
                .putExtra("property_money", text(etPropertyMoney))
                .putExtra("property_rating", text(etPropertyRating))
                .putExtra("register_company", text(etRegisterCompany))
                .putStringArrayListExtra("lable", lable)
                .putStringArrayListExtra("labaleFacility", labaleFacility)
                .putStringArrayListExtra("fwjsMessage", fwjsMessage));
    }

    private static String text(EditText editText) {
        // Trimmed text; an empty field gives an empty string.
        return editText.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled message screen returns no RESULT_OK, so the previous texts stay.
        if (requestCode == CODE_MESSAGE && resultCode == Activity.RESULT_OK && data != null) {
            fwjsMessage = data.getStringArrayListExtra(ResidenceMessageActivity.FWJS_MESSAGE);
            tvFwjs.setText("已填写");
        }
    }

    @Override
    public void showLoadingDialog(String tag) {
        // The tag is ignored; both overrides use the base activity's progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        closeProgressDialog();
    }
}
