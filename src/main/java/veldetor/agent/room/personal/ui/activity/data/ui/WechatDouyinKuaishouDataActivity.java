/*
 * Shows one agent's three counts and lets the user switch platform and date range. onCreate reads
 * the agent's serial number and name from the intent, sets today as the range, builds both tab
 * bars, attaches the visitor-analysis fragment and makes the first request. The tab listeners only
 * change the shared fields platform, startTimeStr and endTimeStr and then call getData. getData
 * reads those fields to choose the API call. The two ranking rows pass platform on to MySIyuHouse.
 */
package veldetor.agent.room.personal.ui.activity.data.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.data.MySIyuHouse;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.TimeStatus;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The data centre of one agent ("personnel_serial_number", "name"): share, view and visitor counts
 * of the houses shared through WeChat, Kuaishou or Douyin for a preset range, the top-houses
 * rankings and, below, the short-video visitor analysis.
 */
public class WechatDouyinKuaishouDataActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout_platform)
    XTabLayout tablayoutPlatform;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fenxiang_num)
    TextView tvFenxiangNum;
    @BindView(R.id.tv_liulan_num)
    TextView tvLiulanNum;
    @BindView(R.id.tv_fangke_num)
    TextView tvFangkeNum;

    /**
     * Read once in onCreate and passed unchanged to every count request; it is null if the intent
     * had no such extra.
     */
    private String personnel_serial_number;
    private String name;
    private TimeStatus timeUtils = new TimeStatus();
    /**
     * Overwritten with today's date in onCreate before the first request, and afterwards replaced
     * as a pair by each date tab.
     */
    private String startTimeStr = "";
    private String endTimeStr = "";
    /**
     * 1 WeChat, 2 Kuaishou, 3 Douyin: the numbering MySIyuHouse reads as "fromType".
     */
    private int platform = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window lays out with a translucent status bar;
        // StatusBarCompat then paints the bar white, and its true flag asks for light-bar styling.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_wechat_douyin_kuaishou_data);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding needs the content view set above; every @BindView field is null before this
        // call. The returned Unbinder is kept in the unbinder field inherited from BaseActivity.
        unbinder = ButterKnife.bind(this);
        personnel_serial_number = getIntent().getStringExtra("personnel_serial_number");
        name = getIntent().getStringExtra("name");
        initToolbarNav(toolbar);
        // A missing name extra is concatenated as the text null, which gives null的数据中心.
        toolbarTitle.setText(name + "的数据中心");
        // Matches the range of the first date tab, 今日.
        startTimeStr = timeUtils.getToDay();
        endTimeStr = timeUtils.getToDay();
        // The listeners are attached only after the tabs are added, so any selection during setup
        // sends no request; the explicit getData below is the single initial load.
        initTabLayout();
        // On recreation the fragment manager restores the earlier fragment with its state, so a
        // new one is added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_visitor_analysis, new ShortVideoVisitorAnalysisFragment())
                    .commit();
        }
        getData();
    }

    private void initTabLayout() {
        tablayoutPlatform.addTab(tablayoutPlatform.newTab().setText("微信"));
        tablayoutPlatform.addTab(tablayoutPlatform.newTab().setText("快手"));
        tablayoutPlatform.addTab(tablayoutPlatform.newTab().setText("抖音"));
        tablayoutPlatform.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position plus one, so tapping 抖音 at position 2 sets 3. The addTab order above
                // must therefore follow the platform numbering.
                platform = tab.getPosition() + 1;
                getData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        tablayout.addTab(tablayout.newTab().setText("今日"));
        tablayout.addTab(tablayout.newTab().setText("本周"));
        tablayout.addTab(tablayout.newTab().setText("本月"));
        tablayout.addTab(tablayout.newTab().setText("上周"));
        tablayout.addTab(tablayout.newTab().setText("上月"));
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Matched on the visible label, so each case string must equal its tab's text
                // exactly. A label with no matching case keeps the previous range but still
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
                getData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Loads the chosen platform's counts for startTimeStr..endTimeStr.
     */
    private void getData() {
        // Updated before the request, so the label shows the new range even when the call fails;
        // the date format is whatever TimeStatus returns.
        tvTime.setText(startTimeStr + "至" + endTimeStr);
        if (platform == 1) {
            // The WeChat call also takes a type; this screen asks for type 1.
            Api.getInstance().getWxFangke(startTimeStr, endTimeStr, personnel_serial_number, null, 1)
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showLoadingDialog("微信数据"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        // An empty message closes the dialog without a toast.
                        dismissLoadingDialog("");
                        // Code 0 counts as success; any other code goes to StateUtils.codeAnalysis
                        // together with the server message.
                        if (bean.getCode() == 0) {
                            showCounts(bean.getData().getFenxiang_num(), bean.getData().getLiulan_num(), bean.getData().getFangke_num());
                        } else {
                            StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                        }
                    }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
            // Stops here so the WeChat result is not followed by a second request. Past this
            // point, platform 2 uses kuaishouData and any other value uses douyinata.
            return;
        }
        (platform == 2 ? Api.getInstance().kuaishouData(startTimeStr, endTimeStr, personnel_serial_number, null)
                : Api.getInstance().douyinata(startTimeStr, endTimeStr, personnel_serial_number, null))
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("短视频数据"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        showCounts(bean.getData().getFenxiang_num(), bean.getData().getLiulan_num(), bean.getData().getFangke_num());
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * Concatenating with an empty string turns the count into text, because setText with a bare
     * int would be read as a string resource id. A count of 0 shows as 0.
     */
    private void showCounts(int fenxiang, int liulan, int fangke) {
        tvFenxiangNum.setText(fenxiang + "");
        tvLiulanNum.setText(liulan + "");
        tvFangkeNum.setText(fangke + "");
    }

    /**
     * Both rows open the same ranking screen and differ only in the title extra. fromType carries
     * the selected platform, but the date range is not passed.
     */
    @OnClick({R.id.ll_fangwen_zuiduo, R.id.ll_zhuanfa_zuiduo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fangwen_zuiduo:
                startActivity(new Intent(this, MySIyuHouse.class).putExtra("title", "访问最多的房源").putExtra("fromType", platform));
                break;
            case R.id.ll_zhuanfa_zuiduo:
                startActivity(new Intent(this, MySIyuHouse.class).putExtra("title", "转发最多的房源").putExtra("fromType", platform));
                break;
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored; only the shared progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty message comes from the success path. The error path passes ExceptionHelper's
        // text, which is shown after the 请求失败， prefix.
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败，" + msg, Toast.LENGTH_SHORT).show();
        }
    }
}
