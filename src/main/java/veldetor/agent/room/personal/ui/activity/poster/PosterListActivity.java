/*
 * Shows a two-column grid of platform posters loaded ten at a time, where pull-to-refresh reloads
 * from page 1 and the adapter's load-more fetches the next page. The shared `page` field drives
 * everything: getData requests it, uses it to choose between replacing and appending rows, and
 * decides which spinner to stop. A failed load-more rolls `page` back so the next attempt asks for
 * the same page again. Tapping a poster requests a QR code for the logged-in user and opens a
 * dialog with the poster's serial number, the QR image and a short code.
 */
package veldetor.agent.room.personal.ui.activity.poster;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.poster.adapter.PosterImagesAdapter;
import veldetor.agent.room.personal.ui.activity.poster.model.PosterBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;
import veldetor.agent.room.personal.view.ShowPosterInfoDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterListActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    PosterImagesAdapter adapter;
    private List<PosterBean.DataBean.ListBean> list;
    /**
     * Current page, starting at 1; refresh resets it to 1 and load-more raises it before each
     * fetch.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_poster_list2);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must come before initToolbar and initRecycleView, because both use the bound
        // view fields.
        ButterKnife.bind(this);
        // The list must exist before initRecycleView, because the adapter is built around this
        // same list.
        list = new ArrayList<>();
        initToolbar();
        initRecycleView();
        // This fires the refresh listener set in initRecycleView, so the first page loads through
        // the same path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("海报获客");
    }

    private void initRecycleView() {
        adapter = new PosterImagesAdapter(R.layout.images_poster_item, list);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With page back at 1, getData replaces the adapter's rows instead of appending to
                // them.
                page = 1;
                getData();
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; getData's error handler lowers it again
                // if the request fails.
                page++;
                getData();
            }
        }, recyclerView);
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(PosterListActivity.this));
        // The adapter shows this view when it has no rows, so an empty first page shows the
        // no-data message instead of a blank grid.
        View view = LayoutInflater.from(PosterListActivity.this).inflate(R.layout.view_recycle_empty, null);
        TextView idMsg = (TextView) view.findViewById(R.id.id_msg);
        idMsg.setText("暂无数据");
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data, which setNewData may have swapped for
                // a list other than `list`.
                PosterBean.DataBean.ListBean listBean = (PosterBean.DataBean.ListBean) adapter.getData().get(position);
                getQrCode(listBean);
            }
        });
    }

    /**
     * The request is keyed only to the current user's personnel serial number; the tapped poster
     * adds just its serial number to the dialog.
     */
    private void getQrCode(PosterBean.DataBean.ListBean listBean) {

        HashMap<String, String> requestMapStart = new HashMap<>();
        requestMapStart.put("type", "agent_info");
        requestMapStart.put("relevance_field", "personnel_serial_number");
        requestMapStart.put("relevance_value", user.getPersonnel_serial_number());

        Api.getInstance().getQrCode(requestMapStart)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tResponse -> {
                    dismissLoadingDialog("");
                    if (tResponse.getCode() == 0) {
                        String qrCode;
                        // Uses the xcx QR image when present and falls back to the logo QR only
                        // when it is empty.
                        if (StringUtil.isEmpty(tResponse.getData().getXcx_erweima())){
                            qrCode = tResponse.getData().getErweima_with_logo();
                        }else{
                            qrCode = tResponse.getData().getXcx_erweima();
                        }
                        String short_code = tResponse.getData().getShort_code();
                        new ShowPosterInfoDialog(this,user,listBean.getPoster_serial_number(),qrCode,short_code).builder().show();
                    } else {
                        // Any non-zero code is passed to StateUtils along with the server message,
                        // and no dialog opens.
                        StateUtils.codeAnalysis(PosterListActivity.this, tResponse.getCode(), tResponse.getMsg());
                    }
                }, (Throwable throwable) -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        // The progress dialog always closes, and a toast appears only for a non-empty message, so
        // passing "" just closes it.
        closeProgressDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    private void getData() {
        // The page size of 10 must match the `page * 10` check below, or the end-of-list test goes
        // wrong.
        Api.getInstance().getPlatformPosterList(page, 10)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("正在加载...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((PosterBean posterBean) -> {
                    // With null data no rows change, but the spinners below are still stopped.
                    if (posterBean.getData()!=null){
                        if (page == 1){
                            adapter.setNewData(posterBean.getData().getList());
                        }else {
                            adapter.addData(posterBean.getData().getList());
                        }
                    }

                    // The page number decides which spinner to stop; a short page ends the adapter's
                    // load-more.
                    if(page == 1) {
                        smartRefreshLayout.finishRefresh();
                    } else if (adapter.getData().size() < page * 10) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    dismissLoadingDialog("");

                }, (Throwable throwable) -> {
                    // A failed first page marks the refresh as failed and leaves page at 1.
                    if (page == 1) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        // Undoes the increment from onLoadMoreRequested, so a retry asks for the
                        // same page instead of skipping it.
                        page--;
                        adapter.loadMoreFail();
                    }
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

}
