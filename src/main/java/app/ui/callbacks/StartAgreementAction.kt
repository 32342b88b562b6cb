/*
 * Handles the start screen's agreement choice. Mode 0 accepts: it starts startup work, stores
 * service_agree in the key-value store, sets up one-key login and launches splash navigation,
 * while any other mode closes the task stack via finishAffinity.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.dallezo.yixiao.aimagictools.ui.activity.StartActivity
import app.init.StartupTask
import app.init.ServiceStarter
import kotlinx.coroutines.launch

class StartAgreementAction(
    private val activity: StartActivity,
    private val agreedState: MutableState<Boolean>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.setLoading(false)
                agreedState.value = false
                val baseContext = activity.baseContext
                // The startup thread and ServiceStarter run only when a base context exists; the
                // steps after this block run either way.
                baseContext?.let {
                    Thread(StartupTask(it, 0)).start()
                    ServiceStarter.start(null, it, activity)
                }

                // The agreement flag is stored before login setup and navigation, so it is saved
                // even if those later fail.
                activity.getKv().encode("service_agree", true)
                OneKeyLoginManager.getInstance().init(
                    activity.applicationContext,
                    "YOUR_APP_ID",
                    StartInitListener()
                )
                activity.launch {
                    SplashNavigationCoroutine(activity)(this)
                }
            }
            else -> {
                // Declining also clears loading and the agreed state before finishing every
                // activity in the task.
                activity.setLoading(false)
                agreedState.value = false
                activity.finishAffinity()
            }
        }
    }
}
