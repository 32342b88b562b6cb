// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android) PayTask.
// No payment can be made here: every payV2 answers unpaid with the user-cancelled status "6001".
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Log.d("PayTask", "payV2 (stand-in, not paid) orderInfo=" + orderInfo);
        Map<String, String> result = new LinkedHashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Payment cancelled by the user (stand-in: Alipay is not available)");
        result.put("result", "");
        return result;
    }
}
