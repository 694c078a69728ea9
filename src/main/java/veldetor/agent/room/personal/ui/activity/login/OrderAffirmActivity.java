/*
 * Confirms and pays for the service product whose id arrives in the "productId" extra. On start,
 * createOrder asks the server to create an order and passes the returned order number to getData,
 * which fetches the order's title, duration, dates and amount and shows them. The pay button
 * requests payment parameters for the chosen method, WeChat Pay (payType 1, the default) or Alipay
 * (payType 2), and then hands them to the matching SDK. The Alipay result comes back from a worker
 * thread through MyHandler, which opens PaymentResultActivity with resultType 0 on success or 1
 * otherwise.
 */
package veldetor.agent.room.personal.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.login.model.OrderAffirmInfoBean;
import veldetor.agent.room.personal.ui.activity.login.model.PayResult;
import veldetor.agent.room.personal.ui.activity.login.model.UnifiedOrderInfoBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderAffirmActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.txt_pay_type)
    TextView txtPayType;
    @BindView(R.id.txt_service_name)
    TextView txtServiceName;
    @BindView(R.id.txt_service_duration)
    TextView txtServiceDuration;
    @BindView(R.id.txt_service_start_time)
    TextView txtServiceStartTime;
    @BindView(R.id.txt_service_end_time)
    TextView txtServiceEndTime;
    @BindView(R.id.txt_service_price)
    TextView txtServicePrice;
    /**
     * Null until getData succeeds. unifiedOrder does nothing while it is null, so the pay button
     * has no effect before the order details load.
     */
    OrderAffirmInfoBean.DataBean affirmOrderInfo;
    OptionsPickerView pvPayTypeOptions;
    /**
     * The picker reports the chosen index into this list, so its order decides which label each
     * index maps to.
     */
    List<String> payTypeList;
    /**
     * Set by the picker and read twice: once when payment parameters are requested, and again in
     * toPay when they arrive.
     */
    int payType = 1;//1微信 2支付宝
    private MyHandler mHandler;
    /**
     * The what code tagging the Alipay result message, so MyHandler ignores any other message.
     */
    private final int SDK_PAY_FLAG = 123;


    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_order_affirm);
        int color = getResources().getColor(R.color.white);
        StatusBarCompat.setStatusBarColor(this, color, true);
        ButterKnife.bind(this);

        // Created on the main thread, so results posted from aliPay's worker thread are handled on
        // the main thread.
        mHandler = new MyHandler();
        iwxapi = WXAPIFactory.createWXAPI(this, null); //初始化微信api
        iwxapi.registerApp("YOUR_WX_APP_ID"); //注册appid

        initToolbar();
        createOrder();
        payTypeList = new ArrayList<>();
        payTypeList.add("微信");
        payTypeList.add("支付宝");
        // Maps the picked label back to payType: "微信" gives 1, and any other label gives 2.
        pvPayTypeOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (TextUtils.equals(payTypeList.get(options1), "微信")) {
                payType = 1;
            } else {
                payType = 2;
            }
            txtPayType.setText(payTypeList.get(options1));
        }).setCancelColor(getResources().getColor(R.color.character_dark)).isDialog(false).build();
        txtPayType.setOnClickListener(view -> {
            // The title and options are set again on every click, just before showing.
            pvPayTypeOptions.setTitleText("选择支付方式");
            pvPayTypeOptions.setPicker(payTypeList);
            pvPayTypeOptions.show();
        });

        btnPay.setOnClickListener(view -> {
            // payType 1 requests "wechat" parameters and 2 requests "alipay". Any other value does
            // nothing.
            if (payType == 1) {
                unifiedOrder("wechat");
            } else if (payType == 2) {
                unifiedOrder("alipay");
            }
        });

    }


    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("开通服务");
    }

    private void createOrder() {
        // May be null if the extra is missing; it is passed to the server unchanged.
        String product_id = getIntent().getStringExtra("productId");
        Api.getInstance().createOrder(product_id)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingDialog("");
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // Fetching the confirmation details needs the order number from creation,
                        // so the two requests run strictly one after the other.
                        getData(bean.getData().getOrder_sn());
                    } else {
                        StateUtils.codeAnalysis(OrderAffirmActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });

    }

    private void getData(String order_sn) {
        Api.getInstance().getOrderAffirmInfo(order_sn)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingDialog("");
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // Stored for the pay step, because unifiedOrder sends this object's order
                        // number.
                        affirmOrderInfo = bean.getData();
                        showData();
                    } else {
                        StateUtils.codeAnalysis(OrderAffirmActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    private void showData() {
        txtServiceName.setText(affirmOrderInfo.getOrder_title());
        txtServiceDuration.setText(affirmOrderInfo.getDuration_text());
        txtServiceStartTime.setText(affirmOrderInfo.getStart_time());
        txtServiceEndTime.setText(affirmOrderInfo.getEnd_time());
        // Uses the default locale's grouping and decimal rules. For example, 1234.5 becomes
        // 1,234.5 in an English locale.
        NumberFormat nf = NumberFormat.getNumberInstance();
        txtServicePrice.setText(nf.format(affirmOrderInfo.getAmount_money()));
    }

    private void unifiedOrder(String payWay) {
        if (affirmOrderInfo == null) {
            return;
        }
        Api.getInstance().getUnifiedOrderInfo(affirmOrderInfo.getOrder_sn(), payWay)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingDialog("");
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // Kept in a field because toPay reads it from there instead of taking an
                        // argument.
                        unifiedOrderInfo = bean.getData();
                        toPay();
                    } else {
                        StateUtils.codeAnalysis(OrderAffirmActivity.this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    UnifiedOrderInfoBean.DataBean unifiedOrderInfo;

    private void toPay() {
        if (payType == 1) {
            // private_data carries the payment parameters for either SDK. The branch is chosen by
            // the current value of payType.
            wxPay(unifiedOrderInfo.getPrivate_data());
        } else if (payType == 2) {
            aliPay(unifiedOrderInfo.getPrivate_data());
        }
    }

    private void wxPay(String orderInfo) {
        // A null orderInfo skips the request entirely. Otherwise the string is an &-separated list
        // of key=value pairs.
        if (orderInfo != null) {
            String[] split = orderInfo.split("&");
            PayReq request = new PayReq();
            for (String key_value : split) {
                // Splits each pair at its first '=' only, so a value containing '=' stays whole.
                // For example, "sign=ab=c" gives key "sign" and value "ab=c".
                String[] split1 = key_value.split("=", 2);
                String key = split1[0];
                String value = split1[1];
                // Keys not listed here are ignored, and their fields on the request stay unset.
                switch (key) {
                    case "appid":
                        request.appId = value;
                        break;
                    case "partnerid":
                        request.partnerId = value;
                        break;
                    case "prepayid":
                        request.prepayId = value;
                        break;
                    case "package":
                        request.packageValue = value;
                        break;
                    case "noncestr":
                        request.nonceStr = value;
                        break;
                    case "timestamp":
                        request.timeStamp = value;
                        break;
                    case "sign":
                        request.sign = value;
                        break;
                }
            }
            iwxapi.sendReq(request);
        }
    }

    private void aliPay(final String alipayInfo) {
        // The dialog stays up until MyHandler receives the result and dismisses it.
        showLoadingDialog("支付唤起中...");

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread instead of the main
        // thread. Its result map is then sent back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderAffirmActivity.this);
                Map<String, String> result = alipay.payV2(alipayInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }


    /**
     * Bound to the main looper because it is created in onCreate. It closes the dialog that aliPay
     * opened and routes to the result screen.
     */
    class MyHandler extends Handler {


        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {

                dismissLoadingDialog("");
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    startActivity(new Intent(OrderAffirmActivity.this, PaymentResultActivity.class).putExtra("resultType", 0));
                } else {
                    // Any status other than 9000 shows the raw result text and then opens the
                    // result screen with resultType 1.
                    Toast.makeText(OrderAffirmActivity.this, payResult.getResult(), Toast.LENGTH_LONG).show();
                    startActivity(new Intent(OrderAffirmActivity.this, PaymentResultActivity.class).putExtra("resultType", 1));
                }
            }
        }
    }
}
