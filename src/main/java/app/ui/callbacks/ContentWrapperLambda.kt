/*
 * Composes one of two VideoContinueActivity composables with the stored content callback: variant
 * 0 composes PromptInput and any other variant composes ResolutionOptions.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.VideoContinueActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ContentWrapperLambda(
    private val activity: VideoContinueActivity,
    private val content: (Any?) -> Unit,
    private val flags: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        val content = content
        val activity = activity
        val flags = flags
        val kind = variant
        // The stored flags get their lowest bit set before updateChangedFlags; for example, 6
        // becomes 7 and 1 stays 1. The result is the changed value the chosen composable receives.
        val changed = updateChangedFlags(flags or 1)
        when (kind) {
            0 -> ((@androidx.compose.runtime.Composable { activity.PromptInput(content) }) as (Composer, Int) -> Unit)(p1, changed)
            else -> ((@androidx.compose.runtime.Composable { activity.ResolutionOptions(content) }) as (Composer, Int) -> Unit)(p1, changed)
        }
    }
}
