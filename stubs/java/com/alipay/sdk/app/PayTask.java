// Stand-in for Alipay's com.alipay.sdk.app.PayTask (Alipay SDK, not served). Billing stand-in: Alipay is a
// service these machines lack, so payV2 answers UNPAID, as a payment the user left: resultStatus "6001".
// Only tests may set resultStatus (to "9000", paid); no main code sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Runs off the main thread in the callers; the map has Alipay's keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户中途取消");
        return result;
    }
}
