/*
 * Mode 0 finishes the given activity. Any other mode starts AINumberActivity from it and leaves
 * the current activity open.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberShowActivity

class ShowActivityNavigator(val activity: AINumberShowActivity, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.finish()
            }

            else
            -> {
                val context: Context = activity
                context.startActivity(Intent(context, AINumberActivity::class.java))
            }
        }
    }
}
