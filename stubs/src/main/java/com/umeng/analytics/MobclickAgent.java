// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common) MobclickAgent; no events are sent.
// It accepts the calls and, when UMConfigure logging is enabled, writes them to android.util.Log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    private static final String TAG = "MobclickAgent";

    public static void setPageCollectionMode(PageMode mode) {
        if (UMConfigure.isLogEnabled()) Log.d(TAG, "setPageCollectionMode " + mode);
    }

    public static void onEvent(Context context, String eventId) {
        if (UMConfigure.isLogEnabled()) Log.d(TAG, "onEvent " + eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        if (UMConfigure.isLogEnabled()) Log.d(TAG, "onEventObject " + eventId + " " + params);
    }
}
