/*
 * Supplies RxJava transformers that subscribe upstream on the io scheduler and deliver results on
 * the Android main thread. The Observable variant also reads each emitted item as a server
 * Response envelope by round-tripping it through Gson to get its code and message. It shows that
 * message as a toast for codes other than success, no-account, not-logged-in and token-expired,
 * then re-emits the original item unchanged. The constants name the server's result codes.
 */
package veldetor.agent.room.personal.utils.net;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.data.Response;

import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava工具
 */
public class RxScheduler {
    /**
     * Within this class only SUCCESS_CODE, NO_ACCOUNT, NOT_LOGGED_IN and TOKEN_BE_OVERDUE change
     * behaviour; the others are public for callers to compare against.
     */
    private static final int SUCCESS_CODE = 0;      // 网络请求成功

    public static final int NO_DATA_AVAILABLE = 10005;               // 暂无数据

    public static final int ERROR = -1;                      // 未知错误

    public static final int PARAMETER_ERROR = 10004;                 // 请求参数错误

    public static final int NOT_LOGGED_IN = 10001;                   // 未登陆

    public static final int TOKEN_BE_OVERDUE = 10002;                // token过期

    public static final int APP_KEY_ERROR = 10098;                   // appKey错误

    public static final int SIGN_ERROR = 10096;                      // 签名错误

    public static final int SIGN_BE_OVERDUE = 10097;                 // 签名过期

    public static final int WRONG_REQUEST_METHOD = 10099;            // 请求方式错误

    public static final int MOBILE_NUMBER_REGISTERED = 40102;       // 手机号码已注册

    public static final int SERVICE_CODE = 40000;                    // 业务代码

    public static final int NO_REAL_NAME_AUTHENTICATION = 40201;     // 未实名认证

    public static final int REAL_NAME_AUTHENTICATION_BE_OVERDUE = 40202;     // 实名认证过期

    public static final int REAL_NAME_AUTHENTICATION_INVALID = 40203;     // 实名认证无效

    public static final int HOUSE_IMAGE_LACK = 40204;     // 房源图片缺失

    public static final int HOUSE_NON_EXISTENT = 40400;     // 房源不存在
    public static final int HOUSING_IMAGE_LACK = 40401;     // 房源图片缺失

    public static final int CONTENT_DETECTION_FAILED = 40300;     // 文案检测失败

    public static final int IMAGE_VIOLATION = 40301;     // 图片违规

    public static final int WRITTEN_WORDS_VIOLATION = 40302;     // 文字违规

    public static final int NO_ACCOUNT = 60000;                      // 登录异常，没有账号





    /**
     * Thread switching only, with no response inspection.
     */
    public static <T> FlowableTransformer<T, T> flowableTransformer() {
//        Flowable: onNext(), onComplete(), onError()
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> observableTransformer() {
//        Observable: onNext(), onComplete(), onError()
        return upstream -> upstream.flatMap((Function<T, ObservableSource<T>>) t -> {
            String json = null;
            try {
                // Serializing and then reparsing lets an item of any type be read as a Response,
                // provided its JSON has the fields Response maps.
                json = new Gson().toJson(t);
            } catch (Exception e) {
            }
            Response response = new Gson().fromJson(json, Response.class);
            // Every branch emits the original item, so server error codes never become onError;
            // subscribers must check the code themselves.
            switch (response.getCode()) {
                case SUCCESS_CODE:
                case NO_ACCOUNT:
                    return createData(t);
                default:
                    // Login and token-expiry codes are not toasted: code 10002 passes silently,
                    // while 10004 shows its message.
                    if (response.getCode() != NOT_LOGGED_IN && response.getCode() != TOKEN_BE_OVERDUE) {
                        ToastUtils.show(response.getMsg());
                    }
                    return createData(t);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits exactly one item and then completes; an exception thrown from downstream onNext is
     * routed to onError.
     */
    private static <T> Observable<T> createData(T data) {
        return Observable.create(emitter -> {
            try {
                emitter.onNext(data);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }
}
