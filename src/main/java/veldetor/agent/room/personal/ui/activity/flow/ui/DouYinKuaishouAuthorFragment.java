/*
 * Lists the platforms open for account authorization and handles each row's buttons.
 * FlowMatrixAuthorizationService.getAuthList supplies the rows; the result fills the adapter and
 * caches each platform's access state in SharedPreUtils under the platform string. The authorize
 * button opens H5Activity on the row's page URL, and the bind button, for kuaishou only, opens a
 * dialog whose entered account goes to bindMpAccount. An authorization code from VideoHelper is
 * sent through authorization. The list is reloaded after a successful bind or authorization and on
 * every notification from GlobalObserverHelper.anth_url, which the fragment observes between
 * onViewCreated and onDestroyView.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.App;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.H5Activity;
import veldetor.agent.room.personal.ui.activity.data.model.AuthorKuaishouDouyinResponse;
import veldetor.agent.room.personal.ui.activity.flow.adapter.AppAuthorAdapter;
import veldetor.agent.room.personal.ui.activity.flow.helper.VideoHelper;
import veldetor.agent.room.personal.ui.activity.flow.model.author.BindMpAccountBean;
import veldetor.agent.room.personal.ui.activity.flow.model.author.DockingAppInfo;
import veldetor.agent.room.personal.ui.activity.flow.service.FlowMatrixAuthorizationService;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;
import veldetor.agent.room.personal.view.BindMpAccountDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 接入授权-抖音/快手
 */
public class DouYinKuaishouAuthorFragment extends BaseFragment implements Observer {

    /**
     * 应用列表
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Set in onViewCreated; getAuthList checks it for null before use.
     */
    private AppAuthorAdapter appAuthorAdapter;

    /**
     * Only its callback is set up here; a success triggers authorization and a refresh.
     */
    private VideoHelper videoHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.framgent_douyinkuaishou_author, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with deleteObserver in onDestroyView; while registered, each notification runs
        // update, which reloads the list.
        ObservableUtil.addObserver(GlobalObserverHelper.anth_url, this);

        videoHelper = new VideoHelper();

        appAuthorAdapter = new AppAuthorAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(appAuthorAdapter);
        appAuthorAdapter.setItemClick(new AppAuthorAdapter.ItemClick() {
            @Override
            public void onItem(View view, String platform, String icon, String name, String pageUrl) {
                // The id of the child view that was tapped selects the action; any other id does
                // nothing.
                switch (view.getId()) {
                    case R.id.app_author_tips://授权按钮
                        startActivity(new Intent(getActivity(), H5Activity.class)
                                .putExtra("pageUrl", pageUrl)

                        );
                        break;
                    case R.id.app_account_tips://绑定号按钮
                        // Only the "kuaishou" platform gets the bind dialog, so tapping bind on
                        // any other platform has no effect.
                        if ("kuaishou".equals(platform)) {
                            new BindMpAccountDialog(getActivity())
                                    .builder()
                                    .setPositiveButton("", account -> bindMpAccount(account, platform))
                                    .setNegativeButton("", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .show();
                        }
                        break;
                }
            }
        });

        // onSuccess starts the authorization request and calls getAuthList at once, so the list
        // loads now and again when authorization succeeds; onFail does nothing.
        videoHelper.setCallBack(new VideoHelper.CallBack() {
            @Override
            public void onSuccess(String token, String platformType) {
                authorization(token, platformType);
                getAuthList();
            }

            @Override
            public void onFail(String message) {

            }
        });

        // First load of the platform list when the view is created.
        getAuthList();
    }

    public void getAuthList() {
        new FlowMatrixAuthorizationService().getAuthList(new FlowMatrixAuthorizationService.CallBack() {
            @Override
            public void onSuccess(List<DockingAppInfo> list) {
                // A null or empty result returns early, keeping the adapter's previous rows and
                // the cached flags.
                if (list == null || list.size() == 0)
                    return;

                if (appAuthorAdapter != null)
                    appAuthorAdapter.setData(list);

                //缓存是否授权
                for (int i = 0; i < list.size(); i++) {
                    // Each platform string is a key holding that platform's access state; if a
                    // platform appears twice, the later entry wins.
                    SharedPreUtils.getInstance(App.app).putBoolean(list.get(i).getPlatform(), list.get(i).isAccess_state());
                }
            }

            @Override
            public void onError(String error) {
                // The error text is shown as a toast unless it is empty.
                dismissLoadingDialog(error);
            }

            @Override
            public void onRequest() {

            }
        });
    }

    /**
     * 网络请求
     */
    private void bindMpAccount(String number, String type) {
        // The loading dialog opens when the subscription starts; success closes it with an empty
        // message, so no error toast appears, then shows a confirmation and reloads the list.
        Api.getInstance().bindMpAccount(number, type)
                .compose(RxScheduler.<BindMpAccountBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("正在添加...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    ToastUtils.show("添加成功！");
                    getAuthList();
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * 网络请求
     */
    private void authorization(String auth_code, String type) {
        // A null or empty code shows a failure toast and sends no request; TextUtils.isEmpty
        // covers both cases.
        if (TextUtils.isEmpty(auth_code)) {
            Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_LONG).show();
            return;
        }

        // The API takes the platform type first and the code second, the reverse of this method's
        // parameters.
        Api.getInstance().authorization(type, auth_code)
                .compose(RxScheduler.<AuthorKuaishouDouyinResponse>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("正在授权...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissLoadingDialog("");
                    ToastUtils.show("授权成功！");
                    getAuthList();
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    @Override
    public void showLoadingDialog(@NonNull String message) {
        showProgressDialog();
    }

    /**
     * The toast uses App.app as its context, so it does not depend on the fragment still being
     * attached.
     */
    @Override
    public void dismissLoadingDialog(@NonNull String message) {
        closeProgressDialog();
        if (message.length() > 0) {
            Toast.makeText(App.app, "请求失败，" + message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The observable and the argument are ignored; any notification simply reloads the list.
     */
    @Override
    public void update(Observable o, Object arg) {
        getAuthList();
    }

    @Override
    public void onDestroyView() {
        // Removes the registration made in onViewCreated so update no longer fires once the view
        // is gone.
        GlobalObserverHelper.anth_url.deleteObserver(this);
        super.onDestroyView();
    }
}
