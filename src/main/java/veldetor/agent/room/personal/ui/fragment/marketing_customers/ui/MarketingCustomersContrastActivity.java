/*
 * Shows two grouped bar charts that compare counts fetched from the compare endpoint. onCreate
 * binds the views, sets up the toolbar and starts the request. The result arrives on the main
 * thread and goes to addPersonnelChart and addHouseChart. Each of these styles its chart, fills
 * two four-point series into entry-list fields and draws the two series side by side. Those lists
 * are only ever appended to, so each chart is built once per request. compareDisposable ties the
 * request to the activity, and onDestroy disposes it.
 */
package veldetor.agent.room.personal.ui.fragment.marketing_customers.ui;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.model.MarketingCustomersContrastResponse;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MarketingCustomersContrastActivity extends BaseActivity implements OnChartValueSelectedListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.personnel_bar_chart)
    BarChart personnelBarChart;
    @BindView(R.id.house_bar_chart)
    BarChart houseBarChart;
    private List<BarEntry> shop = new ArrayList<>();
    private List<BarEntry> shop1 = new ArrayList<>();
    private List<BarEntry> store = new ArrayList<>();
    private List<BarEntry> store2 = new ArrayList<>();
    /**
     * Entry lists for the two personnel series, followed by the two house series. Each add method
     * appends four entries to each list in its pair.
     */
    private List<BarEntry> personnel = new ArrayList<>();
    private List<BarEntry> personnel1 = new ArrayList<>();
    private List<BarEntry> house = new ArrayList<>();
    private List<BarEntry> house2 = new ArrayList<>();
    /**
     * Kept so that onDestroy can cancel the request if the activity closes before the response
     * arrives.
     */
    private Disposable compareDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // The status bar is made translucent before the content view is set, then StatusBarCompat
        // gives it a white colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_marketing_customers_contrast);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView, and both must come before init and getContrast,
        // because those touch the bound toolbar and charts.
        unbinder = ButterKnife.bind(this);
        init();

        getContrast();
    }

    private void init() {
        initToolbar();
    }

    private void getContrast(){
        // observeOn puts the response callback on the main thread, where the chart calls have to
        // run. The error consumer is empty, so after a failed request both charts stay without
        // data.
        compareDisposable = Api.getInstance().getCompare()
                .subscribeOn(Schedulers.io())
                .compose(RxScheduler.<MarketingCustomersContrastResponse>observableTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MarketingCustomersContrastResponse>() {
                    @Override
                    public void accept(MarketingCustomersContrastResponse marketingCustomersContrastResponse) throws Exception {
                     // Both charts read the same data bean, and each method returns early if it is
                     // null.
                     addPersonnelChart(marketingCustomersContrastResponse.getData());
                     addHouseChart(marketingCustomersContrastResponse.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void addPersonnelChart(MarketingCustomersContrastResponse.DataBean dataBean){
        if (dataBean== null){
            return;
        }
        // The x axis spans 1 to 5 with centred labels, so each label sits over the middle of a
        // group rather than at its left edge.
        personnelBarChart.getXAxis().setCenterAxisLabels(true);
        personnelBarChart.getXAxis().setAxisMaximum(5);
        personnelBarChart.getXAxis().setAxisMinimum(1);
        personnelBarChart.getXAxis().setLabelCount(4,false);

        personnelBarChart.getDescription().setEnabled(false);// 不显示图表的说明
        personnelBarChart.setDrawValueAboveBar(true);

        // With touch turned off, the drag, scale and pinch settings below take effect only if
        // touch is turned back on.
        personnelBarChart.setTouchEnabled(false);
        //关闭拖拽
        personnelBarChart.setDragEnabled(false);
        personnelBarChart.setScaleEnabled(false);
        //关闭捏合缩放
        personnelBarChart.setPinchZoom(false);

        // 设置X轴
        final XAxis xAxis = personnelBarChart.getXAxis();
        // 设置Y轴
        YAxis yAxis = personnelBarChart.getAxisLeft();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴数值显示位置
        xAxis.setDrawGridLines(false);//不显示网格线
        yAxis.setStartAtZero(true);//设置Y轴从0开始计数
        yAxis.setGranularity(1);//设置Y轴显示间距
        //取消Y轴右侧的坐标轴
        personnelBarChart.getAxisRight().setEnabled(false);

        xAxis.setAvoidFirstLastClipping(false);
        // A zoom factor of 1 on both axes leaves the current scale unchanged.
        personnelBarChart.zoom(1f,1f,0,0);

        // Maps the four x positions used by the entries below to metric labels. Any other
        // position, such as 5 at the end of the axis, gets an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value == 1){
                    return "转发量";
                }else if (value == 2){
                    return "访客量";
                }else if (value ==3){
                    return "浏览量";
                }else if (value == 4){
                    return "分享量";
                }else {
                    return "";
                }
            }
        });

        // The x value of each entry picks its label from the formatter above, so the getter order
        // here has to stay in step with it.
        personnel.add(new BarEntry(1, Integer.valueOf(dataBean.getPersonnel().getHouse_calendar().getRelay()))); //柱状图一
        personnel.add(new BarEntry(2, Integer.valueOf(dataBean.getPersonnel().getHouse_calendar().getVisitor())));
        personnel.add(new BarEntry(3, Integer.valueOf(dataBean.getPersonnel().getHouse_calendar().getView())));
        personnel.add(new BarEntry(4, Integer.valueOf(dataBean.getPersonnel().getHouse_calendar().getShare())));

        personnel1.add(new BarEntry(1, Integer.valueOf(dataBean.getPersonnel().getHouse_comment().getRelay()))); //柱状图二
        personnel1.add(new BarEntry(2, Integer.valueOf(dataBean.getPersonnel().getHouse_comment().getVisitor())));
        personnel1.add(new BarEntry(3, Integer.valueOf(dataBean.getPersonnel().getHouse_comment().getView())));
        personnel1.add(new BarEntry(4, Integer.valueOf(dataBean.getPersonnel().getHouse_comment().getShare())));

        // The labels are empty because the legend is switched off. The two sets differ only in
        // colour.
        BarDataSet barDataSet1 = new BarDataSet(personnel, "");
        barDataSet1.setColor(ContextCompat.getColor(this, R.color.zhuzi));

        BarDataSet barDataSet2 = new BarDataSet(personnel1, "");
        barDataSet2.setColor(ContextCompat.getColor(this, R.color.zhuzi1));

        // Both sets go into one BarData so that groupBars can place them side by side. With bar
        // width 0.2, no bar space and a group space of 0.6, each group takes 2 × (0.2 + 0) + 0.6 =
        // 1.0 on the x axis. Four groups starting at x = 1 therefore fill 1 to 5, the axis range
        // set above. Changing the width, the spaces or the number of sets breaks that fit unless
        // the axis range changes with it.
        BarData barData = new BarData(barDataSet1);
        barData.addDataSet(barDataSet2);

        //自定义柱状图宽度
        barData.setBarWidth(0.2f);
        //自定义分组间距
        barData.groupBars(1f, 0.6f , 0f);

        //不显示图例
        personnelBarChart.getLegend().setEnabled(false);

        personnelBarChart.setData(barData);// 为图表填充数据

        //需放置在为图表填充数据之后
        for (IDataSet set : personnelBarChart.getData().getDataSets())
            set.setDrawValues(true);//显示折点数据

        // The pattern prints whole numbers with the default locale's grouping separators: for
        // example, 1234567 becomes 1,234,567 and 0 stays 0.
        for (IDataSet set : personnelBarChart.getData().getDataSets())
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    DecimalFormat myFormat = new DecimalFormat("###,###,##0");
                    return myFormat.format(value);
                }
            });

        // Refreshes the chart's state after the per-set changes made above.
        personnelBarChart.notifyDataSetChanged();
    }

    /**
     * Builds the house chart with the same styling, axis range and grouping as addPersonnelChart.
     * Only the data source and the two colours differ.
     */
    private void addHouseChart(MarketingCustomersContrastResponse.DataBean dataBean){
        if (dataBean== null){
            return;
        }
        houseBarChart.getXAxis().setCenterAxisLabels(true);
        houseBarChart.getXAxis().setAxisMaximum(5);
        houseBarChart.getXAxis().setAxisMinimum(1);
        houseBarChart.getXAxis().setLabelCount(4,false);

        houseBarChart.getDescription().setEnabled(false);// 不显示图表的说明
        houseBarChart.setDrawValueAboveBar(true);

        houseBarChart.setTouchEnabled(false);
        //关闭拖拽
        houseBarChart.setDragEnabled(false);
        houseBarChart.setScaleEnabled(false);
        //关闭捏合缩放
        houseBarChart.setPinchZoom(false);

        // 设置X轴
        final XAxis xAxis = houseBarChart.getXAxis();
        // 设置Y轴
        YAxis yAxis = houseBarChart.getAxisLeft();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴数值显示位置
        xAxis.setDrawGridLines(false);//不显示网格线
        yAxis.setStartAtZero(true);//设置Y轴从0开始计数
        yAxis.setGranularity(1);//设置Y轴显示间距
        //取消Y轴右侧的坐标轴
        houseBarChart.getAxisRight().setEnabled(false);

        xAxis.setAvoidFirstLastClipping(false);
        houseBarChart.zoom(1f,1f,0,0);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value == 1){
                    return "转发量";
                }else if (value == 2){
                    return "访客量";
                }else if (value ==3){
                    return "浏览量";
                }else if (value == 4){
                    return "分享量";
                }else {
                    return "";
                }
            }
        });

        // The first series comes from getHouse().getHouse() and the second from
        // getHouse().getHouse_comment(), each in the formatter's x order.
        house.add(new BarEntry(1, Integer.valueOf(dataBean.getHouse().getHouse().getRelay()))); //柱状图一
        house.add(new BarEntry(2, Integer.valueOf(dataBean.getHouse().getHouse().getVisitor())));
        house.add(new BarEntry(3, Integer.valueOf(dataBean.getHouse().getHouse().getView())));
        house.add(new BarEntry(4, Integer.valueOf(dataBean.getHouse().getHouse().getShare())));

        house2.add(new BarEntry(1, Integer.valueOf(dataBean.getHouse().getHouse_comment().getRelay()))); //柱状图二
        house2.add(new BarEntry(2, Integer.valueOf(dataBean.getHouse().getHouse_comment().getVisitor())));
        house2.add(new BarEntry(3, Integer.valueOf(dataBean.getHouse().getHouse_comment().getView())));
        house2.add(new BarEntry(4, Integer.valueOf(dataBean.getHouse().getHouse_comment().getShare())));

        BarDataSet barDataSet1 = new BarDataSet(house, "");
        barDataSet1.setColor(ContextCompat.getColor(this, R.color.lanzhuzi));

        BarDataSet barDataSet2 = new BarDataSet(house2, "");
        barDataSet2.setColor(ContextCompat.getColor(this, R.color.zhuzi));

        BarData barData = new BarData(barDataSet1);
        barData.addDataSet(barDataSet2);

        //自定义柱状图宽度
        barData.setBarWidth(0.2f);
        //自定义分组间距
        barData.groupBars(1f, 0.6f , 0f);

        //不显示图例
        houseBarChart.getLegend().setEnabled(false);

        houseBarChart.setData(barData);// 为图表填充数据

        //需放置在为图表填充数据之后
        for (IDataSet set : houseBarChart.getData().getDataSets())
            set.setDrawValues(true);//显示折点数据

        for (IDataSet set : houseBarChart.getData().getDataSets())
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    DecimalFormat myFormat = new DecimalFormat("###,###,##0");
                    return myFormat.format(value);
                }
            });

        houseBarChart.notifyDataSetChanged();


    }


    /**
     * Returns the value of an Integer and 0 for anything else: null, an empty string, and also a
     * non-empty string even when it holds digits.
     */
    private int checkIntString(Object s){
        if (s instanceof String && StringUtil.isEmpty((String) s)){
            return 0;
        }else if (s instanceof  Integer){
            return (int) s;
        }else  {
            return 0;
        }
    }
    /**
     * Must run after ButterKnife.bind, because both the title view and the toolbar are bound
     * fields.
     */
    private void initToolbar() {
        toolbarTitle.setText("数据对比");
        initToolbarNav(toolbar);
    }

    /**
     * This screen shows no loading indicator; both dialog hooks do nothing.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }

    /**
     * The chart selection callbacks do nothing.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late response from filling the charts of a
        // finished activity.
        if (compareDisposable != null && !compareDisposable.isDisposed()) {
            compareDisposable.dispose();
        }
        super.onDestroy();
    }
}
