/*
 * Shows a short preview of the first page of cloud videos and opens the detail screen for a tapped
 * item. The see_all button opens the full list screen. The list reloads whenever the video_upload
 * observable notifies this fragment, which registers in onViewCreated and unregisters in
 * onDestroyView. listBean is the single backing list shared by the adapter and the click handler.
 * Each successful load replaces its contents and then calls the Call set through setCall.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import butterknife.OnClick;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CloudVideoListFragment extends BaseFragment implements Observer {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backing list for the adapter and for click lookups; each load replaces its contents rather
     * than adding to them.
     */
    private List<CloudVideoListReponse.DataBean.ListBean> listBean = new ArrayList<>();
    private CloudVideoListAdapter cloudVideoListAdapter;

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
        ObservableUtil.addObserver(GlobalObserverHelper.video_upload,this);
        cloudVideoListAdapter = new CloudVideoListAdapter(R.layout.cloud_video_list_item, listBean);
        cloudVideoListAdapter.enableLoadMoreEndClick(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(cloudVideoListAdapter);
        cloudVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps on a position the backing list does not hold, so get(position)
                // stays in range.
                if(position>= listBean.size()){
                    return;
                }
                startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("video_id", listBean.get(position).getId()));
            }
        });
        // The first load runs only after the adapter exists, because the success handler calls
        // setNewData on it.
        getVideoList(1, null);
    }

    @OnClick({R.id.see_all})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.see_all:
                startActivity(new Intent(getActivity(),CloudVideoListActivity.class));
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void getVideoList(int page, FlowMatrixAuthorizationService.VideoCallback callback) {
        // Requests the given page with a page size of 10.
        Api.getInstance().getVideoList(page, 10).
                compose(RxScheduler.<CloudVideoListReponse>observableTransformer()).
                subscribeOn(Schedulers.io()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(reponse -> {
            // Clearing before adding means the fragment keeps only the latest page instead of
            // accumulating pages.
            listBean.clear();
            listBean.addAll(reponse.getData().getList());
            // 第一页只展示前几条
            if(page==1&&reponse.getData().getList().size()>=5){
                cloudVideoListAdapter.setNewData(listBean.subList(0,4));
            }else{
                cloudVideoListAdapter.setNewData(listBean);
            }
            // call must be set through setCall before any load succeeds, because it is invoked
            // here without a null check.
            call.onSuccess();
        }, e -> {
        });

    }
    public Call call;

    public void setCall(Call call) {
        this.call = call;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Points the adapter back at listBean before clearing it, so the adapter no longer holds a
        // subList view. Using such a view after listBean changes structurally would throw
        // ConcurrentModificationException.
        cloudVideoListAdapter.setNewData(listBean);
        listBean.clear();
        getVideoList(1,null);
    }

    @Override
    public void onDestroyView() {
        // Unregisters so update is no longer called for this fragment once its view is gone.
        GlobalObserverHelper.video_upload.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void showLoadingDialog(String tip) {

    }

    @Override
    public void dismissLoadingDialog(String tip) {

    }

    public interface Call{
        void onSuccess();
    }
}
