/*
 * Wraps a teenager-activity composable as a (Composer, Int) function: kind 0 draws the mode list
 * and any other kind the main content. The changed flags come from the constructor with bit 0 set,
 * and a null composer throws.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerActivity

class TeenagerContent(
    private val activity: TeenagerActivity,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        arg1: Composer?,
        arg2: Int
    ): Unit {
        when (kind) {
            0 -> {
                ((@androidx.compose.runtime.Composable { this.activity.ModeList() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(arg1!!, updateChangedFlags(changedFlags or 1))
            }

            else -> {
                ((@androidx.compose.runtime.Composable { this.activity.renderContent() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(arg1!!, updateChangedFlags(changedFlags or 1))
            }
        }
        return Unit
    }
}
