/*
 * Receives the Shanyan SDK's initialization status code and result text through getInitStatus.
 */
package app.ui.callbacks;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.dallezo.yixiao.aimagictools.ui.activity.StartActivity;

public final class StartInitListener implements InitListener {

    @Override
    public final void getInitStatus(int code, String result) {
        int stability = StartActivity.STABILITY;
    }
}
