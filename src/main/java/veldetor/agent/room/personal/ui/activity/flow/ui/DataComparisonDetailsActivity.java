/*
 * Fetches combined engagement totals from the API and shows them in two forms: a bar chart
 * comparing Kuaishou and Douyin across six metrics, and a two-column grid of rows that pair each
 * metric's total with both platforms' values. onCreate builds the layout, binds views, sets up the
 * grid and only then calls loadData, because the response writes straight into the chart and the
 * adapter. The subscription is kept in comparisonDisposable so onDestroy can dispose it and a late
 * response does not reach views of a destroyed activity. Request errors go through
 * dismissLoadingDialog, which closes the progress dialog and shows a toast with the message.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.flow.adapter.DetailedAdapter;
import veldetor.agent.room.personal.ui.activity.flow.model.data_comparison.ComparisonBean;
import veldetor.agent.room.personal.ui.activity.flow.model.detailed.Detailed;
import veldetor.agent.room.personal.utils.AAChartCoreLib.AAChartCreator.AAChartModel;
import veldetor.agent.room.personal.utils.AAChartCoreLib.AAChartCreator.AAChartView;
import veldetor.agent.room.personal.utils.AAChartCoreLib.AAChartCreator.AASeriesElement;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动--对比数据分析
 */
public class DataComparisonDetailsActivity extends BaseActivity {

    /**
     * 标题
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * 头部
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 数据图表
     */
    @BindView(R.id.chart_view)
    AAChartView chartView;
    /**
     * 详细对比列表
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Receives the six comparison rows built in loadData's success callback; it is created before
     * loadData runs so the callback never finds it null.
     */
    private DetailedAdapter detailedAdapter;
    /**
     * Holds the single request started from onCreate; it stays null only if the activity is
     * destroyed before loadData assigns it, which is why onDestroy checks it.
     */
    private Disposable comparisonDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent flag is set on the window before the content view; the white status bar
        // colour is applied afterwards, and the final true selects the light status-bar style.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.data_comparison_details_activity);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding has to come after setContentView, since the views are looked up in the window's
        // decor view; initToolbar and the RecyclerView setup below rely on the bound fields.
        ButterKnife.bind(this);
        initToolbar();

