package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity

class TextValueCallback(
    private val activity: AINumberRecordingActivity,
    private val kind: Int
) : (String) -> Unit {

    override fun invoke(value: String) {
        // Both kinds store the text as it is, so an empty string is stored too.
        when (kind) {
            0 -> {
                activity.value.value = value
            }
            else -> {
                activity.value.value = value
            }
        }
    }
}
