// Stand-in for the Chuanglan (ShanYan) one-key login SDK listener ShanYanCustomInterface.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
