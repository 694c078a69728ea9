/*
 * Each public method builds an Api observable and passes it to request along with a delivery
 * function. request runs the observable on an io thread and calls the function on the main thread
 * for code 0 answers. Delivery reads the callback field when the answer arrives, so a null field
 * drops that answer. There are six callback fields. The two my-coupon list requests share
 * meCouponsListCall, and void and use share couponsInvalidCall, so a screen cannot tell which of a
 * pair answered.
 */
package veldetor.agent.room.personal.cpupons.service;

import android.annotation.SuppressLint;

import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.cpupons.model.CouponsImagesResponse;
import veldetor.agent.room.personal.cpupons.model.CouponsListResponse;
import veldetor.agent.room.personal.cpupons.model.DiscountListResponse;
import veldetor.agent.room.personal.cpupons.model.MeCouponsCountResponse;
import veldetor.agent.room.personal.cpupons.model.UnusedListResponse;
import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 优惠券、限时折扣的请求。The screens start a request and then set its callback, so each answer is
 * handed to the callback set when it arrives on the main thread. Only an answer with code 0 reaches
 * a callback; any other code is toasted by RxScheduler and a failed request is toasted here.
 */
public class CouponsService {
    /**
     * Page size of every paged list; the screens take a shorter page as the last one.
     */
    private static final int LIMIT = 10;

    /**
     * Each field is set only through its setter and may be null; setting a new callback replaces
     * the old one for any answer still in flight.
     */
    private CouponsListCall couponsListCall;
    private DiscountListCall discountListCall;
    private CouponsImagesCall couponsImagesCall;
    private CouponsCountCall couponsCountCall;
    private MeCouponsListCall meCouponsListCall;
    private CouponsInvalidCall couponsInvalidCall;

    /**
     * 店铺优惠券列表
     */
    public void getCouponsList(int page) {
        // The page number goes to the server as given; the page size is always LIMIT.
        request(Api.getInstance().getCouponsList(page, LIMIT), bean -> {
            if (couponsListCall != null) {
                // Missing data becomes a null list, so the callback must handle both null and
                // empty lists.
                couponsListCall.onSuccess(bean.getData() == null ? null : bean.getData().getList());
            }
        });
    }

    /**
     * 限时折扣列表
     */
    public void getDiscountList(int page) {
        request(Api.getInstance().getDiscountList(page, LIMIT), bean -> {
            if (discountListCall != null) {
                discountListCall.onSuccess(bean.getData() == null ? null : bean.getData().getList());
            }
        });
    }

    /**
     * 海报模版，type 为 kaquan（优惠券）或 zhekou（限时折扣）
     */
    public void getTemplateImages(String type) {
        request(Api.getInstance().getTemplateImages(type), bean -> {
            if (couponsImagesCall != null) {
                couponsImagesCall.onSuccess(bean.getData() == null ? null : bean.getData().getList());
            }
        });
    }

    /**
     * 我的优惠券未处理、已处理数量
     */
    public void getMeCouponsCount() {
        request(Api.getInstance().getMeCouponsCount(), bean -> {
            // Unlike the list calls, missing data here skips the callback entirely instead of
            // passing nulls.
            if (couponsCountCall != null && bean.getData() != null) {
                couponsCountCall.onSuccess(bean.getData().getCount(), bean.getData().getUsed_count());
            }
        });
    }

    /**
     * 我的优惠券，status 为 unused（未处理）或 used（已处理）
     */
    public void getMeCouponsUseList(int page, String status) {
        // Shares deliverMeCoupons and meCouponsListCall with getCouponsPlatformList.
        request(Api.getInstance().getCouponsMeList(page, LIMIT, status), this::deliverMeCoupons);
    }

    /**
     * 店铺全部优惠券，status 同上
     */
    public void getCouponsPlatformList(int page, String status) {
        // With both list requests in flight, their answers reach the same callback in whatever
        // order they arrive.
        request(Api.getInstance().getCouponsPlatformList(page, LIMIT, status), this::deliverMeCoupons);
    }

    /**
     * Missing data is passed on as a null list, the same as in the other list calls.
     */
    private void deliverMeCoupons(UnusedListResponse bean) {
        if (meCouponsListCall != null) {
            meCouponsListCall.onSuccess(bean.getData() == null ? null : bean.getData().getList());
        }
    }

    /**
     * 作废卡券
     */
    public void postCouponsInvalid(String serialNumber) {
        // Void and use share deliverHandled, so the callback learns only that one of them
        // succeeded.
        request(Api.getInstance().couponsInvalid(serialNumber), this::deliverHandled);
    }

    /**
     * 使用卡券
     */
    public void postCouponsUsed(String serialNumber) {
        request(Api.getInstance().couponsUsed(serialNumber), this::deliverHandled);
    }

    /**
     * The answer body is ignored; only its code 0, already checked in request, matters.
     */
    private void deliverHandled(Response bean) {
        if (couponsInvalidCall != null) {
            couponsInvalidCall.onSuccess();
        }
    }

    /**
     * The Disposable from subscribe is not kept, which the lint check flags. Nothing here can
     * cancel a request, so it runs to completion even after the screen is gone.
     */
    @SuppressLint("CheckResult")
    private <T extends Response> void request(Observable<T> observable, Consumer<T> onSuccess) {
        // observeOn comes after compose and subscribeOn, so both subscribe functions below run on
        // the main thread.
        observable.compose(RxScheduler.<T>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Any other code ends here without reaching a callback.
                    if (bean.getCode() == 0) {
                        // If a callback throws, RxJava's lambda subscriber sends the exception to
                        // the error function below, so it also ends up as a toast.
                        onSuccess.accept(bean);
                    }
                }, e -> ToastUtils.show(ExceptionHelper.handleException(e)));
    }

    /**
     * Each setter replaces the previous callback; passing null stops delivery of that kind of
     * answer.
     */
    public void setCouponsListCall(CouponsListCall couponsListCall) {
        this.couponsListCall = couponsListCall;
    }

    public void setDiscountListCall(DiscountListCall discountListCall) {
        this.discountListCall = discountListCall;
    }

    public void setCouponsImagesCall(CouponsImagesCall couponsImagesCall) {
        this.couponsImagesCall = couponsImagesCall;
    }

    public void setCouponsCountCall(CouponsCountCall couponsCountCall) {
        this.couponsCountCall = couponsCountCall;
    }

    public void setMeCouponsListCall(MeCouponsListCall meCouponsListCall) {
        this.meCouponsListCall = meCouponsListCall;
    }

    public void setCouponsInvalidCall(CouponsInvalidCall couponsInvalidCall) {
        this.couponsInvalidCall = couponsInvalidCall;
    }

    public interface CouponsListCall {
        void onSuccess(List<CouponsListResponse.DataBean.ListBean> list);
    }

    public interface DiscountListCall {
        void onSuccess(List<DiscountListResponse.DataBean.ListBean> list);
    }

    public interface CouponsImagesCall {
        void onSuccess(List<CouponsImagesResponse.DataBean.ListBean> list);
    }

    /**
     * Both counts arrive as the server's strings, either of which may be null.
     */
    public interface CouponsCountCall {
        void onSuccess(String count, String used_count);
    }

    public interface MeCouponsListCall {
        void onSuccess(List<UnusedListResponse.DataBean.ListBean> list);
    }

    /**
     * Told when a coupon was marked used or void.
     */
    public interface CouponsInvalidCall {
        /**
         * Carries no result, not even which coupon or which action it was.
         */
        void onSuccess();
    }
}
