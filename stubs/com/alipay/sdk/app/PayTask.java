// Stand-in for the Alipay SDK PayTask (billing, not served): answers unpaid unless a test set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> sNextResult;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the next payV2 call answers with this map once.
     */
    public static synchronized void setNextResult(Map<String, String> result) {
        sNextResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            Map<String, String> result = sNextResult;
            sNextResult = null;
            if (result != null) {
                return result;
            }
        }
        // Returns at once; Alipay's payV2 blocks during checkout.
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "6001");
        unpaid.put("memo", "用户取消");
        unpaid.put("result", "");
        return unpaid;
    }
}
