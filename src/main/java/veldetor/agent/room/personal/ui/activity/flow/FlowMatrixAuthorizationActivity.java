/*
 * Shows six short-video counters (views, comments, shares, downloads, likes, forwards) for one of
 * three tabs and hosts a CloudVideoListFragment. A tab click in click() records the chosen
 * DataType and recolors the tabs through checkTab. It then fetches the counters with the
 * unfiltered request or, when a store serial is set, with the store/personnel filtered one. Both
 * requests end in showTotal and share the loading-dialog pair. Pulling to refresh reloads the
 * fragment's list, and the fragment's onSuccess callback then refetches the counters for
 * dataTypeEnum.
 */
package veldetor.agent.room.personal.ui.activity.flow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.flow.model.data_comparison.Total;
import veldetor.agent.room.personal.ui.activity.flow.ui.CloudVideoListFragment;
import veldetor.agent.room.personal.ui.activity.flow.ui.DataComparisonDetailsActivity;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.MyClassicsHeader;
import veldetor.agent.room.personal.view.VideoSourceDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 播放分析
 */
public class FlowMatrixAuthorizationActivity extends BaseActivity {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.browse)
    TextView browse;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.fabulous)
    TextView fabulous;
    @BindView(R.id.forward)
    TextView forward;
    @BindView(R.id.zonghui)
    TextView total;
    @BindView(R.id.kuaishou)
    TextView kuaishou;
    @BindView(R.id.douyin)
    TextView douyin;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private CloudVideoListFragment cloudVideoListFragment;

    /**
     * Both serials start empty, and while store_serial_number is empty the tab handlers use the
     * unfiltered request; personnel_serial_number is read only on the filtered path.
     */
    private String store_serial_number = "";//门店序列号
    private String personnel_serial_number = "";//员工序列号

    public enum DataType {total, kuaishou, douyin}

    /**
     * Starts at total to match checkTab(0) in onCreate; the fragment callback refetches whatever
     * this holds at that moment.
     */
    private DataType dataTypeEnum = DataType.total;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_flow_matrix_authorization);
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.white),
                true);
        // Must come after setContentView so the views exist, and before initToolbar and checkTab,
        // which dereference the bound toolbar and tab TextViews.
        ButterKnife.bind(this);
        initToolbar();

        checkTab(0);

        // The fragment is declared in the layout, so it is looked up by id rather than added here;
        // if the id is missing, the setCall below throws on null.
        cloudVideoListFragment = (CloudVideoListFragment) getSupportFragmentManager().findFragmentById(R.id.cloud_video_list_fragment);
        // Each time the fragment reports a successful load, the counters are refetched for the
        // selected tab.
        cloudVideoListFragment.setCall(new CloudVideoListFragment.Call() {
            @Override
            public void onSuccess() {
                // Always the unfiltered request, whatever store_serial_number holds, with the tab
                // read from the field at callback time.
                getDataOfTotal(dataTypeEnum);
            }
        });


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header is closed at once rather than when loading ends; page 1 is requested
                // with a null second argument, and the counters follow through the onSuccess
                // callback above.
                smartRefreshLayout.finishRefresh();
                cloudVideoListFragment.getVideoList(1, null);

            }
        });
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(this));
    }

    /**
     * All five ids route here; the three tab cases differ only in the checkTab index and the
     * DataType passed on.
     */
    @OnClick({R.id.zonghui, R.id.kuaishou, R.id.douyin, R.id.promotion_video_tv, R.id.data_comparison_details})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.zonghui://总数据
                checkTab(0);
                dataTypeEnum = DataType.total;
                if (TextUtils.isEmpty(store_serial_number)) {
                    getDataOfTotal(DataType.total);
                } else {
                    getDataOfFilterTheStore(DataType.total, store_serial_number, personnel_serial_number);
                }
                break;
            case R.id.kuaishou://快手数据
                // Index 2 because checkTab's array lists douyin before kuaishou, which is also why
                // the douyin case uses index 1.
                checkTab(2);
                dataTypeEnum = DataType.kuaishou;
                if (TextUtils.isEmpty(store_serial_number)) {
                    getDataOfTotal(DataType.kuaishou);
                } else {
                    getDataOfFilterTheStore(DataType.kuaishou, store_serial_number, personnel_serial_number);
                }
                break;
            case R.id.douyin://抖音数据
                checkTab(1);
                dataTypeEnum = DataType.douyin;
                if (TextUtils.isEmpty(store_serial_number)) {
                    getDataOfTotal(DataType.douyin);
                } else {
                    getDataOfFilterTheStore(DataType.douyin, store_serial_number, personnel_serial_number);
                }
                break;
            case R.id.promotion_video_tv:
                //添加云视频
                new VideoSourceDialog(FlowMatrixAuthorizationActivity.this).builder().show();
                break;
            case R.id.data_comparison_details://数据详情
                startActivity(new Intent(FlowMatrixAuthorizationActivity.this, DataComparisonDetailsActivity.class));
                break;

        }
    }


    /**
     * Colors the TextView at position id in {total, douyin, kuaishou} with origin and the other
     * two with black_body; an id outside 0 to 2 leaves all three black_body.
     */
    private void checkTab(int id) {
        TextView[] textViewsTabs = {total, douyin, kuaishou};
        for (int i = 0; i < textViewsTabs.length; i++) {
            if (i == id) {
                textViewsTabs[i].setTextColor(ContextCompat.getColor(this, R.color.origin));
            } else {
                textViewsTabs[i].setTextColor(ContextCompat.getColor(this, R.color.black_body));
            }
        }
    }

    /**
     * The parameter shadows the field, so each response is read for the tab chosen when its
     * request started. Example: tapping douyin then total quickly sends two requests; each shows
     * its own section, and whichever returns last stays on screen.
     */
    private void getDataOfTotal(DataType dataTypeEnum) {
        Api.getInstance()
                .dataOfTotal()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("正在加载...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bean) -> {
                    switch (dataTypeEnum) {
                        case total:
                            // A null section leaves the previous counter values on screen, but the
                            // dialog is still dismissed below.
                            if (bean.getData().getTotal() != null) {//总的
                                showTotal(bean.getData().getTotal());
                            }
                            break;
                        case kuaishou:
                            if (bean.getData().getKuaishou() != null) {//快手
                                showTotal(bean.getData().getKuaishou());
                            }
                            break;
                        case douyin:
                            if (bean.getData().getDouyin() != null) {//抖音
                                showTotal(bean.getData().getDouyin());
                            }
                            break;
                    }
                    // An empty string closes the dialog without a toast; the error path passes the
                    // helper's message so that it is shown.
                    dismissLoadingDialog("");
                }, (exception) -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(exception));
                });
    }


    /**
     * Same pipeline and section choice as getDataOfTotal, but the request is narrowed by store and
     * personnel serials; rer_serial_number receives personnel_serial_number from click().
     */
    private void getDataOfFilterTheStore(DataType dataTypeEnum, String store_serial_number, String rer_serial_number) {
        Api.getInstance()
                .dataOfFilterTheStore(store_serial_number, rer_serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("正在加载...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bean) -> {
                    switch (dataTypeEnum) {
                        case total:
                            if (bean.getData().getTotal() != null) {//总的
                                showTotal(bean.getData().getTotal());
                            }
                            break;
                        case kuaishou:
                            if (bean.getData().getKuaishou() != null) {//快手
                                showTotal(bean.getData().getKuaishou());
                            }
                            break;
                        case douyin:
                            if (bean.getData().getDouyin() != null) {//抖音
                                showTotal(bean.getData().getDouyin());
                            }
                            break;
                    }
                    dismissLoadingDialog("");
                }, (exception) -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(exception));
                });
    }


    /**
     * If a count is an int, passing it straight to setText would look it up as a string resource
     * id; String.valueOf shows it as digits instead.
     */
    private void showTotal(Total dataBean) {
        browse.setText(String.valueOf(dataBean.getView_count()));
        comment.setText(String.valueOf(dataBean.getComment_count()));
        share.setText(String.valueOf(dataBean.getShare_count()));
        download.setText(String.valueOf(dataBean.getDownload_count()));
        fabulous.setText(String.valueOf(dataBean.getLike_count()));
        forward.setText(String.valueOf(dataBean.getForward_count()));
    }

    @Override
    public void showLoadingDialog(String title) {
        // The title argument is ignored here; only the progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String title) {
        closeProgressDialog();
        // A non-empty title is treated as a message for the user; title must not be null or
        // length() throws.
        if (title.length() > 0) {
            Toast.makeText(this, title, Toast.LENGTH_SHORT).show();
        }
    }


    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("短视频");
    }

}
