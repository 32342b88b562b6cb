/*
 * Replays the activity's GuideContent with the stored padding when invoked with a Composer. The
 * incoming changed value is ignored, and the stored flags, with the lowest bit set, are passed
 * instead.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity

class GuideScreenContent(
    private val activity: GuideActivity,
    private val paddingValue: Float,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ((@androidx.compose.runtime.Composable { activity.GuideContent(paddingValue) }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
    }
}
