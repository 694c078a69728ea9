/*
 * Shows a paged list of BountyPersonListBean items for one bounty_id and state, loaded through
 * Api.getBountyPersonFlowList as soon as the view is created. getGenjinListData(0) starts over by
 * clearing the list and resetting page to 1. getGenjinListData(1) is the load-more path, run after
 * page has been raised. Every page is appended to bountyPersonList, which the adapter shares, and
 * tapping an item's detail button opens BountyPersonDetailActivty with that item. Only the latest
 * request is kept, and it is disposed when the view is destroyed.
 */
package veldetor.agent.room.personal.ui.fragment.bounty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.bounty.BountyPersonDetailActivty;
import veldetor.agent.room.personal.ui.activity.bounty.adapter.BountyPersonAdapter;
import veldetor.agent.room.personal.ui.activity.bounty.model.BountyPersonListBean;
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

public class BountyPersonMoreFragment extends BaseFragment {
    private String bounty_id;
    @BindView(R.id.rv_bounty_person_more)
    RecyclerView rvBountyPersonMore;
    private int page = 1;
    private int limit = 10;
    private String state_str;
    /**
     * Shared with the adapter by reference; cleared only when a fresh load with mode 0 starts.
     */
    List<BountyPersonListBean.DataBean.ListBean> bountyPersonList = new ArrayList<>();
    private BountyPersonAdapter bountyPersonAdapter;
    /**
     * Holds only the most recent request; each call to getGenjinListData replaces it.
     */
    private Disposable listDisposable;

    /**
     * Both values go into the arguments bundle and are read back in onCreateView before the first
     * fetch.
     */
    public static BountyPersonMoreFragment newInstance(String state,String bounty_id) {
        BountyPersonMoreFragment dynamicFragment = new BountyPersonMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state_str",state);
        bundle.putString("bounty_id",bounty_id);
        dynamicFragment.setArguments(bundle);
        return dynamicFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_more, null);
        // The binding is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);

        // Arguments must be read before the fetch below, because the request sends bounty_id and
        // state_str. The adapter is built first because the response callback uses it.
        bounty_id = getArguments().getString("bounty_id");
        state_str = getArguments().getString("state_str");

        initTuijianRenRecycle();

        getGenjinListData(0);

        return view;
    }

    private void initTuijianRenRecycle() {
        //推荐人员列表
        rvBountyPersonMore.setLayoutManager(new LinearLayoutManager(getContext()));
        bountyPersonAdapter = new BountyPersonAdapter(R.layout.item_bounty_personnel, bountyPersonList);
        rvBountyPersonMore.setAdapter(bountyPersonAdapter);
        bountyPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_start_details child reacts. The whole item goes in as the
                // person_data extra, so its type must be Serializable or Parcelable, and
                // selfPersonnelSerialNumber is set to self.
                if (view.getId() == R.id.tv_start_details) {//查看
                    startActivity(new Intent(getContext(), BountyPersonDetailActivty.class)
                            .putExtra("selfPersonnelSerialNumber","self")
                            .putExtra("person_data",bountyPersonList.get(position)));
                }
            }
        });
        // Each load-more raises page, then fetches with mode 1 so that a failure can undo that
        // step.
        bountyPersonAdapter.setLoadMoreView(new CustomLoadMoreView());
        bountyPersonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getGenjinListData(1);
            }
        }, rvBountyPersonMore);
        //空布局
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_empty, null);
        TextView id_msg =  empty.findViewById(R.id.id_msg);
        id_msg.setText("暂无推荐人");
        bountyPersonAdapter.setEmptyView(empty);
    }

    private void getGenjinListData(int i) {
        // Mode 0 empties the list and goes back to page 1, so an earlier load is not shown twice;
        // mode 1 keeps both.
        if (i == 0) {
            bountyPersonList.clear();
            page = 1;
        }
        listDisposable = Api.getInstance().getBountyPersonFlowList(page, limit, bounty_id, state_str)
                .compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("跟进列表");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<BountyPersonListBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null && list.size() > 0) {
                            // Fewer than 10 items marks the last page. For example, 10 items then
                            // 3 leaves 13 in the list with loading ended, while a full page of 10
                            // keeps load-more open.
                            if (list.size() < 10) {
                                bountyPersonList.addAll(list);
                                bountyPersonAdapter.setNewData(bountyPersonList);
                                bountyPersonAdapter.loadMoreEnd();
                            } else {
                                bountyPersonList.addAll(list);
                                bountyPersonAdapter.setNewData(bountyPersonList);
                                bountyPersonAdapter.loadMoreComplete();
                            }
                        } else {
                            // An empty or null page still refreshes the adapter and ends paging,
                            // letting the empty view appear when nothing loaded.
                            bountyPersonAdapter.setNewData(bountyPersonList);
                            bountyPersonAdapter.loadMoreEnd();
                        }
                    } else {
                        // Only a load-more failure rolls page back and marks the load-more as
                        // failed. For example, a failed page 2 returns page to 1, and the next
                        // scroll requests 2 again. A failed first load leaves page at 1.
                        if (i == 1) {
                            page--;
                            bountyPersonAdapter.loadMoreFail();
                        }
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    // Same rollback for a network error; the text from ExceptionHelper then
                    // appears as a toast.
                    if (i == 1) {
                        page--;
                        bountyPersonAdapter.loadMoreFail();
                    }
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    @Override
    public void onDestroyView() {
        // Disposing the last request stops its callback from using the adapter after the view is
        // gone.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void showLoadingDialog(String message) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String message) {
        closeProgressDialog();
        // Empty text marks the success call and shows nothing; any other text is toasted after the
        // fixed prefix.
        if (message.length() > 0) {
            ToastUtils.show("请求失败" + message);
        }
    }
}
