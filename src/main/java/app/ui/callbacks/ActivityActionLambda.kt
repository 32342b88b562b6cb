/*
 * A no-argument callback bound to a NanoActivity, whose integer kind picks the action. Both
 * branches return Unit, so callers get the same result whichever action ran.
 */
package app.ui.callbacks

import V.h_2
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity
import g.e_2

class ActivityActionLambda(private val activity: NanoActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 launches pickMediaLauncher with this value; every other kind finishes the
                // activity.
                val mediaType = h_2.b(e_2.a, 5, 12)
                activity.pickMediaLauncher.launch(mediaType)
                return Unit
            }
            else -> {
                activity.finish()
                return Unit
            }
        }
    }
}
