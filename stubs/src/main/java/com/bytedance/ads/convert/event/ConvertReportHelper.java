// Stand-in for the ByteDance ads conversion SDK (AppConvert) ConvertReportHelper.
// Nothing is reported to any network; each call is only written to android.util.Log.
package com.bytedance.ads.convert.event;

import android.util.Log;

public final class ConvertReportHelper {

    private static final String TAG = "ConvertReportHelper";

    private ConvertReportHelper() {
    }

    public static void onEventRegister(String method, boolean success) {
        Log.d(TAG, "onEventRegister method=" + method + " success=" + success);
    }

    public static void onLoginEvent(String method, boolean success) {
        Log.d(TAG, "onLoginEvent method=" + method + " success=" + success);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId,
                                       int contentNumber, String paymentChannel, String currency,
                                       boolean success, int currencyAmount) {
        Log.d(TAG, "onEventPurchase type=" + contentType + " name=" + contentName + " id=" + contentId
                + " number=" + contentNumber + " channel=" + paymentChannel + " currency=" + currency
                + " success=" + success + " amount=" + currencyAmount);
    }
}
