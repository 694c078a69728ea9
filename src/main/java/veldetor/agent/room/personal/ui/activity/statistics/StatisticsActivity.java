/*
 * Reduces everything on this screen to a start and end date string handed to the embedded
 * StatisticsListFragment. onCreate binds views and parses the stored user. It then sets up the
 * toolbar, the five preset tabs and the date picker, and ends with a today-to-today load. Tab
 * selection and the custom-range confirm button both write the shared startTimeStr/endTimeStr
 * fields before calling loadStores. The picker callback writes into tvTime1 or tvTime2, whichever
 * selectTv names. personnel_serial_number is passed unchanged as the third argument of every
 * loadStores call.
 */
package veldetor.agent.room.personal.ui.activity.statistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.statistics.ui.StatisticsListFragment;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.TimeStatus;

import java.util.Calendar;

/**
 * Date-range statistics screen. The range comes from a preset tab or from a custom start/end
 * chosen in the picker, and each change is passed to the embedded list fragment through
 * loadStores.
 */
public class StatisticsActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    /**
     * Looked up by id in init rather than bound; every range change in this class ends in a call
     * on it.
     */
    private StatisticsListFragment statisticsListFragment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * One picker shared by both custom-range fields, built once in initPickerView.
     */
    private TimePickerView pickerViewHouse;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.tv_conmfirm)
    TextView tvConmfirm;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    /**
     * Target of the next picker result: 1 writes tvTime1, 2 writes tvTime2, and the initial 0
     * writes neither.
     */
    private int selectTv = 0;
    private String typeNumber;
    private TimeStatus timeUtils = new TimeStatus();
    /**
     * Current range; both fields start empty and are set to today in init before the first load.
     */
    private String startTimeStr = "";
    private String endTimeStr = "";
    @BindView(R.id.jingjiren)
    TextView jingjiren;
    private UserBean userBean;
    private boolean isCheck;
    private String personnel_serial_number;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_statistics);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Must run before the init calls below, which all read bound view fields.
        ButterKnife.bind(this);
        // The stored user is kept as a JSON string and parsed into userBean here.
        userBean = new Gson().fromJson(SharedPreUtils.getInstance(this).getUser(), UserBean.class);
        initToolbar();
        initTabLayout();
        initPickerView();
        init();
    }

    private void init() {
        startTimeStr = timeUtils.getToDay();
        endTimeStr = timeUtils.getToDay();
        tvTime.setText(startTimeStr);
        statisticsListFragment = (StatisticsListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.statistics_list_fragment);
        // The fragment's click flag is true when StringUtil.isEmpty reports typeNumber empty,
        // false otherwise.
        if (StringUtil.isEmpty(typeNumber)){
            statisticsListFragment.setClcik(true);
        }else {
            statisticsListFragment.setClcik(false);
        }
        if (statisticsListFragment != null) {
            // The first load covers only today: start and end are the same day string, and tvTime
            // shows just that one string.
            statisticsListFragment.loadStores(startTimeStr, endTimeStr,personnel_serial_number);
        }
    }


    /**
     * Tapping the date row toggles the custom-range panel between visible and gone.
     */
    @OnClick(R.id.ll_riqi)
    public void onViewClicked() {
        if (llSelectTime.getVisibility() == View.GONE) {
            llSelectTime.setVisibility(View.VISIBLE);
        } else {
            llSelectTime.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.tv_conmfirm, R.id.tv_time1, R.id.tv_time2, R.id.tv_replace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_conmfirm:
                // Both fields must hold a picked date, neither empty nor still showing their
                // placeholder prompt. Otherwise a toast asks for a time and the current range is
                // left unchanged.
                if (tvTime1.getText().toString().equals("请选择开始时间") || TextUtils.isEmpty(tvTime1.getText().toString())
                        || tvTime2.getText().toString().equals("请选择结束时间") || TextUtils.isEmpty(tvTime2.getText().toString())) {
                    ToastUtils.show("请选择时间");
                } else {
                    // The picker's text is used as is, including the two trailing spaces the
                    // picker appends.
                    startTimeStr = tvTime1.getText().toString();
                    endTimeStr = tvTime2.getText().toString();
                    llSelectTime.setVisibility(View.GONE);
                    statisticsListFragment.loadStores(startTimeStr, endTimeStr,personnel_serial_number);
                }
                break;
            case R.id.tv_replace:
                // Resets the range to today and hides the panel; no load is issued here and tvTime
                // keeps its text.
                startTimeStr = timeUtils.getToDay();
                endTimeStr = timeUtils.getToDay();
                llSelectTime.setVisibility(View.GONE);
                break;
            case R.id.tv_time1:
                // selectTv is recorded before the picker opens because the picker callback reads
                // it to choose the field.
                selectTv = 1;
                pickerViewHouse.show();
                break;
            case R.id.tv_time2:
                selectTv = 2;
                pickerViewHouse.show();
                break;
        }
    }

    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("今日"));
        tablayout.addTab(tablayout.newTab().setText("本周"));
        tablayout.addTab(tablayout.newTab().setText("本月"));
        tablayout.addTab(tablayout.newTab().setText("上周"));
        tablayout.addTab(tablayout.newTab().setText("上月"));
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A preset replaces any custom range, so an open custom panel is hidden first.
                if (llSelectTime.getVisibility() == View.VISIBLE) {
                    llSelectTime.setVisibility(View.GONE);
                }
                // The label text is mapped to a position first. A label outside the five leaves
                // -1, so no range case below matches, the previous range stays, and it is still
                // reloaded.
                int position = -1;
                switch (tab.getText().toString()) {
                    case "今日":
                        position = 0;
                        break;
                    case "本周":
                        position = 1;
                        break;
                    case "本月":
                        position = 2;
                        break;
                    case "上周":
                        position = 3;
                        break;
                    case "上月":
                        position = 4;
                        break;

                }
                // Example: the third tab (本月) gives start = first day of this month and end =
                // today, and tvTime shows both joined by 至.
                switch (position) {
                    case 0:
                        startTimeStr = timeUtils.getToDay();
                        endTimeStr = timeUtils.getToDay();
                        tvTime.setText(startTimeStr);
                        break;
                    case 1:
                        startTimeStr = timeUtils.getToWeekFirst();
                        endTimeStr = timeUtils.getToDay();
                        tvTime.setText(startTimeStr + "至" + endTimeStr);
                        break;
                    case 2:
                        startTimeStr = timeUtils.getToMonthFirst();
                        endTimeStr = timeUtils.getToDay();
                        tvTime.setText(startTimeStr + "至" + endTimeStr);
                        break;
                    case 3:
                        startTimeStr = timeUtils.getLastWekkFirst();
                        endTimeStr = timeUtils.getLastWekkLast();
                        tvTime.setText(startTimeStr + "至" + endTimeStr);
                        break;
                    case 4:
                        startTimeStr = timeUtils.getLastMonthFirst();
                        endTimeStr = timeUtils.getLastMonthLast();
                        tvTime.setText(startTimeStr + "至" + endTimeStr);
                        break;
                }

                // Every selection reloads, even when the range is the same as before.
                statisticsListFragment.loadStores(startTimeStr, endTimeStr,personnel_serial_number);

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }


    private void initPickerView() {
        Calendar startDate = Calendar.getInstance();
        // Picker bounds keep today's month and day. The end year is taken from the already-shifted
        // startDate, so with current year Y, start is Y-2 and end is (Y-2)+4 = Y+2.
        startDate.set(startDate.get(Calendar.YEAR) - 2, startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR) + 4, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        Calendar selectDate = Calendar.getInstance();
        StringBuilder timeBuilder = new StringBuilder();
        // Only year, month and day columns are enabled, with hour, minute and second off. The
        // callback reuses one StringBuilder, clearing it before each format.
        pickerViewHouse = new TimePickerBuilder(this, (date, view) -> {
            timeBuilder.delete(0, timeBuilder.length());
            // java.util.Date stores the year minus 1900 and a 0-based month, so both are shifted
            // back. There is no zero padding: month index 2 and day 5 give "3-5".
            timeBuilder.append((date.getYear() + 1900) + "-" +
                    (date.getMonth() + 1) + "-" +
                    date.getDate() + "  ");

            if (selectTv == 1) {
                tvTime1.setText(timeBuilder);
            }
            if (selectTv == 2) {
                tvTime2.setText(timeBuilder);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setCancelColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false).build();
    }


    /**
     * The message argument is not used; both dialog hooks delegate to BaseActivity's progress
     * dialog.
     */
    @Override
    public void showLoadingDialog(String message) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String message) {
        closeProgressDialog();
        message.length();
    }


    /**
     * initToolbarNav comes from BaseActivity; the title text is set after it.
     */
    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("数据统计");
    }
}
