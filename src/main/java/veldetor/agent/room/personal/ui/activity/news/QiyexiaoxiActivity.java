/*
 * Shows a paged message list for the intent's "type" extra under this screen's own title. onCreate
 * binds the views, reads type, builds the adapter over xiaoxiList and loads page 1. Scrolling to
 * the end raises page and appends the next page through getXiaoxiData. A tap opens
 * InformMessageDetailsActivity with the row id and marks the row read. A confirmed long press
 * deletes the row through removeMesage. Fetch subscriptions are kept in disposables and cleared in
 * onDestroy.
 */
package veldetor.agent.room.personal.ui.activity.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.news.adapter.JiaoyixiaoxiAdapter;
import veldetor.agent.room.personal.ui.activity.news.model.XiaoxiListBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
* 企业公告
* */

public class QiyexiaoxiActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_xiaoxi)
    RecyclerView rvXiaoxi;

    private JiaoyixiaoxiAdapter jiaoyixiaoxiAdapter;
    /**
     * Current one-based page. onLoadMoreRequested raises it, and the failure branches lower it so
     * that a retry asks for the same page.
     */
    int page = 1;
    /**
     * Sent as the page size. The last-page test below uses the literal 10 rather than this field.
     */
    int limit = 10;
    /**
     * Accumulates the rows of all pages loaded so far. Click handlers index into it by the adapter
     * position.
     */
    List<XiaoxiListBean.DataBean.ContractBean.ListBean> xiaoxiList = new ArrayList<>() ;
    /**
     * Written, together with removePosition, in the confirm handler right before removeMesage
     * reads them.
     */
    private String removeId ;
    private int removePosition ;
    /**
     * Holds the "type" extra, or -1 if it is absent, and is sent unchanged with every page
     * request.
     */
    private int type;
    /**
     * Collects the list-fetch subscriptions so that onDestroy can cancel them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_xiton_xiaoxi);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", -1);
        initToolbar();
        // The adapter is created here, before getXiaoxiData, whose callbacks use it.
        initXitonxiaoxiRecycle();
        getXiaoxiData();
    }

    private void getXiaoxiData() {
        disposables.add(Api.getInstance()
                .getNewsList(page,limit,type)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable o) throws Exception {
                        showLoadingDialog("系统消息");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                //一次性订阅
                .subscribe(bean -> {
                    // Passing an empty string closes the progress dialog without a toast.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<XiaoxiListBean.DataBean.ContractBean.ListBean> list = bean.getData().getContract().getList();
                        if (list != null && list.size() > 0) {
                            // Fewer than 10 rows marks the end. For example, 7 rows are appended
                            // and loadMoreEnd is called; a full 10 rows keep load-more enabled for
                            // the next page.
                            if (list.size() < 10) {
                                xiaoxiList.addAll(list);
                                jiaoyixiaoxiAdapter.setNewData(xiaoxiList);
                                jiaoyixiaoxiAdapter.loadMoreEnd();
                            } else {
                                xiaoxiList.addAll(list);
                                jiaoyixiaoxiAdapter.setNewData(xiaoxiList);
                                jiaoyixiaoxiAdapter.loadMoreComplete();
                            }

                        } else {
                            // No rows in this page: the list is kept as it is, and loading is
                            // marked finished.
                            jiaoyixiaoxiAdapter.setNewData(xiaoxiList);
                            jiaoyixiaoxiAdapter.loadMoreEnd();
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                        // Rolls back the increment. If page 3 fails, page becomes 2, and the next
                        // load-more retries page 3.
                        if (page > 1) {
                            page--;
                        }
                        jiaoyixiaoxiAdapter.loadMoreFail();
                    }
                }, e -> {
                    // The error text is passed along, and dismissLoadingDialog shows it after
                    // closing the progress dialog.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    if (page > 1) {
                        page--;
                    }
                    jiaoyixiaoxiAdapter.loadMoreFail();
                }));
    }

    @Override
    public void showLoadingDialog(String loadingInfo) {
        // Ignores the message argument and only shows the progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String s) {
        closeProgressDialog();
        // Toasts only non-empty text, so a successful response shows nothing.
        if(s.length()>0){
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        }
    }

    private void initXitonxiaoxiRecycle() {
        rvXiaoxi.setLayoutManager(new LinearLayoutManager(this));
        jiaoyixiaoxiAdapter = new JiaoyixiaoxiAdapter(R.layout.item_jiaoyi_xiaoxi,xiaoxiList);
        rvXiaoxi.setAdapter(jiaoyixiaoxiAdapter);
        jiaoyixiaoxiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(QiyexiaoxiActivity.this, InformMessageDetailsActivity.class)
                        .putExtra("id",xiaoxiList.get(position).getId()));
                // An unread row (0) is set to 1 and redrawn; rows already read are left unchanged.
                if(xiaoxiList.get(position).getLook_status()== 0){
                    xiaoxiList.get(position).setLook_status(1);
                    jiaoyixiaoxiAdapter.notifyItemChanged(position);
                }
                // Fired on every tap, with the anonymous listener itself as the argument.
                GlobalObserverHelper.news_core.notifyObservers(this);
            }
        });

        jiaoyixiaoxiAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new TakeOrderDialog(QiyexiaoxiActivity.this).builder()
                        .setTitle("确认删除")
                        .setNegativeButton()
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position and id are stored in fields because removeMesage
                                // takes no arguments.
                                removePosition = position;
                                removeId = xiaoxiList.get(position).getId();
                                removeMesage();
                            }
                        }).show();

                // Returning true consumes the long press, so the item click does not fire on
                // release.
                return true;
            }
        });
        // Shown by the adapter in place of the list when it holds no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty,null);
        TextView textView = emptyView.findViewById(R.id.id_msg);
        textView.setText("暂无消息记录");
        jiaoyixiaoxiAdapter.setEmptyView(emptyView);
        jiaoyixiaoxiAdapter.setLoadMoreView(new CustomLoadMoreView());
        jiaoyixiaoxiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the fetch so that getXiaoxiData requests the following page.
                page++;
                getXiaoxiData();

            }
        },rvXiaoxi);

    }

    /**
     * Deletes removeId on the server. Code 0 removes the row at removePosition; other codes go to
     * StateUtils.codeAnalysis, and errors are shown as a toast.
     */
    private void removeMesage() {
        Api.getInstance()
                .removeMessage(removeId)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable o) throws Exception {
                        showLoadingDialog("系统消息");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                //一次性订阅
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        jiaoyixiaoxiAdapter.remove(removePosition);

                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });

    }


    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("企业公告");
    }

    @Override
    protected void onDestroy() {
        // Cancels pending list requests before the activity is torn down.
        disposables.clear();
        super.onDestroy();
    }

}
