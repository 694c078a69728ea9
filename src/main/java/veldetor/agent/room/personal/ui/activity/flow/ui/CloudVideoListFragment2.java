/*
 * Shows the full paged list of cloud videos with the tab header hidden, loading 10 per page and
 * appending each page as the user scrolls to the end. The page field tracks the last page
 * requested. Load-more raises it, a failed load rolls it back, and an upload notification from
 * video_upload clears the list and resets it to 1. The adapter's load-more state follows the size
 * of each page, and a tap opens the detail screen with the tapped entry's id.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.flow.adapter.CloudVideoListAdapter;
import veldetor.agent.room.personal.ui.activity.flow.model.cloud_video.CloudVideoListReponse;
import veldetor.agent.room.personal.ui.activity.flow.service.FlowMatrixAuthorizationService;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;
import veldetor.agent.room.personal.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 描述:视频云列表
 */
public class CloudVideoListFragment2 extends BaseFragment implements Observer {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<CloudVideoListReponse.DataBean.ListBean> listBean = new ArrayList<>();
    private CloudVideoListAdapter cloudVideoListAdapter;
    /**
     * Last requested page, starting at 1; only the load-more listener, the error handler and
     * update change it.
     */
    private int page = 1;
    @BindView(R.id.video_tab_title)
    LinearLayout videoTabTitle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cloud_video_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the tab header row that the shared layout contains.
        videoTabTitle.setVisibility(View.GONE);
        ObservableUtil.addObserver(GlobalObserverHelper.video_upload, this);
        cloudVideoListAdapter = new CloudVideoListAdapter(R.layout.cloud_video_list_item, listBean);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(cloudVideoListAdapter);
        cloudVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("video_id", listBean.get(position).getId()));
            }
        });
        cloudVideoListAdapter.setLoadMoreView(new CustomLoadMoreView());
        cloudVideoListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raises the page before requesting it; the error handler lowers it again if the
                // request fails.
                page = page + 1;
                getVideoList(page, null);
            }
        }, recyclerView);
        getVideoList(page, null);
    }


    @SuppressLint("CheckResult")
    public void getVideoList(int page, FlowMatrixAuthorizationService.VideoCallback callback) {
        Api.getInstance().getVideoList(page, 10).
                compose(RxScheduler.<CloudVideoListReponse>observableTransformer()).
                subscribeOn(Schedulers.io()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Both loading hooks are empty in this class, so these calls show nothing.
                        showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(reponse -> {
            dismissLoadingDialog("");
            // A null list adds nothing, so the existing items stay and load-more is ended below.
            if (reponse.getData().getList() != null) {
                listBean.addAll(reponse.getData().getList());
            }
            // The page size decides whether more pages may exist: a full page of 10 keeps
            // load-more open and fewer ends it. For example, 23 items load as 10, 10, then 3,
            // which ends; 20 items need a third, empty request before ending.
            if (reponse.getData().getList() != null && reponse.getData().getList().size() > 0) {
                if (reponse.getData().getList().size() < 10) {
                    cloudVideoListAdapter.setNewData(listBean);
                    cloudVideoListAdapter.loadMoreEnd();//加载数据完成，不再出现加载更多的图标
                } else {
                    cloudVideoListAdapter.setNewData(listBean);
                    cloudVideoListAdapter.loadMoreComplete();//加载更多完成
                }
            } else {
                cloudVideoListAdapter.setNewData(listBean);
                cloudVideoListAdapter.loadMoreEnd();//加载数据完成，不再出现加载更多的图标
            }

        }, e -> {
            // The page parameter shadows the field, so the rollback uses the requested page. A
            // failed load of page 3 sets the field back to 2, and the next load-more retries page
            // 3; a failed page 1 leaves it at 1.
            dismissLoadingDialog(e.getMessage());
            if (page > 1) {
                this.page = page - 1;
            }
            // Marks the current load-more attempt as failed in the adapter.
            cloudVideoListAdapter.loadMoreFail();
        });

    }

    @Override
    public void update(Observable observable, Object o) {
        // Clears before resetting and reloading, so page 1 replaces the old items instead of being
        // appended to them; the adapter keeps the emptied list until the response arrives.
        listBean.clear();
        page = 1;
        getVideoList(page, null);
    }

    @Override
    public void onDestroyView() {
        // Stops upload notifications once the view is gone.
        GlobalObserverHelper.video_upload.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void showLoadingDialog(String tip) {

    }

    @Override
    public void dismissLoadingDialog(String tip) {

    }
}
