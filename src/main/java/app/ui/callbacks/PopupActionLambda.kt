/*
 * Handles button actions of popups on the main screen by kind. Every branch hides the login dialog
 * and hands false to showDialog, either directly or through StateUtils.setFlag. Kind 1 also logs a
 * close event, and kind 2 logs a try_now event and then opens a screen or shows a toast.
 */
package app.ui.callbacks

import android.content.Intent
import analytics.EventTracker
import app.ui.home.MainScreenHelper
import app.ui.home.ResultUtils as StateUtils
import session.UserSession
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument action with variant dispatch.
 */
class PopupActionLambda(
    @JvmField val activity: MainActivity,
    @JvmField val showDialog: androidx.compose.runtime.f0_2<Boolean>,
    @JvmField val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.setLoginDialogVisible(false)
                showDialog.value = false
            }
            1 -> {
                activity.setLoginDialogVisible(false)
                showDialog.value = false
                EventTracker.logEvent(activity, "PopupClick", Pair("action_type", "close"))
            }
            2 -> {
                activity.setLoginDialogVisible(false)
                showDialog.value = false
                // The try_now event is logged before the age check, so it is recorded even for
                // teenage sessions that are turned away.
                EventTracker.logEvent(activity, "PopupClick", Pair("action_type", "try_now"))
                // Teenage sessions get the underage toast instead of opening AIImageActivity.
                if (UserSession.isTeenager) {
                    MainScreenHelper.showUnderageToast(activity)
                } else {
                    activity.startActivity(Intent(activity, AIImageActivity::class.java))
                }
            }
            3 -> {
                // Kind 3 does the same as kind 0, with the two steps in reverse order.
                showDialog.value = false
                activity.setLoginDialogVisible(false)
            }
            else -> {
                activity.setLoginDialogVisible(false)
                StateUtils.setFlag(showDialog, false)
            }
        }
        return Unit
    }
}
