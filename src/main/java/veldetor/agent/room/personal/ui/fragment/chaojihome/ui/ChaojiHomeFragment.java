/*
 * Drives a home screen that loads two sets of statistics over the network and paints them into
 * views bound by ButterKnife. onViewCreated titles the toolbar with the stored user's shop name,
 * then starts getFilterTheStore and getTongji; pull-to-refresh repeats both and asks the embedded
 * SameMonthFragment to reload too. The getTongji response is kept in dataBean, so the three
 * platform tabs can redraw the progress bars from it without a new request; the same response also
 * fills the visitor labels and the pie chart. Picking a store in the popup reruns only
 * getFilterTheStore, with that store's id. Every subscription goes into one CompositeDisposable,
 * which is cleared when the view is destroyed.
 */
package veldetor.agent.room.personal.ui.fragment.chaojihome.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.data.model.MyDataInitializationBean;
import veldetor.agent.room.personal.ui.activity.flexible_employment.FlexibleEmploymentActivity;
import veldetor.agent.room.personal.ui.activity.league.LeagueActivity;
import veldetor.agent.room.personal.ui.activity.news.XiaoxiCenterActivity;
import veldetor.agent.room.personal.ui.activity.statistics.StatisticsActivity;
import veldetor.agent.room.personal.ui.fragment.chaojihome.model.HomeLiuliangResponse;
import veldetor.agent.room.personal.ui.fragment.chaojihome.model.HomeTongjiResponse;
import veldetor.agent.room.personal.ui.fragment.chaojihome.view.SelectMendianLayout;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.MixTextProgressBar;
import veldetor.agent.room.personal.view.MyClassicsHeader;
import veldetor.agent.room.personal.view.WhiteGradualPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChaojiHomeFragment extends BaseFragment {
    /**
     * Views below are injected by ButterKnife.bind in onCreateView, so they are only usable
     * between onCreateView and onDestroyView.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.select_mendian)
    TextView selectMendian;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;


    @BindView(R.id.weixin)
    TextView weixin;
    @BindView(R.id.douyin)
    TextView douyin;
    @BindView(R.id.kuaishou)
    TextView kuaishou;
    @BindView(R.id.pie_chart)
    PieChart pieChart;

    /**
     * Labels that visitor fills with each platform's total visitor count, matched by the type
     * string of each list entry.
     */
    @BindView(R.id.weixin_number)
    TextView weixinNumber;
    @BindView(R.id.douyin_number)
    TextView douyinNimber;
    @BindView(R.id.kuaishou_number)
    TextView kuaishouNimber;

    /**
     * Today, three-day and seven-day counts with their bars; progressData fills them for whichever
     * platform tab is selected.
     */
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.progress)
    MixTextProgressBar progress;

    @BindView(R.id.three_days_number)
    TextView threeDaysNumber;
    @BindView(R.id.three_days_progress)
    MixTextProgressBar threeDaysProgress;

    @BindView(R.id.seven_days_number)
    TextView sevenDaysNumber;
    @BindView(R.id.seven_days_progress)
    MixTextProgressBar sevenDaysProgress;

    /**
     * Per-metric counters for the short-video platforms, written by addVideoDateView from the
     * store-filtered response.
     */
    @BindView(R.id.douyin_fenxiang)
    TextView douyinFenxianfg;

    @BindView(R.id.douyin_dianzan)
    TextView douyinDianzan;
    @BindView(R.id.douyin_zhuanfa)
    TextView douyinZhuanfa;
    @BindView(R.id.douyin_comment)
    TextView douyinComment;

    @BindView(R.id.douyin_xiazai)
    TextView douyinXiazai;
    @BindView(R.id.douyin_bofang)
    TextView douyinBofang;


    @BindView(R.id.kuaishou_fenxiang)
    TextView kuaishouFenxiang;

    @BindView(R.id.kuaishou_dianzan)
    TextView kuaishouDianzan;
    @BindView(R.id.kuaishou_zhuanfa)
    TextView kuaishouZhuanfa;
    @BindView(R.id.kuaishou_comment)
    TextView kuaishouComment;

    @BindView(R.id.kuaishou_xiazai)
    TextView kuaishouXiazai;
    @BindView(R.id.kuaishou_bofang)
    TextView kuaishouBofang;


    /**
     * Built lazily on the first successful store-list response and reused for every later tap, so
     * the store list it shows is the one from that first response.
     */
    WhiteGradualPopupWindow whiteGradualPopupWindow;
    private SameMonthFragment sameMonthFragment;
    /**
     * Latest statistics from getTongji; stays null until that request succeeds, and in that case
     * the tab clicks leave the bars unchanged.
     */
    private HomeTongjiResponse.DataBean dataBean;
    /**
     * Holds all three request subscriptions. clear() is used rather than dispose() so that the
     * same container still accepts new subscriptions if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Creates the fragment with an empty argument bundle; nothing is read from the arguments
     * afterwards.
     */
    public static ChaojiHomeFragment newInstance() {

        Bundle args = new Bundle();

        ChaojiHomeFragment fragment = new ChaojiHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it; binding here must happen before
        // onViewCreated touches any bound field.
        View view = inflater.inflate(R.layout.fragment_chaoji_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests before the views go away, so a late response cannot write into
        // unbound views.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Parses the user JSON saved in shared preferences; the shop name from it becomes the
        // toolbar title.
        user = new Gson().fromJson(SharedPreUtils.getInstance(getContext()).getUser(), UserBean.class);

        tvToolbarTitle.setText(user.getShop_name());

        initView();

        // The initial load passes an empty store id, the same value pull-to-refresh sends.
        getFilterTheStore("");
        getTongji();

    }

    private void initView() {

        // The month fragment is looked up as a child declared in this layout; the refresh handler
        // checks for null in case it is not found.
        sameMonthFragment = (SameMonthFragment) getChildFragmentManager().findFragmentById(R.id.same_month_fragment);


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads all three data sources: the child month view, the store-filtered
                // video counts and the visitor statistics.
                if (sameMonthFragment != null) {
                    sameMonthFragment.getSameMonth();
                }

                getFilterTheStore("");
                getTongji();
                // The refresh header is closed at once rather than when the requests finish, so
                // the responses may arrive after the spinner has gone.
                smartRefreshLayout.finishRefresh();

            }
        });

        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getContext()));
    }

    /**
     * Left empty, so the calls in getMendianIalization show and hide nothing on this screen.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String errorMsg) {

    }

    /**
     * One handler serves every clickable view; the switch on the view id picks the action.
     */
    @OnClick({R.id.ll_news, R.id.select_mendian, R.id.weixin, R.id.flexible_employment_layout, R.id.douyin, R.id.kuaishou, R.id.layout_md, R.id.layout_jjr, R.id.layout_yxhk, R.id.layout_gxlm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_news:
                startActivity(new Intent(getActivity(), XiaoxiCenterActivity.class));
                break;

            case R.id.layout_gxlm://更新联盟
                startActivity(new Intent(getActivity(), LeagueActivity.class));
                break;

            case R.id.select_mendian:
                getMendianIalization();

                break;

            case R.id.layout_yxhk://优选好看

                ((MainActivity) getActivity()).replaceFragment(2);
                break;

            case R.id.layout_jjr://经纪人
            case R.id.layout_md://门店
                startActivity(new Intent(getActivity(), StatisticsActivity.class));
                break;

            case R.id.weixin://微信
                // The tab positions 0, 1 and 2 passed to progressData are indexes into dataBean's
                // list, not lookups by type.
                checkTab(weixin, douyin, kuaishou);

                progressData(dataBean, 0);

                break;


            case R.id.douyin://抖音
                checkTab(douyin, weixin, kuaishou);

                progressData(dataBean, 1);
                break;

            case R.id.kuaishou://快手
                checkTab(kuaishou, weixin, douyin);

                progressData(dataBean, 2);
                break;


            case R.id.flexible_employment_layout://柔性招聘
                startActivity(new Intent(getActivity(), FlexibleEmploymentActivity.class));
                break;
        }
    }

    /**
     * Highlights the first view with white text and the rounded background, and resets the other
     * two to body colour with no background.
     */
    private void checkTab(TextView select, TextView un, TextView un2) {
        select.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        un.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_body));
        un2.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_body));
        select.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_home_origin_btn_bg));
        un.setBackground(null);
        un2.setBackground(null);

    }


    /**
     * Fetches the store list and opens the store picker. A code of 0 means success; any other code
     * is passed to StateUtils with the server message.
     */
    private void getMendianIalization() {
        disposables.add(Api.getInstance().dataInitialization().compose(RxScheduler.<MyDataInitializationBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("店铺初始化");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {

                        // Content and callbacks are set only when the popup is first created;
                        // later taps just show the existing window again.
                        if (whiteGradualPopupWindow == null) {
                            SelectMendianLayout selectMendianLayout = new SelectMendianLayout(getActivity());
                            whiteGradualPopupWindow = new WhiteGradualPopupWindow(getActivity());
                            whiteGradualPopupWindow.setContentView(selectMendianLayout);
                            selectMendianLayout.setData(bean.getData().getStore());
                            selectMendianLayout.setCallBack(new SelectMendianLayout.CallBack() {

                                @Override
                                public void onClick(String id, String name) {

                                    // A null, empty or "全部" name puts the "选择门店" placeholder back
                                    // on the label; any other name is shown as the selection.
                                    if (name == null || TextUtils.equals(name, "全部") || TextUtils.equals(name, "")) {
                                        selectMendian.setText("选择门店");
                                    } else {
                                        selectMendian.setText(name);

                                    }
                                    // The chosen id goes to the store filter, so only the video
                                    // counters reload; the visitor statistics and pie chart stay
                                    // as they were.
                                    getFilterTheStore(id);

                                    whiteGradualPopupWindow.dismiss();
                                }

                                @Override
                                public void onClick() {
                                    whiteGradualPopupWindow.dismiss();
                                }

                            });
                        }

                        if (whiteGradualPopupWindow != null) {
                            whiteGradualPopupWindow.show(parent, 12, 0, 0);
                        }

                    } else {
                        StateUtils.codeAnalysis(getActivity(), bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    // On failure the exception is turned into a message once for the dialog hook
                    // and once more for the toast.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    ToastUtils.show(ExceptionHelper.handleException(e));

                }));


    }


    /**
     * 筛选根据门店
     *
     * @param id 门店ID
     */
    final void getFilterTheStore(String id) {
        // Loads the per-platform video counters for one store id and passes the response data
        // straight to addVideoDateView; errors only show a toast.
        disposables.add(Api.getInstance().getFilterTheStore(id)
                .compose(RxScheduler.<HomeLiuliangResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    addVideoDateView(response.getData());

                }, e -> {
                    ToastUtils.show(ExceptionHelper.handleException(e));
                }));


    }


    /**
     * 流量统计
     */
    private void getTongji() {
        // Loads the visitor statistics, which feed the tabs, the labels and the pie chart.
        disposables.add(Api.getInstance().getTongji().compose(RxScheduler.<HomeTongjiResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // Stored before drawing so later tab clicks can reuse it; the Weixin tab is
                    // then selected to match showing position 0.
                    dataBean = response.getData();
                    checkTab(weixin, douyin, kuaishou);
                    progressData(dataBean, 0);
                    visitor(response.getData());


                }, e -> {
                    ToastUtils.show(ExceptionHelper.handleException(e));
                }));


    }

    /**
     * Fills the visitor labels and builds the pie chart from dataBean's list. The labels match
     * entries by type, while the pie reads positions 0, 1 and 2 directly, so the list must hold at
     * least three entries.
     */
    private void visitor(HomeTongjiResponse.DataBean dataBean) {


        for (int i = 0; i < dataBean.getList().size(); i++) {
            if ("weixin".equals(dataBean.getList().get(i).getType())) {
                weixinNumber.setText("微信 " + dataBean.getList().get(i).getFangke_num());
            } else if ("douyin".equals(dataBean.getList().get(i).getType())) {
                douyinNimber.setText("抖音 " + dataBean.getList().get(i).getFangke_num());
            } else if ("kuaishou".equals(dataBean.getList().get(i).getType())) {
                kuaishouNimber.setText("快手 " + dataBean.getList().get(i).getFangke_num());
            }
        }

        //使用百分比显示

        //初始化设置。。。。。。
        pieChart.setUsePercentValues(true);
        // Percent mode, no entry labels, no legend and zero-size value text leave the slice
        // colours and the centre total as the only visible content.
        pieChart.setDrawHoleEnabled(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawCenterText(true);
        pieChart.setTransparentCircleRadius(48f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setRotationEnabled(false);
        pieChart.setEntryLabelTextSize(0f);

        Legend legend = pieChart.getLegend();//获取图例
        legend.setEnabled(false);//隐藏图例

        pieChart.setTransparentCircleAlpha(110);
        //设置内部透明圆的半径
        pieChart.setHoleRadius(68f);
        pieChart.setRotationAngle(0);
        pieChart.animateY(1400);

        List<PieEntry> pieEntries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        // Slice order follows list order, and the colours below are applied in that same order:
        // green for entry 0, black for entry 1, orange for entry 2.
        PieEntry pieEntry = new PieEntry(dataBean.getList().get(0).getFangke_num());
        PieEntry pieEntry1 = new PieEntry(dataBean.getList().get(1).getFangke_num());
        PieEntry pieEntry2 = new PieEntry(dataBean.getList().get(2).getFangke_num());
        pieEntries.add(pieEntry);
        pieEntries.add(pieEntry1);
        pieEntries.add(pieEntry2);

        int deepgreen = Color.parseColor("#3AE375");
        int black = Color.parseColor("#000000");
        int orange = Color.parseColor("#FE7423");
        colors.add(deepgreen);
        colors.add(black);
        colors.add(orange);
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");

        PieData pieData = new PieData(pieDataSet);//填充图表

        pieDataSet.setColors(colors);

        pieData.setValueTextSize(0f);

        // Centre text is the plain sum of the three counts; for counts 10, 20 and 30 it reads "60"
        // over "累计访客".
        int allSum = dataBean.getList().get(0).getFangke_num() + dataBean.getList().get(1).getFangke_num() + dataBean.getList().get(2).getFangke_num();

        pieChart.setCenterText(allSum + "\n累计访客");
        pieDataSet.setValueTextColor(getResources().getColor(R.color.colorAccent));  //设置百分比的颜色

        pieChart.setData(pieData);
        // Passing null clears any highlighted slice before the chart is redrawn with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();


        progressData(dataBean, 0);
    }

    /**
     * Shows one platform's visitor breakdown. Each bar's maximum is that platform's total visitor
     * count, and its progress is the count for the period; with a total of 200 and 15 today, the
     * first bar shows 15 out of 200.
     */
    private void progressData(HomeTongjiResponse.DataBean dataBean, int position) {

        // A null bean, a null list or an empty list leaves the numbers and bars as they were.
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
            progress.setMax(dataBean.getList().get(position).getFangke_num());
            threeDaysProgress.setMax(dataBean.getList().get(position).getFangke_num());
            sevenDaysProgress.setMax(dataBean.getList().get(position).getFangke_num());
            number.setText(String.valueOf(dataBean.getList().get(position).getDay_fangke_num()));
            threeDaysNumber.setText(String.valueOf(dataBean.getList().get(position).getThree_fangke_num()));
            sevenDaysNumber.setText(String.valueOf(dataBean.getList().get(position).getSeven_fangke_num()));

            progress.setProgress(dataBean.getList().get(position).getDay_fangke_num());
            threeDaysProgress.setProgress(dataBean.getList().get(position).getThree_fangke_num());
            sevenDaysProgress.setProgress(dataBean.getList().get(position).getSeven_fangke_num());


        }

    }

    /**
     * Writes each platform's six counters as plain numbers. A null platform block is skipped,
     * which leaves its counters showing the previous values.
     */
    private void addVideoDateView(HomeLiuliangResponse.DataBean datalist) {


        if (datalist.getDouyin() != null) {

            douyinBofang.setText(String.valueOf(datalist.getDouyin().getView_count()));//播放

            douyinFenxianfg.setText(String.valueOf(datalist.getDouyin().getShare_count()));//分享

            douyinDianzan.setText(String.valueOf(datalist.getDouyin().getLike_count()));//点赞

            douyinZhuanfa.setText(String.valueOf(datalist.getDouyin().getForward_count()));//转发

            douyinXiazai.setText(String.valueOf(datalist.getDouyin().getDownload_count()));//下载

            douyinComment.setText(String.valueOf(datalist.getDouyin().getComment_count()));//评论

        }


        if (datalist.getKuaishou() != null) {
            kuaishouBofang.setText(String.valueOf(datalist.getKuaishou().getView_count()));//播放

            kuaishouFenxiang.setText(String.valueOf(datalist.getKuaishou().getShare_count()));//分享

            kuaishouDianzan.setText(String.valueOf(datalist.getKuaishou().getLike_count()));//点赞

            kuaishouZhuanfa.setText(String.valueOf(datalist.getKuaishou().getForward_count()));//转发

            kuaishouXiazai.setText(String.valueOf(datalist.getKuaishou().getDownload_count()));//下载

            kuaishouComment.setText(String.valueOf(datalist.getKuaishou().getComment_count()));//评论
        }


    }
}
