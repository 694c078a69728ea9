/*
 * Fetches the authorization list through Api and records each entry's flag in shared preferences.
 * It then attaches a local icon to each entry by position and hands the list to a CallBack on the
 * main thread. The callback receives onRequest as the subscription starts, then either onSuccess
 * with the decorated list or onError with a message from ExceptionHelper.
 */
package veldetor.agent.room.personal.ui.activity.flow.service;

import android.annotation.SuppressLint;

import veldetor.agent.room.personal.App;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flow.interfaceListener.FlowInterface;
import veldetor.agent.room.personal.ui.activity.flow.model.author.AuthListBean;
import veldetor.agent.room.personal.ui.activity.flow.model.author.DockingAppInfo;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 描述:流量矩阵授权service
 */
public class FlowMatrixAuthorizationService {
    /**
     * Icons are indexed by list position: entry 0 gets the first and entry 1 the second, so the
     * list may hold at most two entries.
     */
    private int[] icon = {R.drawable.kuaishou, R.drawable.douyin};

    public interface CallBack extends FlowInterface {
        void onSuccess(List<DockingAppInfo> appInfoList);
    }

    @SuppressLint("CheckResult")
    public void getAuthList(CallBack callBack) {
        Api.getInstance().getAuthList().
                compose(RxScheduler.<AuthListBean>observableTransformer()).
                subscribeOn(Schedulers.io()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs as the subscription is made, before any response arrives, so the
                        // caller can show progress.
                        callBack.onRequest();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // Preferences are written before onSuccess, so a callback that reads key platform +
            // "_have" sees the new value; for example, platform x is stored under x_have.
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                SharedPreUtils.getInstance(App.app).putBoolean(bean.getData().getList().get(i).getPlatform() + "_have", bean.getData().getList().get(i).isMp_have());
            }
            callBack.onSuccess(dockingAppInfoList(bean.getData().getList()));
        },e->callBack.onError(ExceptionHelper.handleException(e)));

    }

    /**
     * 为授权列表设置图标
     */
    private List<DockingAppInfo> dockingAppInfoList(List<DockingAppInfo> appInfoList) {
        // Sets icons on the same entry objects and returns the same list, so the bean's own list
        // is changed in place.
        for (int i = 0; i < appInfoList.size(); i++) {
            appInfoList.get(i).setIcon(icon[i]);
        }
        return appInfoList;
    }

    public interface VideoCallback extends FlowInterface {
        void onSuccess(List<DockingAppInfo> appInfoList);
    }
}
