/*
 * Shows one store's statistics for a date range and links to its group and broker lists. onCreate
 * reads the store_serial_number and name extras, builds the toolbar, range tabs and date picker,
 * and sets both range ends to today. It then fires two requests: getMendianData fills the
 * statistic TextViews for the range in startTimeStr and endTimeStr, and getMendianJjr puts the
 * broker count into tvJjrgs. Those two strings are the shared state: a tab, the reset button or a
 * confirmed custom range rewrites them and then calls getMendianData again. The custom range comes
 * from one TimePickerView whose callback writes into whichever field selectTv names.
 */
package veldetor.agent.room.personal.ui.activity.data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class MendianDataActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.tv_xzesf)
    TextView tvXzesf;
    @BindView(R.id.tv_xzxf)
    TextView tvXzxf;
    @BindView(R.id.tv_xzzf)
    TextView tvXzzf;
    @BindView(R.id.tv_xzesfgj)
    TextView tvXzesfgj;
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
    @BindView(R.id.tv_dkky)
    TextView tvDkky;
    @BindView(R.id.tv_fxcs)
    TextView tvFxcs;
    @BindView(R.id.tv_blls)
    TextView tvBlls;
    @BindView(R.id.tv_fks)
    TextView tvFks;
    @BindView(R.id.tv_mddh)
    TextView tvMddh;
    @BindView(R.id.tv_jjrgs)
    TextView tvJjrgs;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_conmfirm)
    TextView tvConmfirm;
    @BindView(R.id.ll_riqi)
    LinearLayout llRiqi;
    @BindView(R.id.ll_placeholder)
    LinearLayout llPlaceholder;
    @BindView(R.id.ll_mendian_start)
    LinearLayout llMendianStart;
    @BindView(R.id.ll_jjr_start)
    LinearLayout llJjrStart;
    @BindView(R.id.tv_jjr_fzs)
    TextView tvJjrFzs;

    /**
     * Store id sent with both requests and forwarded, together with name, to the group and broker
     * list screens.
     */
    private String store_serial_number;
    private String name;
    /**
     * Source of the range boundary strings for today and for each preset tab.
     */
    TimeStatus timeUtils = new TimeStatus();

    /**
     * Current range sent to myMendianData; onCreate sets both to today before the first request.
     */
    private String startTimeStr = "";
    private String endTimeStr = "";
    /**
     * One picker serves both the start and end fields; selectTv decides which field a pick
     * updates.
     */
    private TimePickerView pickerViewHouse;
    /**
     * Stays 0 until a time field is tapped; 1 targets tvTime1, 2 targets tvTime2, and any other
     * value makes a pick change nothing.
     */
    private int selectTv = 0;//记录单击的是哪个view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_mendian_data);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        store_serial_number = getIntent().getStringExtra("store_serial_number");
        name = getIntent().getStringExtra("name");
        initToolbar();
        initTabLayout();
        initPickerView();

        // Both ends start at today, the same range the today tab sets, so the first fetch covers
        // the current day.
        startTimeStr = timeUtils.getToDay();
        endTimeStr = timeUtils.getToDay();
        getMendianData();
        getMendianJjr();
    }

    private void getMendianJjr() {
        // Only the size of the personnel list is used, shown as the broker count. Loading and
        // error handling match getMendianData, but this request runs only from onCreate.
        Api.getInstance().myMendianJjr(store_serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("门店初始化");//loading界面

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        tvJjrgs.setText(bean.getData().getPersonnel().size() + "");

                    } else {
                        StateUtils.codeAnalysis(MendianDataActivity.this, bean.getCode(), bean.getMsg());

                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    private void getMendianData() {
        // The range label changes before the request, so it shows the new range even if the
        // request then fails.
        tvTime.setText(startTimeStr + "至" + endTimeStr);

        // Each call opens the progress dialog on subscribe, and success or error closes it. On
        // code 0 each counter in the response is written as text into its TextView; a non-zero
        // code goes to StateUtils.codeAnalysis with the server message.
        Api.getInstance().myMendianData(startTimeStr, endTimeStr, store_serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("门店数据");//loading界面

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        MyDataBean.DataBean dataBean = bean.getData();
                        tvXzesf.setText(dataBean.getXinzengluru_num() + "");
                        tvXzxf.setText(dataBean.getXinfang_xinzengluru_num() + "");
                        tvXzzf.setText(dataBean.getXinzengluru_num_zufang() + "");
                        tvXzesfgj.setText(dataBean.getXinzengweihu_num() + "");
                        tvXzzfgj.setText(dataBean.getXinzengweihu_num_zufang() + "");
                        tvXzky.setText(dataBean.getCustomer_num() + "");
                        tvXzkygj.setText(dataBean.getGenjin_customer_num() + "");
                        // getDaikan_num_group and getYuekan_num_group each carry three values,
                        // getXinfang, getErshoufang and getZufang, which go into three TextViews
                        // apiece.
                        tvXfDkcs.setText(dataBean.getDaikan_num_group().getXinfang() + "");
                        tvEsfDkcs.setText(dataBean.getDaikan_num_group().getErshoufang() + "");
                        tvZfDkcs.setText(dataBean.getDaikan_num_group().getZufang() + "");
                        tvXfYykfcs.setText(dataBean.getYuekan_num_group().getXinfang() + "");
                        tvEsfYykfcs.setText(dataBean.getYuekan_num_group().getErshoufang() + "");
                        tvZfYykfcs.setText(dataBean.getYuekan_num_group().getZufang() + "");
                        tvDkky.setText(dataBean.getKeyuan_num() + "");
                        tvFxcs.setText(dataBean.getFenxiang_num() + "");
                        tvBlls.setText(dataBean.getLiulan_num() + "");
                        tvFks.setText(dataBean.getFangke_num() + "");
                        tvMddh.setText(dataBean.getStore_phone_num() + "");
                        tvJjrFzs.setText(bean.getData().getGroup_num() + "");

                    } else {
                        StateUtils.codeAnalysis(MendianDataActivity.this, bean.getCode(), bean.getMsg());

                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });

    }

    private void initPickerView() {
        //时间选择器
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from two years before today to two years after. The start is
        // today minus two years, and the end takes the start's year plus four. For example, with
        // current year Y the start is Y-2 and the end is (Y-2)+4 = Y+2, both on today's month and
        // day.
        startDate.set(startDate.get(Calendar.YEAR) - 2, startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR) + 4, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        Calendar selectedDate = Calendar.getInstance();
        StringBuilder dateTime = new StringBuilder();
        pickerViewHouse = new TimePickerBuilder(this,
                (date, v) -> {//选中事件回调
                    // The builder is reused across picks, so it is emptied before each new date is
                    // written.
                    dateTime.delete(0, dateTime.length());

                    // java.util.Date counts years from 1900 and months from 0, hence the +1900 and
                    // +1. The result is year-month-day without zero padding, followed by two
                    // spaces. This exact text later becomes the range string sent to the server.
                    dateTime
                            .append(date.getYear() + 1900).append("-") // 年
                            .append((date.getMonth() + 1)).append("-") //月
                            .append((date.getDate())).append("  "); //日期
                    // A pick lands in the field tapped last; the range is not applied until the
                    // confirm button is pressed.
                    if (selectTv == 1) {
                        tvTime1.setText(dateTime);
                    }
                    if (selectTv == 2) {
                        tvTime2.setText(dateTime);

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setOutSideCancelable(true)//点击外部dismiss
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setCancelColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false)//是否显示为对话框样式
                .build();
    }


    private void initToolbar() {
        initToolbarNav(toolbar);
        // The title is the store name followed by a fixed suffix; a missing name extra shows as
        // "null".
        toolbarTitle.setText(name + "的数据");

    }

    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("今日"));
        tablayout.addTab(tablayout.newTab().setText("本周"));
        tablayout.addTab(tablayout.newTab().setText("本月"));
        tablayout.addTab(tablayout.newTab().setText("上周"));
        tablayout.addTab(tablayout.newTab().setText("上月"));
        // Selecting a tab hides the custom-range panel, maps the tab's label to a preset range
        // from timeUtils and refetches. The switch matches on label text, so the case strings must
        // stay identical to those passed to setText above. A label matching no case leaves the
        // range unchanged but still refetches.
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (llSelectTime.getVisibility() == View.VISIBLE) {
                    llSelectTime.setVisibility(View.GONE);
                }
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
                getMendianData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            // Tapping the already selected tab does nothing, so it does not refresh the same
            // range.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showLoadingDialog(String msg) {

        // The message is ignored; only the shared progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {

        // Only closes the dialog; the message, error text included, is never displayed here.
        closeProgressDialog();
        msg.length();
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

    @OnClick({R.id.tv_replace, R.id.tv_conmfirm, R.id.tv_time1, R.id.tv_time2, R.id.ll_mendian_start, R.id.ll_jjr_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset: returns the range to today, refetches and closes the panel.
            case R.id.tv_replace:
                startTimeStr = timeUtils.getToDay();
                endTimeStr = timeUtils.getToDay();
                getMendianData();
                llSelectTime.setVisibility(View.GONE);

                break;
            case R.id.tv_conmfirm:
                // Both fields must hold a picked date, meaning neither is empty nor still showing
                // its prompt text. Their text is then used as is for the range.
                if (!tvTime1.getText().toString().equals("请选择开始时间") && !TextUtils.isEmpty(tvTime1.getText().toString()) && !tvTime2.getText().toString().equals("请选择结束时间") && !TextUtils.isEmpty(tvTime2.getText().toString())) {
                    startTimeStr = tvTime1.getText().toString();
                    endTimeStr = tvTime2.getText().toString();
                    getMendianData();
                    llSelectTime.setVisibility(View.GONE);

                } else {
                    // Otherwise the panel stays open and a toast asks for a time.
                    ToastUtils.show("请选择时间");
                }
                break;
            case R.id.tv_time1:
                // Records the target field before showing the shared picker, so the callback knows
                // where to write.
                selectTv = 1;
                pickerViewHouse.show();
                break;
            case R.id.tv_time2:
                selectTv = 2;
                pickerViewHouse.show();
                break;
            case R.id.ll_mendian_start:
                // Both list screens receive the same store id and name extras.
                startActivity(new Intent(MendianDataActivity.this, MendianGroupListActivity.class).putExtra("store_serial_number", store_serial_number).putExtra("name", name));
                break;
            case R.id.ll_jjr_start:
                startActivity(new Intent(MendianDataActivity.this, MendianJingjirenListActivity.class).putExtra("store_serial_number", store_serial_number).putExtra("name", name));
                break;
        }
    }
}
