package observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import session.UserSession as PreferenceUtil

/**
 * MainActivity's lifecycle observer (kind 1): on resume a logged-in user gets the login dialog's
 * blur and disabled tabs cleared, as the source-form MainActivity's observer does.
 */
class ActivityLifecycleObserver(
    private val activity: MainActivity,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && PreferenceUtil.isLoggedIn) {
            activity.setLoginDialogVisible(false)
        }
    }
}
