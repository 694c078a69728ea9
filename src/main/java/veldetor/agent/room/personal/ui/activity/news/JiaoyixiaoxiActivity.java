/*
 * Lists transaction messages of one type in a paged RecyclerView, loading ten per request and
 * appending each page to xiaoxiList, which the adapter also displays. Tapping a row opens either a
 * bounty screen or JiaoyiXiaoxiDetails, marks the row as looked at locally and notifies the
 * news_core observers. A long press asks for confirmation, deletes the message on the server and
 * then removes its row. The listeners and the request methods share page, removePosition and
 * removeId, and the list requests are collected in disposables and cleared in onDestroy.
 */
package veldetor.agent.room.personal.ui.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.bounty.BountyDetailsActivity;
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

public class JiaoyixiaoxiActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * One-based page number. It is incremented before each load-more request and decremented again
     * when that request fails, so a retry asks for the same page.
     */
    int page = 1;
    int limit = 10;
    @BindView(R.id.rv_xiaoxi)
    RecyclerView rvXiaoxi;
    private JiaoyixiaoxiAdapter jiaoyixiaoxiAdapter;
    /**
     * The same list instance is given to the adapter, so appending here and adapter.remove both
     * act on one collection.
     */
    List<XiaoxiListBean.DataBean.ContractBean.ListBean> xiaoxiList = new ArrayList<>();
    private int type;
    /**
     * Set by the long-press confirm button just before removeMesage reads them; the response
     * removes whatever removePosition holds at that time.
     */
    private int removePosition;
    private String removeId;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_xiton_xiaoxi);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        unbinder = ButterKnife.bind(this);

        // Is -1 when the caller passed no "type" extra; the value goes to getNewsList unchanged.
        type = getIntent().getIntExtra("type", -1);
        initToolbar();
        // Must run before getXiaoxiData, because the response handler uses the adapter this
        // creates.
        initXitonxiaoxiRecycle();
        getXiaoxiData();
    }

    private void getXiaoxiData() {
        disposables.add(Api.getInstance().getNewsList(page, limit, type)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("系统消息");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<XiaoxiListBean.DataBean.ContractBean.ListBean> list = bean.getData().getContract().getList();
                        if (list != null && list.size() > 0) {
                            // A page shorter than 10 items is treated as the last one. With 25
                            // messages, pages 1 and 2 return 10 and call loadMoreComplete, then
                            // page 3 returns 5 and calls loadMoreEnd, so no further request is
                            // made.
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
                            // An empty or null page still resets the data, so the empty view can
                            // show on the first load, and ends load-more.
                            jiaoyixiaoxiAdapter.setNewData(xiaoxiList);
                            jiaoyixiaoxiAdapter.loadMoreEnd();
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                        // A failure on page 1 leaves page untouched; later failures roll page back
                        // and mark the load-more footer as failed.
                        if (page > 1) {
                            page--;
                            jiaoyixiaoxiAdapter.loadMoreFail();
                        }
                    }
                }, e -> {
                    // handleException's text reaches the user as a toast through
                    // dismissLoadingDialog.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    if (page > 1) {
                        page--;
                        jiaoyixiaoxiAdapter.loadMoreFail();
                    }
                }));
    }

    private void initXitonxiaoxiRecycle() {
        rvXiaoxi.setLayoutManager(new LinearLayoutManager(this));
        jiaoyixiaoxiAdapter = new JiaoyixiaoxiAdapter(R.layout.item_jiaoyi_xiaoxi, xiaoxiList);
        rvXiaoxi.setAdapter(jiaoyixiaoxiAdapter);
        jiaoyixiaoxiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 20 rows open BountyDetailsActivity with the row's currency value as
                // bounty_id, and flushWeidu requests that message's details. Every other type
                // opens JiaoyiXiaoxiDetails, which requests the details itself.
                if (xiaoxiList.get(position).getType() == 20) {
                    startActivity(new Intent(JiaoyixiaoxiActivity.this, BountyDetailsActivity.class).
                            putExtra("bounty_id", xiaoxiList.get(position).getCurrency_value()));
                    flushWeidu(xiaoxiList.get(position).getId());
                } else {
                    startActivity(new Intent(JiaoyixiaoxiActivity.this, JiaoyiXiaoxiDetails.class).
                            putExtra("id", xiaoxiList.get(position).getId()));
                }
                // The row is switched to looked-at locally and redrawn only when its look_status
                // is 0.
                if (xiaoxiList.get(position).getLook_status() == 0) {
                    xiaoxiList.get(position).setLook_status(1);
                    jiaoyixiaoxiAdapter.notifyItemChanged(position);
                }
                // Inside the listener, this refers to the anonymous OnItemClickListener, and that
                // object is what gets passed to notifyObservers.
                GlobalObserverHelper.news_core.notifyObservers(this);
            }
        });

        jiaoyixiaoxiAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new TakeOrderDialog(JiaoyixiaoxiActivity.this).builder()
                        .setTitle("确认删除")
                        .setNegativeButton()
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position and id are captured when the dialog's button is
                                // pressed and stored in fields, because removeMesage takes no
                                // arguments.
                                removePosition = position;
                                removeId = xiaoxiList.get(position).getId();
                                removeMesage();
                            }
                        }).show();

                // Returning true consumes the long press.
                return true;
            }
        });

        // Inflated without a parent; the adapter shows this view with its message text when the
        // list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView tvMsg = view.findViewById(R.id.id_msg);
        tvMsg.setText("暂无消息记录");
        jiaoyixiaoxiAdapter.setEmptyView(view);
        jiaoyixiaoxiAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The listener is tied to rvXiaoxi. Each request increments page and calls getXiaoxiData,
        // whose response appends to xiaoxiList.
        jiaoyixiaoxiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getXiaoxiData();
            }
        }, rvXiaoxi);
    }

    /**
     * Sends a details request for the given message id. The result and error consumers are empty,
     * and this subscription is not added to disposables.
     */
    private void flushWeidu(String id) {

        Api.getInstance().getSysXiaoxiDetails(id)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                });
    }

    /**
     * Deletes removeId on the server. On code 0 it removes removePosition from the adapter, which
     * also drops the item from xiaoxiList; other codes go to StateUtils.codeAnalysis and the row
     * stays.
     */
    private void removeMesage() {
        Api.getInstance().removeMessage(removeId)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("系统消息");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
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
        toolbarTitle.setText("交易消息");
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String errorMsg) {
        closeProgressDialog();
        // An empty errorMsg means success and shows nothing. Success paths pass "", while failures
        // pass handleException's text, which appears with a prefix in a short toast.
        if (errorMsg.length() > 0) {
            Toast.makeText(this, "请求失败，" + errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // clear disposes every subscription added to disposables.
        disposables.clear();
        super.onDestroy();
    }

}
