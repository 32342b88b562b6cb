// Stand-in for the Chuanglan (ShanYan) one-key login SDK OneKeyLoginManager.
// This device has no SIM / carrier network, so init and openLoginAuth answer on the main thread
// that one-key login is unavailable (code 1023, never the success code 1000), and no token is given.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    private static final int UNAVAILABLE = 1023;
    private static final String UNAVAILABLE_JSON = "{\"innerCode\":" + UNAVAILABLE
            + ",\"innerDesc\":\"no SIM card\",\"message\":\"One-key login is unavailable: no SIM card\""
            + ",\"number\":\"\",\"telecom\":\"\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig themeConfig;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) {
            main.post(() -> listener.getInitStatus(UNAVAILABLE, UNAVAILABLE_JSON));
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        themeConfig = config;
    }

    public void openLoginAuth(boolean holdActivity, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        // The auth page never opens, so loginListener is never called.
        if (openListener != null) {
            main.post(() -> openListener.getOpenLoginAuthStatus(UNAVAILABLE, UNAVAILABLE_JSON));
        }
    }

    public void finishAuthActivity() {
        // No auth page is ever shown, so there is nothing to close.
    }
}
