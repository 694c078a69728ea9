/*
 * Shows the user's staffing applications in a list that pages through the server, ten per request.
 * getData(1) runs at start and on pull-to-refresh, and replaces the list. The adapter's load-more
 * calls getData(page + 1) and appends the result. page records the last page that loaded, so it
 * changes only on success. Each request's Disposable joins a CompositeDisposable that onDestroy
 * disposes.
 */
package veldetor.agent.room.personal.ui.activity.flexible_employment.add;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.flexible_employment.adapter.FlexbleEmploymentListAdapter;
import veldetor.agent.room.personal.ui.activity.flexible_employment.model.FlexibleEmploymentResponse;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 我的用工: the user's flexible staffing applications with their status, newest first, a page of
 * ten at a time; pull to refresh, scroll on to load more.
 */
public class FlexibleEmploymentDetailsActivity extends BaseActivity {

    /**
     * The page size sent to the server, and also the threshold below which a page counts as the
     * last one.
     */
    private static final int LIMIT = 10;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    private FlexbleEmploymentListAdapter adapter;
    /**
     * The last page shown; load-more asks for the page after it.
     */
    private int page = 1;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_flexible_employment_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("我的用工");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FlexbleEmploymentListAdapter(R.layout.item_flexible_employment, new ArrayList<>());
        // The adapter shows this while the list has no items, such as when the first page comes
        // back empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, recyclerView, false));
        recyclerView.setAdapter(adapter);
        // Refresh and load-more both go through getData, and only the page number differs.
        adapter.setOnLoadMoreListener(() -> getData(page + 1), recyclerView);
        smartRefresh.setOnRefreshListener(refreshLayout -> getData(1));
        getData(1);
    }

    private void getData(int toPage) {
        disposables.add(Api.getInstance().flexibleEmploymentDetails(toPage, LIMIT)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((FlexibleEmploymentResponse response) -> {
                    // Refresh is finished on every outcome, so the pull indicator always stops.
                    smartRefresh.finishRefresh();
                    if (response.getCode() == 0) {
                        // Set only on success, so a failed load-more retries the same page next
                        // time.
                        page = toPage;
                        if (toPage == 1) {
                            adapter.setNewData(response.getData().getList());
                        } else {
                            adapter.addData(response.getData().getList());
                        }
                        // A short page ends paging: 7 items gives loadMoreEnd, while exactly 10
                        // gives loadMoreComplete. If the next page then has 0 items, paging ends
                        // there.
                        if (response.getData().getList().size() < LIMIT) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // Completing rather than ending lets the user try load-more again after a
                        // server error.
                        adapter.loadMoreComplete();
                        StateUtils.codeAnalysis(this, response.getCode(), response.getMsg());
                    }
                }, throwable -> {
                    smartRefresh.finishRefresh();
                    adapter.loadMoreComplete();
                    // No loading dialog was shown for this request, so this mainly toasts the
                    // error message.
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposed before super, so pending requests are cancelled before the rest of the
        // teardown.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }
}
