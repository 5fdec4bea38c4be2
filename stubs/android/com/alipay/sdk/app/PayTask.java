/*
 * Billing stand-in for the Alipay SDK (com.alipay.sdk.app), which no registry serves. No payment
 * can be made here: every pay answers unpaid, as the SDK does when the user cancels (resultStatus
 * 6001), and nothing can make it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    static final String CANCELLED = "6001";
    static final String MEMO = "支付未完成：此环境无支付服务";

    public PayTask(Activity activity) {
    }

    public String getVersion() {
        return "stand-in-1.0";
    }

    /**
     * The SDK's text answer: resultStatus={..};memo={..};result={..}.
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={" + CANCELLED + "};memo={" + MEMO + "};result={}";
    }

    /**
     * The same answer as a map with the keys resultStatus, memo and result.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELLED);
        result.put("memo", MEMO);
        result.put("result", "");
        return result;
    }
}
