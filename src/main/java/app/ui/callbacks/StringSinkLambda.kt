/*
 * Routes a String to a NanoActivity. Kind 0 stores it as the promptText value, while kind 1 and
 * any other number pass it to showError, so those two branches behave identically. Anything other
 * than a String fails the cast.
 */
package app.ui.callbacks

import androidx.compose.runtime.R0_2
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity

class StringSinkLambda(private val activity: NanoActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as String
                (activity.promptText as R0_2<String>).value = composer
                return Unit
            }
            1 -> {
                val composer = p1 as String
                activity.showError(composer)
                return Unit
            }
            else -> {
                val composer = p1 as String
                activity.showError(composer)
                return Unit
            }
        }
    }
}
