/*
 * Re-enters one of the AIAnchorActivity composable sections with a given Composer, picking the
 * section by the captured variant. Each call casts the first argument to Composer and passes the
 * captured changedFlags through updateChangedFlags.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import kotlin.jvm.internal.Lambda

class AIAnchorScreen(
    val activity: AIAnchorActivity,
    val changedFlags: Int,
    val variant: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Variant 0 draws InputSection, 1 draws VoiceSection and any other value draws
        // renderContent; bit 0 is always set on the flags first, so a changedFlags of 6 is passed
        // on as 7.
        when (variant) {
            0 -> {
                ((@androidx.compose.runtime.Composable { activity.InputSection() }) as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
                return Unit
            }
            1 -> {
                ((@androidx.compose.runtime.Composable { activity.VoiceSection() }) as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
                return Unit
            }
            else -> {
                ((@androidx.compose.runtime.Composable { activity.renderContent() }) as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
                return Unit
            }
        }
    }
}
