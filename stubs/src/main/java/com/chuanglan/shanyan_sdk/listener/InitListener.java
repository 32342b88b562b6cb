// Stand-in for the Chuanglan (ShanYan) one-key login SDK listener InitListener.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
