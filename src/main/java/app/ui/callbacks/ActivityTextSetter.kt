/*
 * Routes one untyped callback value into AINumberCloneActivity state by kind: kinds 0 and 1 both
 * write a String to scriptText, and any other kind converts a Number to Float for speedRatio.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity

class ActivityTextSetter(private val activity: AINumberCloneActivity, private val kind:Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val text = p1 as String
                activity.scriptText.value = text
            }

            1 -> {
                val text = p1 as String
                activity.scriptText.value = text
            }

            else -> {
                val float = (p1 as Number).toFloat()
                activity.speedRatio.floatValue = float
            }
        }
    }
}
