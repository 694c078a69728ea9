/*
 * Shows a paged, pull-to-refresh list of information articles and lets the user search them.
 * onCreate binds the views, sets up the toolbar and the RecyclerView, then calls autoRefresh,
 * whose refresh listener resets page to 1 and calls getNewsList. The load-more listener advances
 * page and calls getNewsList again. getNewsList and getSearchNewsList both write into the shared
 * contentData list, which InformationAdapter was built with, and then hand that list back through
 * setNewData. The toolbar search button opens SeekActivity for a result, and onActivityResult runs
 * a search with the returned text.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.SeekActivity;
import veldetor.agent.room.personal.ui.activity.information.InformationDetailsActivity;
import veldetor.agent.room.personal.ui.activity.liebian.adapter.InformationAdapter;
import veldetor.agent.room.personal.ui.activity.liebian.model.InformationDataBean;
import veldetor.agent.room.personal.ui.activity.news.model.MessageWeiduBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.MyClassicsHeader;
import veldetor.agent.room.personal.view.PupMySelectZixunPupwiodow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ZixunListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_other)
    ImageView ivToolbarOther;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private PupMySelectZixunPupwiodow window;
    private InformationAdapter informationAdapter;
    private String search = "";
    public final static Integer CATEGORY_GET_TYPE = 1;
    /**
     * Backing list shared with informationAdapter. Both loaders clear it or append to it, and item
     * clicks read from it by position, so its order must match what the adapter shows.
     */
    private List<InformationDataBean> contentData = new ArrayList<>();
    /**
     * The 1-based page index sent to getNewsList. A refresh sets it to 1, a load-more raises it
     * before the request, and a failed request steps it back by one so a retry asks for the same
     * page.
     */
    private int page = 1;
    /**
     * Page size sent with every getNewsList call, alongside page.
     */
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_zixun_list);
        StatusBarCompat.setStatusBarColor(ZixunListActivity.this, getResources().getColor(R.color.white), true);
        // Binding must run before initToolbar and initNewsRecycle, because both use the @BindView
        // fields, which stay null until this line.
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initNewsRecycle();
        // Starts the first load through the refresh listener set in initNewsRecycle, so page is 1
        // before getNewsList runs. That listener must already be registered when this call is
        // made.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar icon is selected when weiduCount is zero or negative and unselected while it
        // is positive. It is read on every resume, so the state follows the static count's current
        // value.
        ivToolbarOther.setSelected(MessageWeiduBean.weiduCount > 0 ? false : true);
    }

    private void initNewsRecycle() {
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        informationAdapter = new InformationAdapter(contentData);
        rvNews.setAdapter(informationAdapter);
        informationAdapter.setLoadMoreView(new CustomLoadMoreView());
        //简单的设置点击某个条目的事件
        informationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes into contentData. That list matches the adapter's data because
                // each setNewData call in this class is given that same list.
                startActivity(new Intent(ZixunListActivity.this, InformationDetailsActivity.class)
                        .putExtra("serial_number", contentData.get(position).getSerial_number())
                        .putExtra("type", "platform_news_details"));
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts from page 1, so getNewsList clears contentData instead of
                // appending to it.
                page = 1;
                getNewsList();
            }
        });
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(this));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is advanced before the request is sent, and getNewsList steps it back if
                // the request fails.
                page++;
                getNewsList();
            }
        });
        // The adapter shows this view whenever contentData holds no items, for example after a
        // search with no hits.
        View empty = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView id_msg = empty.findViewById(R.id.id_msg);
        id_msg.setText("该栏目暂无资讯内容");
        informationAdapter.setEmptyView(empty);
    }

    private void initToolbar() {
        toolbarTitle.setText("文章获客");
        initToolbarNav(toolbar);
        ivToolbarOther.setVisibility(View.VISIBLE);
        ivToolbarOther.setImageResource(R.drawable.ico_search);
        ivToolbarOther.setOnClickListener(v -> {
            // SeekActivity.ZIXUN is both the flag extra and the request code that onActivityResult
            // matches.
            startActivityForResult(new Intent(this, SeekActivity.class).putExtra(SeekActivity.SEEK_FLAG, SeekActivity.ZIXUN), SeekActivity.ZIXUN);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled search leaves the current list as it is.
        if (resultCode == RESULT_OK) {//查询结果返回
            switch (requestCode) {
                case SeekActivity.ZIXUN:
                    // The returned text is kept in search and passed to getSearchNewsList, which
                    // replaces the list contents.
                    search = data.getStringExtra("search");
                    getSearchNewsList(search);
                    break;
            }
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // msg is not used here; the base class progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        // After the dialog closes, a non-empty msg is shown as a toast. The success paths pass an
        // empty string, so they show nothing, while the error path passes the text from
        // ExceptionHelper.
        closeProgressDialog();
        if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg);
    }

    /**
     * 资讯列表
     */
    private void getNewsList() {
        // Requests one page of limit entries. The loading dialog opens on subscribe, and the
        // result is handled on the main thread.
        Api.getInstance().getNewsList(page, limit).compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog("我的访问列表");
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(teamBeanOnNext -> {
                            dismissLoadingDialog("");
                            if (teamBeanOnNext.getCode() == 0) {
                                if (teamBeanOnNext.getData().getList() != null && teamBeanOnNext.getData().getList().size() > 0) {
                                    // Page 1 replaces the list and ends the refresh animation.
                                    // Later pages append and end the load-more animation, so after
                                    // two pages of 10 entries contentData holds 20 items.
                                    if (page == 1) {
                                        contentData.clear();
                                        smartRefreshLayout.finishRefresh();
                                    } else {
                                        smartRefreshLayout.finishLoadMore();
                                    }
                                    contentData.addAll(teamBeanOnNext.getData().getList());
                                    informationAdapter.setNewData(contentData);
                                } else {
                                    // An empty or null list still ends whichever animation is
                                    // running but leaves contentData unchanged, so an empty
                                    // refresh keeps the old items on screen.
                                    if (page == 1) {
                                        smartRefreshLayout.finishRefresh();
                                    } else {
                                        smartRefreshLayout.finishLoadMore();
                                    }
                                }
                            } else {
                                // On a non-zero code, both animations are stopped and a load-more
                                // page is rolled back; a failed request for page 3 leaves page at
                                // 2. codeAnalysis then handles the code and message.
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                                if (page > 1) page--;
                                StateUtils.codeAnalysis(this, teamBeanOnNext.getCode(), teamBeanOnNext.getMsg());
                            }
                        }
                        , throwable -> {
                            // Uses the same rollback as the error-code path, then shows the
                            // exception text through dismissLoadingDialog.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (page > 1) page--;
                            dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                        });
    }

    /**
     * 搜索资讯
     *
     * @param key
     */
    private void getSearchNewsList(String key) {
        // Searches by keyword with no page parameter, and the results replace contentData rather
        // than being appended to it.
        Api.getInstance().getSearchNewsList(key).compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog("我的访问列表");
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(teamBeanOnNext -> {
                            dismissLoadingDialog("");
                            if (teamBeanOnNext.getCode() == 0) {
                                // The list is cleared before the result is checked, so a search
                                // with no hits empties the screen and the empty view appears.
                                contentData.clear();
                                if (teamBeanOnNext.getData().getList() != null && teamBeanOnNext.getData().getList().size() > 0) {
                                    contentData.addAll(teamBeanOnNext.getData().getList());
                                    informationAdapter.setNewData(contentData);
                                    // Fewer than 20 results marks the adapter's own load-more as
                                    // ended, and 20 or more marks it as complete.
                                    if (teamBeanOnNext.getData().getList().size() < 20) {
                                        informationAdapter.loadMoreEnd();
                                    } else {
                                        informationAdapter.loadMoreComplete();
                                    }
                                } else {
                                    informationAdapter.setNewData(contentData);
                                    informationAdapter.loadMoreEnd();
                                }
                            } else {
                                // On a non-zero code the current list is left untouched and only
                                // codeAnalysis runs.
                                StateUtils.codeAnalysis(this, teamBeanOnNext.getCode(), teamBeanOnNext.getMsg());
                            }
                        }
                        , throwable -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                        });

    }

}
