/*
 * Re-enters a TaskLoadingActivity composable with the given Composer: variant 0 draws
 * PlayerSection and any other variant draws renderContent.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import kotlin.jvm.internal.Lambda

class TaskLoadingScreen(
    val activity: TaskLoadingActivity,
    val changedFlags: Int,
    val variant: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Bit 0 is forced on the captured changedFlags before updateChangedFlags, so a
        // changedFlags of 0 is passed on as 1; the int argument does not affect the flags.
        when (variant) {
            0 -> {
                ((@androidx.compose.runtime.Composable { activity.PlayerSection() }) as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
                return Unit
            }
            else -> {
                ((@androidx.compose.runtime.Composable { activity.renderContent() }) as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
                return Unit
            }
        }
    }
}
