// Stand-in for the ByteDance ads conversion SDK (AppConvert) lifecycle callback interface.
package com.bytedance.ads.convert.callback;

public interface BDConvertLifecycleCallback {
    void onEventSendFailure(String eventName, int code, String requestId, Throwable error);

    void onEventSendSuccess(String eventName, String requestId);

    void onInitFailure(int code, Throwable error);

    void onInitSuccess();

    void onOtherError(int code, Throwable error);
}
