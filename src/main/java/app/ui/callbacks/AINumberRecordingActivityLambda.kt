/*
 * Reads the current typed text for kind 0 or finishes the activity for any other kind.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity

class AINumberRecordingActivityLambda(private val activity: AINumberRecordingActivity, private val kind: Int) : m4.a_2 {

    override fun invoke(): Any {
        return when (kind) {
            // inputText must be a Compose State holding a String, or the cast throws.
            0 -> {
                (activity.inputText as androidx.compose.runtime.State<String>).value
            }
            else -> {
                activity.finish()
            }
        }
    }
}
