/*
 * Shows one person's activity counts for a chosen date range and lets the user change that range.
 * onCreate reads the person's serial number from the Intent, builds the toolbar, the range tabs
 * and a date picker, then loads today's figures. The tabs, the custom-range panel and the reset
 * button all write the shared startTimeStr/endTimeStr pair and then call getMyData. getMyData
 * requests the figures and hands a successful result to showData. showData shows or hides groups
 * of rows by the user's module switches and then fills every count view.
 */
package veldetor.agent.room.personal.ui.activity.data;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.data.model.MyDataBean;
import veldetor.agent.room.personal.ui.activity.data.ui.WechatDouyinKuaishouDataActivity;
import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.TimeStatus;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class MyDataActivity extends BaseActivity {
    private static final String TAG = "MyDataActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_conmfirm)
    TextView tvConmfirm;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.tv_xzesf)
    TextView tvXzesf;
    @BindView(R.id.tv_xzesfgj)
    TextView tvXzesfgj;
    @BindView(R.id.tv_xzxf)
    TextView tvXzxf;
    @BindView(R.id.tv_xzzf)
    TextView tvXzzf;
    @BindView(R.id.tv_xzzfgj)
    TextView tvXzzfgj;
    @BindView(R.id.tv_xzky)
    TextView tvXzky;
    @BindView(R.id.tv_xzkygj)
    TextView tvXzkygj;
    @BindView(R.id.tv_xf_dkcs)
    TextView tvXfDkcs;
    @BindView(R.id.tv_esf_dkcs)
    TextView tvEsfDkcs;
    @BindView(R.id.tv_zf_dkcs)
    TextView tvZfDkcs;
    @BindView(R.id.tv_xf_yykfcs)
    TextView tvXfYykfcs;
    @BindView(R.id.tv_esf_yykfcs)
    TextView tvEsfYykfcs;
    @BindView(R.id.tv_zf_yykfcs)
    TextView tvZfYykfcs;
    @BindView(R.id.tv_fxcs)
    TextView tvFxcs;
    @BindView(R.id.tv_blls)
    TextView tvBlls;
    @BindView(R.id.tv_fks)
    TextView tvFks;
    @BindView(R.id.create_reward)
    TextView createReward;
    @BindView(R.id.reward_mark_valid)
    TextView rewardMarkValid;
    @BindView(R.id.reward_mark_closed)
    TextView rewardMarkClosed;
    @BindView(R.id.reward_mark_settle)
    TextView rewardMarkSettle;
    @BindView(R.id.reward_tag_invalid)
    TextView rewardTagInvalid;
    @BindView(R.id.number_public_housing)
    TextView numberPublicHousing;
    @BindView(R.id.number_provide_customers)
    TextView numberProvideCustomers;
    @BindView(R.id.public_housing_mark_completed)
    TextView publicHousingMarkCompleted;
    @BindView(R.id.invalid_public_housing_mark)
    TextView invalidPublicHousingMark;
    @BindView(R.id.number_public_customers)
    TextView numberPublicCustomers;
    @BindView(R.id.number_houses_provided)
    TextView numberHousesProvided;
    @BindView(R.id.public_passenger_mark_completed)
    TextView publicPassengerMarkCompleted;
    @BindView(R.id.invalid_public_guest_mark)
    TextView invalidPublicGuestMark;
    @BindView(R.id.phone_number)
    TextView phoneNumbe;
    @BindView(R.id.tv_time)//时间段
            TextView tvTime;
    @BindView(R.id.tv_time1)//时间段1
            TextView tvTime1;
    @BindView(R.id.tv_time2)//时间段2
            TextView tvTime2;
    @BindView(R.id.tv_xzxzl)
    TextView xzxzl;
    @BindView(R.id.tv_xzxzlgj)
    TextView xzxzlgj;
    @BindView(R.id.layout_house_data)
    LinearLayout layoutHouseData;
    @BindView(R.id.layout_gfsj)
    LinearLayout layoutGfsj;
    @BindView(R.id.layout_office_building_data)
    LinearLayout layoutOfficeBuildingData;
    @BindView(R.id.layout_xzesf)
    FrameLayout layoutXzesf;
    @BindView(R.id.layout_xzesfgj)
    FrameLayout layoutXzesfgj;
    @BindView(R.id.layout_xzxf)
    FrameLayout layoutXzxf;
    @BindView(R.id.layout_xzzf)
    FrameLayout layoutXzzf;
    @BindView(R.id.layout_xzzfgj)
    LinearLayout layoutXzzfgj;
    @BindView(R.id.layout_dksj)
    LinearLayout layoutDksj;
    @BindView(R.id.layout_xf_dkcs)
    FrameLayout layoutXfDkcs;
    @BindView(R.id.layout_esf_dkcs)
    FrameLayout layoutEsfDkcs;
    @BindView(R.id.layout_zf_dkcs)
    FrameLayout layoutZfDkcs;
    @BindView(R.id.layout_xf_yykfcs)
    FrameLayout layoutXfYykfcs;
    @BindView(R.id.layout_esf_yykfcs)
    FrameLayout layoutEsfYykfcs;
    @BindView(R.id.layout_zf_yykfcs)
    FrameLayout layoutZfYykfcs;

    @BindView(R.id.ll_placeholder)
    LinearLayout llPlaceholder;
    /**
     * Read from the Intent extra of the same name in onCreate and sent with every data request; it
     * is also forwarded unchanged when the social-media data screen is opened.
     */
    private String personnel_serial_number;

    /**
     * Supplies the date strings for today and for the week and month ranges that the tabs and the
     * reset button use.
     */
    TimeStatus timeUtils = new TimeStatus();

    /**
     * Built once in initPickerView and shared by both custom-range fields; selectTv decides which
     * field a picked date goes to.
     */
    private TimePickerView pickerViewHouse;


    /**
     * The range sent by getMyData; each way of choosing a range sets both values before calling
     * it.
     */
    private String startTimeStr = "";
    private String endTimeStr = "";
    @BindView(R.id.ll_riqi)
    LinearLayout llRiqi;
    //1 时间1 2 时间2     0:default
    private int selectTv = 0;
    /**
     * Read from the "name" Intent extra and only passed on to the social-media data screen.
     */
    private String name;
    @BindView(R.id.ll_start_sysj)
    LinearLayout getLlStartSysj;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and ButterKnife is bound before any @BindView field is used;
        // initToolbar and the later init calls would otherwise touch null views.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_my_data);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        personnel_serial_number = getIntent().getStringExtra("personnel_serial_number");
        name = getIntent().getStringExtra("name");
        String type = getIntent().getStringExtra("type");

        // The social-media entry row is shown only when the caller sent type "home"; any other
        // value, or no extra, hides it.
        getLlStartSysj.setVisibility("home".equals(type) ? View.VISIBLE : View.GONE);


        initToolbar();
        initTabLayout();
        // The picker must exist before tv_time1 or tv_time2 can be tapped, because those clicks
        // call pickerViewHouse.show() directly.
        initPickerView();
        // The first load uses today as both start and end, the same range as the "今日" tab.
        startTimeStr = timeUtils.getToDay();
        endTimeStr = timeUtils.getToDay();
        getMyData();

    }

    @SuppressLint("CheckResult")
    private void getMyData() {
        // The range label is updated before the request is sent, so it shows the new range even if
        // the request then fails.
        tvTime.setText(startTimeStr + "至" + endTimeStr);
        Api.getInstance().myData(startTimeStr, endTimeStr, personnel_serial_number, "")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The message is ignored by this class's showLoadingDialog, which only
                        // opens the progress dialog.
                        showLoadingDialog("个人数据");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty message makes dismissLoadingDialog close the dialog without a
                    // toast.
                    dismissLoadingDialog("");
                    // Only code 0 counts as success; any other code is handed, with the server
                    // message, to StateUtils.codeAnalysis.
                    if (bean.getCode() == 0) {
                        showData(bean.getData());
                    } else {

                        StateUtils.codeAnalysis(MyDataActivity.this, bean.getCode(), bean.getMsg());
                    }

                }, e -> {
                    // On a network or parsing error the handled message is passed on, so a
                    // non-empty text is shown in a "请求失败" toast.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });


    }

    /**
     * Reads each module's display switch from the user object, sets the visibility of the
     * module-specific groups, then writes every count as text.
     */
    private void showData(MyDataBean.DataBean data) {
        // Each flag stays false unless a module with the matching value has display "on"; a
        // missing module therefore hides its rows.
        boolean esfOn = false;//是否开启二手房
        boolean xfOn = false;
        boolean zfOn = false;
        boolean gfOn = false;
        if (user.getModule_info() != null) {
            for (int i = 0; i < user.getModule_info().size(); i++) {
                GetUserInfoBean.DataBean.ModuleInfo moduleInfo = user.getModule_info().get(i);
                // If the same module value appears more than once, the last entry in the list
                // decides its flag.
                switch (moduleInfo.getValue()) {
                    case "ershoufang":
                        esfOn = TextUtils.equals(moduleInfo.getDisplay(), "on");
                        break;
                    case "xinfang":
                        xfOn = TextUtils.equals(moduleInfo.getDisplay(), "on");
                        break;
                    case "zufang":
                        zfOn = TextUtils.equals(moduleInfo.getDisplay(), "on");
                        break;
                    case "office_building":
                        gfOn = TextUtils.equals(moduleInfo.getDisplay(), "on");
                        break;
                }
            }
        }

        // The blocks below only hide rows, except the all-three-on block, which shows them again.
        // For example, with only "ershoufang" on, the house group and the ershoufang rows keep
        // their current visibility, while the xinfang and zufang rows are hidden.
        if (!esfOn && !xfOn && !zfOn) {
            layoutHouseData.setVisibility(View.GONE);
            layoutDksj.setVisibility(View.GONE);
        }
        if (!esfOn) {
            layoutXzesf.setVisibility(View.GONE);
            layoutXzesfgj.setVisibility(View.GONE);
            layoutEsfDkcs.setVisibility(View.GONE);
            layoutEsfYykfcs.setVisibility(View.GONE);
        }
        if (!zfOn) {
            layoutXzzf.setVisibility(View.GONE);
            layoutXzzfgj.setVisibility(View.GONE);
            layoutZfDkcs.setVisibility(View.GONE);
            layoutZfYykfcs.setVisibility(View.GONE);
        }
        if (!xfOn) {
            layoutXzxf.setVisibility(View.GONE);
            layoutXfDkcs.setVisibility(View.GONE);
            layoutXfYykfcs.setVisibility(View.GONE);
        }
        // Only when all three modules are on are the house rows set back to VISIBLE; with any mix
        // in between, each row keeps whatever visibility it already had.
        if (esfOn && xfOn && zfOn) {
            layoutHouseData.setVisibility(View.VISIBLE);
            layoutXzesfgj.setVisibility(View.VISIBLE);
            layoutXzzf.setVisibility(View.VISIBLE);
            layoutXzxf.setVisibility(View.VISIBLE);
            layoutXzzfgj.setVisibility(View.VISIBLE);
            layoutDksj.setVisibility(View.VISIBLE);
            layoutXfDkcs.setVisibility(View.VISIBLE);
            layoutXfYykfcs.setVisibility(View.VISIBLE);
            layoutZfDkcs.setVisibility(View.VISIBLE);
            layoutZfYykfcs.setVisibility(View.VISIBLE);
            layoutXzesf.setVisibility(View.VISIBLE);
            layoutEsfDkcs.setVisibility(View.VISIBLE);
            layoutEsfYykfcs.setVisibility(View.VISIBLE);
        }
        // The office-building group is set both ways on every call, so it always follows the
        // "office_building" switch.
        if (!gfOn) {
            layoutOfficeBuildingData.setVisibility(View.GONE);
        } else {
            layoutOfficeBuildingData.setVisibility(View.VISIBLE);
        }
        // This group shows when "ershoufang" or "zufang" is on, whatever the "xinfang" switch is.
        if (!esfOn && !zfOn) {
            layoutGfsj.setVisibility(View.GONE);
        } else {
            layoutGfsj.setVisibility(View.VISIBLE);
        }


        //房源数据房源新增录入
        tvXzesf.setText(data.getXinzengluru_num() + "");
        //房源数据房源新增维护
        tvXzesfgj.setText(data.getXinzengweihu_num() + "");
        //新房新增录入
        tvXzxf.setText(data.getXinfang_xinzengluru_num() + "");
        //租房新增录入
        tvXzzf.setText(data.getXinzengluru_num_zufang() + "");
        //租房新增维护
        tvXzzfgj.setText(data.getXinzengweihu_num_zufang() + "");
        //客源数据客源新增录入
        tvXzky.setText(data.getCustomer_num() + "");
        //客源数据客源新增维护
        tvXzkygj.setText(data.getGenjin_customer_num() + "");
        //带看数据带看次数新房
        tvXfDkcs.setText(data.getDaikan_num_group().getXinfang() + "");
        //带看数据带看次数二手房
        tvEsfDkcs.setText(data.getDaikan_num_group().getErshoufang() + "");

        // The viewing and appointment counts come from nested group objects, one field each for
        // xinfang, ershoufang and zufang.
        tvZfDkcs.setText(data.getDaikan_num_group().getZufang() + "");

        //预约看房次数新房
        tvXfYykfcs.setText(data.getYuekan_num_group().getXinfang() + "");
        //预约看房次数二手房
        tvEsfYykfcs.setText(data.getYuekan_num_group().getErshoufang() + "");
        //预约看房次数租房
        tvZfYykfcs.setText(data.getYuekan_num_group().getZufang() + "");


        // Each count is turned into text by appending an empty string.
        tvFxcs.setText(data.getFenxiang_num() + "");
        tvBlls.setText(data.getLiulan_num() + "");
        tvFks.setText(data.getFangke_num() + "");
        createReward.setText(data.getXuanshang_num() + "");
        rewardMarkValid.setText(data.getYouxiao_xuanshang_num() + "");
        rewardMarkClosed.setText(data.getChengjiao_xuanshang_num() + "");
        rewardMarkSettle.setText(data.getJiesuan_xuanshang_num() + "");
        rewardTagInvalid.setText(data.getWuxiao_xuanshang_num() + "");
        numberPublicHousing.setText(data.getGongfang_num() + "");
        numberProvideCustomers.setText(data.getTigong_gongfang_num() + "");
        publicHousingMarkCompleted.setText(data.getYouxiao_tigong_gongfang_num() + "");
        invalidPublicHousingMark.setText(data.getWuxiao_tigong_gongfang_num() + "");
        numberPublicCustomers.setText(data.getGongke_num() + "");
        numberHousesProvided.setText(data.getTigong_gongke_num() + "");
        publicPassengerMarkCompleted.setText(data.getYouxiao_tigong_gongke_num() + "");
        invalidPublicGuestMark.setText(data.getWuxiao_tigong_gongke_num() + "");
        phoneNumbe.setText(data.getDianhua_num() + "");
        //房源数据房源新增录入 写字楼
        xzxzl.setText(data.getXinzengluru_num_office_building() + "");
        //房源数据房源新增维护 写字楼
        xzxzlgj.setText(data.getXinzengweihu_num_office_building() + "");
    }

    /**
     * Builds a year-month-day picker that allows dates from two years before today to two years
     * after. Because endDate takes startDate's year plus four, a current year Y gives a range from
     * Y-2 to Y+2, with both ends on today's month and day.
     */
    private void initPickerView() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 2, startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR) + 4, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        final Calendar selectedDate = Calendar.getInstance();
        final StringBuilder builder = new StringBuilder();
        // Picked dates are written only into a field label; nothing is requested until the user
        // confirms.
        pickerViewHouse = new TimePickerBuilder(this, (date, v) -> {
            // The builder is shared by every pick, so it is emptied first; otherwise each new date
            // would be appended to the previous one.
            builder.delete(0, builder.length());//清空
            // Date.getYear() counts from 1900 and getMonth() starts at 0, which is why 1900 and 1
            // are added. Parts are not zero-padded and two spaces are added at the end, so 5 March
            // is written as "year-3-5  ". The confirm button later sends that exact text.
            builder.append(date.getYear() + 1900 + "-" + (date.getMonth() + 1) + "-"
                    + date.getDate() + "  ");
            // When selectTv is still 0 (no field tapped yet) the picked date is dropped.
            if (selectTv == 1) {
                tvTime1.setText(builder);
            }
            if (selectTv == 2) {
                tvTime2.setText(builder);
            }

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setCancelColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false)
                .build();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("我的数据");
    }

    /**
     * Adds five fixed-range tabs. Selecting one closes the custom-range panel, sets both range
     * ends from timeUtils and reloads.
     */
    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("今日"));
        tablayout.addTab(tablayout.newTab().setText("本周"));
        tablayout.addTab(tablayout.newTab().setText("本月"));
        tablayout.addTab(tablayout.newTab().setText("上周"));
        tablayout.addTab(tablayout.newTab().setText("上月"));
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (llSelectTime.getVisibility() == View.VISIBLE) {
                    llSelectTime.setVisibility(View.GONE);
                }
                // The tab is matched by its label, so these case strings must stay identical to
                // the labels added above; a label with no match keeps the previous range but still
                // reloads.
                switch (tab.getText().toString()) {
                    case "今日":
                        startTimeStr = timeUtils.getToDay();
                        endTimeStr = timeUtils.getToDay();
                        break;
                    case "本周":
                        startTimeStr = timeUtils.getToWeekFirst();
                        endTimeStr = timeUtils.getToWeekLast();
                        break;
                    case "本月":
                        startTimeStr = timeUtils.getToMonthFirst();
                        endTimeStr = timeUtils.getToMonthLast();
                        break;
                    case "上周":
                        startTimeStr = timeUtils.getLastWekkFirst();
                        endTimeStr = timeUtils.getLastWekkLast();
                        break;
                    case "上月":
                        startTimeStr = timeUtils.getLastMonthFirst();
                        endTimeStr = timeUtils.getLastMonthLast();
                        break;
                }
                getMyData();
                Log.e(TAG, "startTimeStr:" + startTimeStr);
                Log.e(TAG, "endTimeStr:" + endTimeStr);

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does nothing, so it does not reload the
            // data.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * The message argument is not used; only the progress dialog is opened.
     */
    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (msg.length() > 0)
            Toast.makeText(this, "请求失败" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 选择时间
     */
    @OnClick(R.id.ll_placeholder)
    public void onViewClicked() {
        // Tapping the placeholder shows or hides the custom-range panel; nothing is loaded here.
        if (llSelectTime.getVisibility() == View.GONE) {
            llSelectTime.setVisibility(View.VISIBLE);
        } else {
            llSelectTime.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for the social-media entry, the confirm and reset buttons and the two date
     * fields, chosen by view id.
     */
    @OnClick({R.id.ll_start_sysj, R.id.tv_conmfirm, R.id.tv_replace, R.id.tv_time1, R.id.tv_time2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_sysj:
                //打开社媒数据
                startActivity(new Intent(this, WechatDouyinKuaishouDataActivity.class)
                        .putExtra("personnel_serial_number", personnel_serial_number)
                        .putExtra("name", name));
                break;
            case R.id.tv_conmfirm:

                // Both labels must be non-empty and must differ from their prompt texts "请选择开始时间"
                // and "请选择结束时间". The labels are not checked against each other, so a start later
                // than the end is still sent.
                if (!tvTime1.getText().toString().equals("请选择开始时间") && !TextUtils.isEmpty(tvTime1.getText().toString())
                        && !tvTime2.getText().toString().equals("请选择结束时间") && !TextUtils.isEmpty(tvTime2.getText().toString())) {
                    startTimeStr = tvTime1.getText().toString();
                    endTimeStr = tvTime2.getText().toString();
                    getMyData();
                } else {
                    ToastUtils.show("请选择时间");
                    // The early return keeps the panel open so the user can finish choosing dates.
                    return;
                }
                llSelectTime.setVisibility(View.GONE);
                break;
            case R.id.tv_replace:
                // Resets to today's range and closes the panel, without clearing the labels
                // already shown in tv_time1 and tv_time2.
                startTimeStr = timeUtils.getToDay();
                endTimeStr = timeUtils.getToDay();
                getMyData();
                llSelectTime.setVisibility(View.GONE);
                break;
            case R.id.tv_time1:
                // selectTv must be set before the picker opens, because the picker callback reads
                // it to decide which label receives the date.
                selectTv = 1;
                pickerViewHouse.show();
                break;
            case R.id.tv_time2:
                selectTv = 2;
                pickerViewHouse.show();
                break;
        }
    }
}