        detailedAdapter = new DetailedAdapter(this);
        // Two columns, so the six metric rows from loadData fill three grid rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(detailedAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        loadData();
    }

    @Override
    protected void onDestroy() {
        // Disposing drops the success and error callbacks of a request that is still running.
        if (comparisonDisposable != null) {
            comparisonDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 网络请求
     */
    private void loadData() {
        // The request runs on the io scheduler and results are observed on the main thread, so the
        // chart and adapter are touched only there; any error is turned into a message by
        // ExceptionHelper and passed to dismissLoadingDialog.
        comparisonDisposable = Api.getInstance().dataOfTotal()
                .compose(RxScheduler.<ComparisonBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A null bean or null data ends the callback quietly, leaving the chart empty
                    // and the grid unchanged.
                    if (bean != null && bean.getData() != null) {
                        // Both arrays follow the order of the categories in initChartView
                        // (forward, share, comment, like, view, download); index i of each array
                        // is drawn as the bar for category i, so reordering one side alone would
                        // mislabel bars.
                        initChartView(
                                new Object[]{
                                        bean.getData().getKuaishou().getForward_count(),
                                        bean.getData().getKuaishou().getShare_count(),
                                        bean.getData().getKuaishou().getComment_count(),
                                        bean.getData().getKuaishou().getLike_count(),
                                        bean.getData().getKuaishou().getView_count(),
                                        bean.getData().getKuaishou().getDownload_count()
                                },
                                new Object[]{
                                        bean.getData().getDouyin().getForward_count(),
                                        bean.getData().getDouyin().getShare_count(),
                                        bean.getData().getDouyin().getComment_count(),
                                        bean.getData().getDouyin().getLike_count(),
                                        bean.getData().getDouyin().getView_count(),
                                        bean.getData().getDouyin().getDownload_count()
                                }
                        );
                        // Each Detailed row takes the total, the Kuaishou value, the Douyin value
                        // and a label, in that order, with metrics in the same order as the chart.
                        List<Detailed> list = new ArrayList<>();
                        list.add(
                                new Detailed(
                                        bean.getData().getTotal().getForward_count(),
                                        bean.getData().getKuaishou().getForward_count(),
                                        bean.getData().getDouyin().getForward_count(),
                                        "总转发数"
                                )
                        );
                        list.add(
                                new Detailed(
                                        bean.getData().getTotal().getShare_count(),
                                        bean.getData().getKuaishou().getShare_count(),
                                        bean.getData().getDouyin().getShare_count(),
                                        "总分享数"
                                )
                        );
                        list.add(
                                new Detailed(
                                        bean.getData().getTotal().getComment_count(),
                                        bean.getData().getKuaishou().getComment_count(),
                                        bean.getData().getDouyin().getComment_count(),
                                        "总评论数"
                                )
                        );
                        list.add(
                                new Detailed(
                                        bean.getData().getTotal().getLike_count(),
                                        bean.getData().getKuaishou().getLike_count(),
                                        bean.getData().getDouyin().getLike_count(),
                                        "总点赞数"
                                )
                        );
                        list.add(
                                new Detailed(
                                        bean.getData().getTotal().getView_count(),
                                        bean.getData().getKuaishou().getView_count(),
                                        bean.getData().getDouyin().getView_count(),
                                        "总浏览数"
                                )
                        );
                        list.add(
                                new Detailed(
                                        bean.getData().getTotal().getDownload_count(),
                                        bean.getData().getKuaishou().getDownload_count(),
                                        bean.getData().getDouyin().getDownload_count(),
                                        "总下载数"
                                )
                        );
                        // The adapter gets a complete new list of six rows each time a response
                        // arrives.
                        detailedAdapter.setData(list);
                    }


                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * The first array becomes the orange series and the second the blue one; the legend is off, so
     * colour is the only cue for platform. For example, forward counts 12 and 30 give two bars in
     * the first category, labelled 12 and 30 because data labels are enabled.
     */
    private void initChartView(Object[] kuaishouData, Object[] douyinData) {
        // The title is set to an empty string so the chart shows no heading; the y axis allows
        // whole numbers only.
        chartView.aa_drawChartWithChartModel(new AAChartModel()
                .title("")
                .chartType("bar")
                .backgroundColor("#FFFFFF")
                .categories(new String[]{"转发数", "分享数", "评论数", "点赞数", "浏览数", "下载数"})
                .dataLabelsEnabled(true)
                .axesTextColor("#000000")
                .xAxisGridLineWidth(0.5f)
                .yAxisGridLineWidth(0.5f)
                .markerRadius(5f)
                .tooltipEnabled(false)
                .tooltipCrosshairs(false)
                .yAxisAllowDecimals(false)
                .markerSymbolStyle("normal")
                .markerSymbol("circle")
                .zoomType("none")
                .tooltipValueSuffix("%")
                .legendEnabled(false)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .allowPointSelect(true)
                                .negativeColor("#FFFFFF")
                                .color("#F07050")
                                .data(kuaishouData),
                        new AASeriesElement()
                                .color("#80C0F0")
                                .data(douyinData)
                })
        );
    }

    /**
     * The message is ignored; only the shared progress dialog is shown.
     */
    @Override
    public void showLoadingDialog(String message) {
        showProgressDialog();
    }

    /**
     * An empty message stands for success and only closes the dialog; a non-empty one, such as
     * "timeout", also shows the toast "请求失败，timeout". The message must not be null, because
     * length() is called on it.
     */
    @Override
    public void dismissLoadingDialog(String message) {
        closeProgressDialog();
        if (message.length() > 0) {
            Toast.makeText(DataComparisonDetailsActivity.this, "请求失败，" + message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up toolbar navigation through the base class, then writes the fixed page title.
     */
    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("对比数据分析");
    }
}
