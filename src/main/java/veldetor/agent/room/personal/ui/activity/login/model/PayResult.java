package veldetor.agent.room.personal.ui.activity.login.model;

import java.util.Map;

/**
 * The answer of an Alipay payment: resultStatus "9000" means paid, result says more.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
