/*
 * Waits 500 ms, then sets the loading flag and marks the main activity's startup as ready, but
 * only when the normalized device brand differs from the compared value. On a matching brand it
 * returns at once and changes nothing, and if the coroutine is cancelled during the delay, neither
 * value is set.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import device.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class VivoDelayCheck(
    private val mainActivity: MainActivity,
    private val loadingFlag: androidx.compose.runtime.f0_2<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // On VIVO devices nothing happens here
        if (DeviceInfo.normalized(DeviceInfo.brand) != "VIVO") {
            delay(500L)
            loadingFlag.value = true
            mainActivity.setStartupReady(true)
        }
    }
}
