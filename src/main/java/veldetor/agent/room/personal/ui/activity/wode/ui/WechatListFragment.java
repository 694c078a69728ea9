/*
 * Shows a paged list of MyHuokeListBean items in a RecyclerView, fetched through Api.getMyHuoke.
 * The title and form arguments set by newInstance choose the query: title picks a type of 1 or 2,
 * and form is sent as is. Each response is appended to huokeList, which the adapter shares, and
 * reaching the list end raises page by one and fetches again. A failed fetch rolls page back, so
 * the next load-more asks for the same page. Pending requests are cancelled when the view is
 * destroyed.
 */
package veldetor.agent.room.personal.ui.activity.wode.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import veldetor.agent.room.personal.ui.activity.wode.VisitorRecordActivity;
import veldetor.agent.room.personal.ui.activity.wode.adapter.MyHuokeAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyHuokeListBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WechatListFragment extends BaseFragment {
    private String title;
    @BindView(R.id.rv_my_huoke)
    RecyclerView rvMyHuoke;
    /**
     * Backing list handed to the adapter by reference; every page is appended here and nothing in
     * this class clears it, so it grows across load-more calls.
     */
    List<MyHuokeListBean.DataBean.ListBean> huokeList = new ArrayList<>();
    private MyHuokeAdapter adapter;
    /**
     * 1-based page index sent with each request; raised before a load-more fetch and lowered again
     * by onLoadFailed.
     */
    private int page = 1;
    /**
     * Page size sent to the server; the response handler's check against 10 matches this value.
     */
    private int limit = 10;
    private int form;
    /**
     * Holds running requests so onDestroyView can cancel them; clear() rather than dispose()
     * leaves the container usable if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Title and form travel in the arguments bundle, which survives fragment re-creation, and are
     * read back in onViewCreated.
     */
    public static WechatListFragment newInstance(String title, int form) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("form", form);
        WechatListFragment fragment = new WechatListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_wechat_douyin_kuaishou_huoke, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before the first fetch because getMyKehuData sends title and form.
        // The adapter is built first because the response callback uses it.
        title = getArguments().getString("title");
        form = getArguments().getInt("form");
        initHuokeRecycle();
        getMyKehuData();
    }

    private void getMyKehuData() {
        // Type is 1 only when title equals 最近访问记录 exactly, otherwise 2; TextUtils.equals also
        // accepts a null title, giving 2. The dialog opens on subscribe and results are handled on
        // the main thread.
        disposables.add(Api.getInstance().getMyHuoke(page, limit, TextUtils.equals(title, "最近访问记录") ? 1 : 2, form)
                .compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("我的获客");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<MyHuokeListBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null && list.size() > 0) {
                            // A short page means no more data. For example, page 1 with 10 items
                            // calls loadMoreComplete so the next scroll asks for page 2; if that
                            // returns 4, the list holds 14 and loadMoreEnd stops further requests.
                            if (list.size() < 10) {
                                huokeList.addAll(list);
                                adapter.setNewData(huokeList);
                                adapter.loadMoreEnd();
                            } else {
                                huokeList.addAll(list);
                                adapter.setNewData(huokeList);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty or null page still refreshes the adapter and ends paging,
                            // so the empty view can appear when nothing was loaded.
                            adapter.setNewData(huokeList);
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // A non-zero code is passed with the server message to
                        // StateUtils.codeAnalysis, then rolled back like a network error.
                        StateUtils.codeAnalysis(getActivity(), bean.getCode(), bean.getMsg());
                        onLoadFailed();
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                    onLoadFailed();
                }));
    }

    /**
     * Undoes the page++ of a failed load-more: if page 3 fails, page returns to 2, so the retry
     * requests 3 again. The page > 1 check keeps page at 1 when the first load fails.
     */
    private void onLoadFailed() {
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    private void initHuokeRecycle() {
        rvMyHuoke.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyHuokeAdapter(R.layout.item_my_huoke, huokeList);
        rvMyHuoke.setAdapter(adapter);
        // A visitor opens what they visited and forwarded.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(getContext(), VisitorRecordActivity.class)
                .putExtra("openid", huokeList.get(position).getOpenid())));
        //空布局
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        // The empty view is inflated without a parent and given a fixed message; the adapter shows
        // it while the list has no items.
        TextView id_msg =  empty.findViewById(R.id.id_msg);
        id_msg.setText("暂无信息");
        adapter.setEmptyView(empty);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page is raised before the fetch; onLoadFailed lowers it again if this request
                // fails.
                page++;
                getMyKehuData();
            }
        }, rvMyHuoke);
    }

    @Override
    public void onDestroyView() {
        // Cancels any request still running so its callback cannot touch the adapter after the
        // view is gone, then closes a dialog that may still be open.
        disposables.clear();
        closeProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void showLoadingDialog(String message) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String message) {
        closeProgressDialog();
        // An empty message marks success and shows nothing; any other text is an error, shown as a
        // toast after the fixed prefix.
        if (message.length() > 0) {
            ToastUtils.show("请求失败" + message);
        }
    }
}
