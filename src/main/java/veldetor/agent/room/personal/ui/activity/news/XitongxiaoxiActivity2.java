/*
 * Shows a paged list of messages of the type passed in by the previous screen. It fetches ten at a
 * time from Api.getNewsList and appends each page to xiaoxiList, the list the adapter was built
 * on. onCreate binds the views, sets up the toolbar and list, then requests page 1. The load-more
 * listener advances page and requests again, and failed loads roll page back. Tapping a row opens
 * its detail screen and marks it read locally; long-pressing confirms, then removeMesage deletes
 * it on the server and removes the row.
 */
package veldetor.agent.room.personal.ui.activity.news;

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

//系统消息2
public class XitongxiaoxiActivity2 extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private JiaoyixiaoxiAdapter jiaoyixiaoxiAdapter;
    @BindView(R.id.rv_xiaoxi)
    RecyclerView rvXiaoxi;
    //上个页面传入的消息类型
    private int type;
    //页数和每页大小
    int page=1, limit=10;
    //消息列表
    List<XiaoxiListBean.DataBean.ContractBean.ListBean> xiaoxiList =new ArrayList<>();
    /**
     * Holds each list request from getXiaoxiData so onDestroy can dispose any still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_xiton_xiaoxi);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white),true);
        // Must follow setContentView, since the bindings look the views up in the window's decor
        // view.
        unbinder = ButterKnife.bind(this);
        // 获取上个页面传得type值
        type = getIntent().getIntExtra("type", -1);
        initToolbar();
        initXitonxiaoxiRecycle();
        //获取系统消息数据
        getXiaoxiData();
    }

    /**
     * 获取系统消息数据
     */
    private void getXiaoxiData() {
        // page and limit are read when the request is built, so a load-more must advance page
        // before calling this.
        disposables.add(Api.getInstance().getNewsList(page,limit,type)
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
                        //获取消息内容
                        List<XiaoxiListBean.DataBean.ContractBean.ListBean> datas = bean.getData().getContract().getList();
                        // An empty or missing page adds nothing but still refreshes the adapter
                        // and ends load-more, so an empty first page leaves only the empty view.
                        if (datas == null || datas.size() <= 0) {
                            jiaoyixiaoxiAdapter.setNewData(xiaoxiList);
                            jiaoyixiaoxiAdapter.loadMoreEnd();
                            return;
                        }
                        // A page shorter than 10 items is taken as the last. For example, page 3
                        // returning 4 items appends them and calls loadMoreEnd, so no page 4 is
                        // requested. A full page of 10 calls loadMoreComplete and keeps load-more
                        // enabled.
                        if (datas.size() < 10) {
                            xiaoxiList.addAll(datas);
                            jiaoyixiaoxiAdapter.setNewData(xiaoxiList);
                            jiaoyixiaoxiAdapter.loadMoreEnd();
                        } else {
                            xiaoxiList.addAll(datas);
                            jiaoyixiaoxiAdapter.setNewData(xiaoxiList);
                            jiaoyixiaoxiAdapter.loadMoreComplete();
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                        // Only load-more failures roll back: page 3 failing drops page to 2, so
                        // the next load-more asks for 3 again. A failure on page 1 changes neither
                        // page nor the load-more state.
                        if (page > 1) {
                            page--;
                            jiaoyixiaoxiAdapter.loadMoreFail();
                        }
                    }

                }, throwable -> {
                    // The handled exception text is shown as a toast by dismissLoadingDialog when
                    // it is not empty.
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                    if (page > 1) {
                        page--;
                        jiaoyixiaoxiAdapter.loadMoreFail();
                    }
                }));
    }
    /**
     * 初始化系统消息列表
     * */
    private void initXitonxiaoxiRecycle() {
        rvXiaoxi.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on xiaoxiList, and the handlers below index xiaoxiList by adapter
        // position, so both must keep the same order.
        jiaoyixiaoxiAdapter = new JiaoyixiaoxiAdapter(R.layout.item_jiaoyi_xiaoxi, xiaoxiList);
        rvXiaoxi.setAdapter(jiaoyixiaoxiAdapter);
        //列表点击监听
        jiaoyixiaoxiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(XitongxiaoxiActivity2.this, InformMessageDetailsActivity.class)
                .putExtra("id",xiaoxiList.get(position).getId()));
                // Only an unread row (look_status 0) is set to 1 and rebound, which hides its
                // unread dot; the observers below are notified on every tap.
                if(xiaoxiList.get(position).getLook_status() == 0){
                    xiaoxiList.get(position).setLook_status(1);
                    jiaoyixiaoxiAdapter.notifyItemChanged(position);
                }
                //更新未读消息数
                GlobalObserverHelper.news_core.notifyObservers(this);
            }
        });
        //列表长按监听
        jiaoyixiaoxiAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new TakeOrderDialog(XitongxiaoxiActivity2.this).builder().setTitle("确认删除").setNegativeButton().setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确定删除
                        removePosition = position;
                        removeId = xiaoxiList.get(position).getId();
                        removeMesage();
                    }
                }).show();
                // Returning true reports the long press as handled.
                return true;
            }
        });
        // Shown by the adapter while the list has no rows.
        View view = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty,null);
        TextView textView = view.findViewById(R.id.id_msg);
        textView.setText("暂无消息记录");
        jiaoyixiaoxiAdapter.setEmptyView(view);
        jiaoyixiaoxiAdapter.setLoadMoreView(new CustomLoadMoreView());
        jiaoyixiaoxiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incrementing comes first because getXiaoxiData reads page when it builds the
                // request, and its error paths decrement it again.
                page++;
                getXiaoxiData();
            }
        }, rvXiaoxi);


    }

    /**
     * Deletes message removeId on the server and removes the row at removePosition only when the
     * response code is 0; other codes and errors leave the list unchanged.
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

                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    private int removePosition ;
    private String removeId ;
    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("系统消息");
    }

    //加载对话框
    @Override
    public void showLoadingDialog( String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Success paths pass an empty string, so a toast appears only for error text.
        if(msg.length()>0){
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing pending list requests keeps their callbacks from touching the adapter and
        // dialog after the activity is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
