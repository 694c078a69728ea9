/*
 * Shows a paged list of client follow-up records, with a drop-down that filters by follow-up type.
 * On view creation it fetches the filter options, which build the drop-down window, and loads page
 * 1 of the list. getGenjinListData appends each page to genjinList, the adapter's data, and is
 * called with 0 to restart from page 1 when a filter is picked or with 1 to fetch the next page on
 * scroll. typeIdList holds the selected type ids and goes with every list request, and list
 * requests are gathered in a CompositeDisposable that onDestroyView clears.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.second_house.model.ItemSearchHouseGenjinBean;
import veldetor.agent.room.personal.ui.activity.wode.adapter.MyGenjinUserAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyUserGenjinListBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;
import veldetor.agent.room.personal.view.PupMySelectHouseGenjinPupwiodow;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的跟进
 */
public class MyGenjinUserFragment extends BaseFragment {

    @BindView(R.id.rv_genjin)
    RecyclerView rvGenjin;

    private MyGenjinUserAdapter genjinHouseAdapter;

    private int page = 1;
    private int limit = 10;

    /**
     * Stays null until the filter options load successfully, so ll_drop1 taps before then do
     * nothing.
     */
    private PupMySelectHouseGenjinPupwiodow mWindowType;
    @BindView(R.id.id_drop)
    LinearLayout idDrop;
    @BindView(R.id.ll_drop2)
    LinearLayout llDrop2;

    /**
     * Adapter's backing list: the adapter is built with it and receives it again in each
     * setNewData.
     */
    List<MyUserGenjinListBean.DataBean.ListBean> genjinList = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Selected type ids, replaced wholesale by the drop-down callback and sent through
     * Utils.getListToString on each list request; empty until the user picks.
     */
    List<String> typeIdList = new ArrayList<>();

    public static MyGenjinUserFragment newInstance() {
        return new MyGenjinUserFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genjin_house, null);
        unbinder = ButterKnife.bind(this, view);

        // INVISIBLE rather than GONE, so the second drop-down still takes up its space in the row.
        llDrop2.setVisibility(View.INVISIBLE);
        initGenjinRecycle();
        initGenjinSaixuanData();
        //我的跟进列表
        getGenjinListData(1);
        return view;
    }

    //初始化筛选条件
    private void initGenjinSaixuanData() {
        // Only a success (code 0) creates mWindowType, from the genjin_type options in the
        // response; a failure leaves the drop-down unavailable.
        Api.getInstance().initEdtKeyuanGenjin()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())//线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("初始化客源跟进页面选项");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//结果的返回，在主线程
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<ItemSearchHouseGenjinBean> genjinType = bean.getData().getGenjin_type();

                        mWindowType = new PupMySelectHouseGenjinPupwiodow(getContext(), genjinType, new PupMySelectHouseGenjinPupwiodow.Order() {
                            @Override
                            public void order(List<String> list) {
                                // Replaces the previous selection, then reloads with flag 0 so
                                // results restart from page 1 under the new filter.
                                typeIdList.clear();
                                typeIdList.addAll(list);
                                getGenjinListData(0);
                            }
                        });
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    //我的跟进列表，flag为0时从第一页重新加载
    final void getGenjinListData(int flag) {
        // Resetting happens before the request is built, so the call below asks for page 1; e.g.
        // after scrolling to page 4, choosing a filter shows page 1 only.
        if (flag == 0) {
            genjinList.clear();
            genjinHouseAdapter.notifyDataSetChanged();
            page = 1;
        }
        // Added to disposables so onDestroyView can cancel a response still pending when the view
        // goes away.
        disposables.add(Api.getInstance().myAllKeyuanGenjin(page, limit,
                Utils.getListToString(typeIdList))
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())//线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("跟进列表");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//结果的返回，在主线程
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<MyUserGenjinListBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null && list.size() > 0) {
                            // Fewer than 10 rows, the value of limit, ends load-more; a full page
                            // keeps it on for the next scroll.
                            if (list.size() < 10) {
                                genjinList.addAll(list);
                                genjinHouseAdapter.setNewData(genjinList);

                                //没有更多数据
                                genjinHouseAdapter.loadMoreEnd();
                            } else {
                                genjinList.addAll(list);
                                genjinHouseAdapter.setNewData(genjinList);
                                genjinHouseAdapter.loadMoreComplete();
                            }
                        } else {
                            genjinHouseAdapter.setNewData(genjinList);
                            genjinHouseAdapter.loadMoreEnd();
                        }
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        // A failed load-more rolls page back, e.g. 3 to 2, so the next scroll
                        // retries page 3; page 1 stays 1, and loadMoreFail runs either way.
                        if (page > 1) page--;
                        genjinHouseAdapter.loadMoreFail();
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                    if (page > 1) page--;
                    genjinHouseAdapter.loadMoreFail();
                }));
    }

    @Override
    public void onDestroyView() {
        // clear disposes the pending list requests but leaves the container usable if the view is
        // created again.
        disposables.clear();
        closeProgressDialog();
        super.onDestroyView();
    }

    private void initGenjinRecycle() {
        rvGenjin.setLayoutManager(new LinearLayoutManager(getContext()));
        genjinHouseAdapter = new MyGenjinUserAdapter(R.layout.item_my_all_genjin_jilu, genjinList);
        rvGenjin.setAdapter(genjinHouseAdapter);

        genjinHouseAdapter.setLoadMoreView(new CustomLoadMoreView());
        //上拉加载的监听
        genjinHouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before loading so flag 1 appends the next page; a failure lowers it
                // again.
                page++;
                getGenjinListData(1);
            }
        }, rvGenjin);

        genjinHouseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the call icon in a row reacts; the dialog shows that row's mobile number,
                // and its 拨打 button opens the phone dialer with the number filled in, without
                // placing the call.
                if (view.getId() == R.id.iv_call) {
                    new TakeOrderDialog(getContext()).builder().setTitle(genjinList.get(position).getMobile())
                            .setNegativeButton()
                            .setPositiveButton("拨打", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + genjinList.get(position).getMobile()));
                                    startActivity(intent);
                                }
                            }).show();
                }
            }
        });

        // Shown by the adapter whenever genjinList is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        ((TextView) view.findViewById(R.id.id_msg)).setText("暂无跟进");
        genjinHouseAdapter.setEmptyView(view);
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    /**
     * An empty message means success; any other text is the error description and is toasted.
     */
    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }

    @OnClick(R.id.ll_drop1)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_drop1:
                // The null check covers a window not yet built, or never built after a failed
                // options request; the window drops down below idDrop.
                if (mWindowType != null) mWindowType.showAsDropDown(idDrop);
                break;
        }
    }
}
