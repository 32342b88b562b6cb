/*
 * Handles the system back press with one of five behaviours, chosen by the integer type stored at
 * construction. The target is cast to whatever that type expects, so type and target must be
 * passed as a matching pair or the cast throws on the first press. The activity constructor starts
 * the callback enabled, the general-target constructor starts it disabled, and the lambda
 * constructor always uses type 3 with the enabled flag the caller gives.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.OnBackPressedCallback as BackPressHandler
import androidx.fragment.app.*
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import nav.*
import session.UserSession

class BackPressCallback private constructor(
    private val type: Int,
    private val target: Any,
    enabled: Boolean
) : BackPressHandler(enabled) {

    constructor(activity: AppCompatActivity, type: Int) : this(type, activity, true)
    /**
     * A disabled callback receives no presses until its owner enables it.
     */
    constructor(target: Any, type: Int) : this(type, target, false)
    constructor(enabled: Boolean, onBack: (BackPressHandler) -> Unit) : this(3, onBack, enabled)

    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                // A second press within two seconds exits the app
                val currentTimeMillis = System.currentTimeMillis()
                val e = target as MainActivity
                // e.time holds the previous press time. Example: presses at 10 000 ms and 11 500
                // ms are 1 500 ms apart, which is under 2 000, so finishAffinity closes every
                // activity in the task; a gap of 2 500 ms shows the toast again and restarts the
                // window.
                if (currentTimeMillis - e.time < 2000L) {
                    e.finishAffinity()
                } else {
                    Toast.makeText(e, "再按一下后退键退出程序", Toast.LENGTH_SHORT).show()
                    e.time = System.currentTimeMillis()
                }
            }

            1 -> {
                // The shared subscription flag is reset before the activity finishes, so observers
                // of it see the screen as closed.
                UserSession.subscriptionShowing.value = false
                (target as SubscriptionActivity).finish()
            }

            2 -> {
                val e = target as androidx.fragment.app.Q_2
                e.x(true)
                if (e.h.a) {
                    e.L()
                } else {
                    e.g.d()
                }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (BackPressHandler) -> Unit
                // The lambda receives this callback, which gives it the library's isEnabled and
                // remove() to turn itself off.
                callback.invoke(this)
            }

            else -> {
                val navControllerw = (target as NavigationOwner).controller
                // With an empty back stack nothing is popped and the press is consumed without
                // effect. A non-empty stack with a null current entry throws at the !! below.
                if (navControllerw.backStack.isNotEmpty()) {
                    val destination = navControllerw.currentEntry()!!
                    if (navControllerw.popBackStack(destination.destination.id, true, false)) {
                        // Listeners are notified only when popBackStack reports that something was
                        // removed.
                        navControllerw.dispatchChanged()
                    }
                }
            }
        }
    }
}
