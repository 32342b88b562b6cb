/*
 * Writes each received string into the activity's inputText; kind is stored, but both branches
 * make the same assignment.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity

class StringSetterLambda(
    val activity: AIAnchorActivity,
    val kind: Int
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when (kind) {
            0 -> activity.inputText = value
            else -> activity.inputText = value
        }
    }
}
