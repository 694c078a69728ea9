package veldetor.agent.room.personal.utils;

import android.util.Log;

import veldetor.agent.room.personal.utils.net.Api;

import io.reactivex.schedulers.Schedulers;

/**
 * Share tracking (埋点): tells the server that the share with this short code was sent out, so
 * the agent's share gets its click count.
 */
public class BuriedPointUtils {
    private static final String TAG = "BuriedPointUtils";
    private static final BuriedPointUtils instance = new BuriedPointUtils();

    private BuriedPointUtils() {
    }

    public static BuriedPointUtils getInstance() {
        return instance;
    }

    /**
     * Posts short_code to shareOut in the background. The user sees nothing either way; a failure
     * is only logged.
     */
    public void executeBuriedPoint(String short_code) {
        Api.getInstance().shareOut(short_code)
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> Log.d(TAG, "shareOut " + short_code + ": " + bean.getCode()),
                        throwable -> Log.e(TAG, "shareOut " + short_code + ": " + throwable));
    }
}
