/*
 * Zero-argument callback over AIAnchorActivity: variant 0 yields inputText, variant 1 yields
 * outputText, and any other variant finishes the activity and yields Unit.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import kotlin.jvm.internal.Lambda

class AnchorTextProvider(
    val activity: AIAnchorActivity,
    val variant: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> return activity.inputText
            1 -> return activity.outputText
            else -> {
                activity.finish()
                return Unit
            }
        }
    }
}
