// Stand-in for the Alipay SDK's PayTask. No Alipay app or cashier can be reached here, so a
// payment is never made: payV2 answers resultStatus "6001" (not paid, the user left the cashier).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Called off the main thread by the app, as the SDK requires. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }

    /** The order string of the last payV2 call, for tests. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
