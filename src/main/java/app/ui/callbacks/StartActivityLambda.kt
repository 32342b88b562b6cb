/*
 * Starts another screen from the given activity with a plain explicit Intent. Kind 0 opens
 * MainActivity, and every other kind opens LightingActivity. A null activity makes the call do
 * nothing, and the callback returns Unit either way.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity

class StartActivityLambda(private val activity: Activity?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val blockingQueue = activity
                // The activity serves both as the Intent's context and as the caller of
                // startActivity.
                if (blockingQueue != null) {
                    val context = blockingQueue
                    val activityClass = MainActivity::class.java
                    blockingQueue.startActivity(Intent(context, activityClass))
                }
                return Unit
            }
            else -> {
                val blockingQueue = activity
                if (blockingQueue != null) {
                    val context = blockingQueue
                    val activityClass = LightingActivity::class.java
                    blockingQueue.startActivity(Intent(context, activityClass))
                }
                return Unit
            }
        }
    }
}
