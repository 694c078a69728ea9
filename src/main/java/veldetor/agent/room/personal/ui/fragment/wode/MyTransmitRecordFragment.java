/*
 * Shows a paged list of MyShareRecordBean records from getMyZhuanfaData for the openid given to
 * newInstance, ordered by two sort strings. onCreateView binds the RecyclerView and reads openid,
 * then onViewCreated builds the adapter and loads page 1. The adapter's load-more callback raises
 * page and appends the next page to shareList. setSort restarts from page 1 with the new sort
 * values.
 */
package veldetor.agent.room.personal.ui.fragment.wode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.fragment.wode.adapter.MyShareRecordAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyShareRecordBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyTransmitRecordFragment extends BaseFragment {


    @BindView(R.id.rv_gongfang)
    RecyclerView rvVisitRecord;
    List<MyShareRecordBean.DataBean.ListBean>  shareList=new ArrayList<>();

    /**
     * Both sort values start empty and are sent to the server as they are until setSort changes
     * them.
     */
    String   time_sort="";
    String     fangwen_sort="";
    /**
     * Resets page to 1 and clears shareList before reloading, so results under the new order
     * replace the old ones instead of being appended. It should be called only after
     * onViewCreated, because the response handler uses adapter.
     */
    public void setSort( String time_sort, String fangwen_sort) {
        this.time_sort=time_sort;
        this.fangwen_sort=fangwen_sort;
        page =1;
        shareList.clear();
        getShareData();
    }

    /**
     * openid is stored in the fragment's arguments so the Bundle keeps it if the fragment is
     * recreated.
     */
    public static MyTransmitRecordFragment newInstance(String openid) {
        Bundle args = new Bundle();
        args.putString("openid",  openid);
        MyTransmitRecordFragment fragment = new MyTransmitRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private MyShareRecordAdapter adapter;
    private int page = 1;
    private int limit = 10;
    private String openid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_gongkechi, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Reads the value that newInstance placed in the arguments.
        this.openid=getArguments().getString("openid");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before getShareData, whose callbacks call adapter.
        initRecycle();
        getShareData();
    }

    /**
     * Fetches the current page with the current sort values and appends the results to shareList.
     * Example: if page 1 returns 10 items, load-more stays active; if the next page returns 3
     * items, the list holds 13 and loadMoreEnd stops further requests.
     */
    private void getShareData() {
        Api.getInstance().getMyZhuanfaData(page, limit, openid,time_sort,fangwen_sort).compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog("我的访问列表");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            dismissLoadingDialog("");

            if (bean.getCode() == 0) {
                List<MyShareRecordBean.DataBean.ListBean> list = bean.getData().getList();
                if (list != null && list.size() > 0) {
                    // A page shorter than 10 is taken as the last one; the literal must match
                    // limit.
                    if (list.size() < 10) {
                        shareList.addAll(list);
                        adapter.setNewData(shareList);
                        adapter.loadMoreEnd();
                    } else {
                        shareList.addAll(list);
                        adapter.setNewData(shareList);
                        adapter.loadMoreComplete();
                    }
                } else {
                    // A null or empty page still ends load-more, so the list stops asking for
                    // more.
                    adapter.setNewData(shareList);
                    adapter.loadMoreEnd();
                }
            } else {
                StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
            }

        }, e -> {
            dismissLoadingDialog(ExceptionHelper.handleException(e));
            // After a network error on a later page, page is moved back so a retry asks for the
            // same page again.
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
        });

    }

    /**
     * The adapter is built on shareList, so appending to the list changes what the adapter holds.
     */
    private void initRecycle() {
        rvVisitRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyShareRecordAdapter( shareList);
        rvVisitRecord.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raises page before fetching so the next request asks for the following page.
                page++;
                getShareData();
            }
        }, rvVisitRecord);


    }

    @Override
    public void showLoadingDialog(String s) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String s) {
        // A non-empty argument is treated as an error description and shown as a toast.
        closeProgressDialog();
        if (s.length() > 0) {
            ToastUtils.show("请求失败" + s);
        }
    }


}
