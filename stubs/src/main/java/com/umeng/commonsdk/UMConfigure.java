// Stand-in for the Umeng common SDK (com.umeng.umsdk:common) UMConfigure; no telemetry is sent.
// It accepts the calls and, when logging is enabled, writes what it was given to android.util.Log.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static volatile boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        if (logEnabled) Log.d(TAG, "preInit appKey=" + appKey + " channel=" + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType,
                            String pushSecret) {
        if (logEnabled) {
            Log.d(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType
                    + " pushSecret=" + pushSecret);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        Log.d(TAG, "setLogEnabled " + enabled);
    }

    /** Stand-in helper: whether setLogEnabled(true) was called (read by MobclickAgent). */
    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
