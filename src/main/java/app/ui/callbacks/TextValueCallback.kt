/*
 * Writes the incoming value into the activity's inputText state and returns Unit. Both kinds do
 * the same, and a null or non-String value throws at the cast.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity

class TextValueCallback(
    private val activity: AINumberRecordingActivity,
    private val kind: Int
) : m4.c_2 {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                activity.inputText.value = value as String
            }
            else -> {
                activity.inputText.value = value as String
            }
        }
        return Unit
    }
}
