/*
 * Composable body for the guide activity that draws either the video guide (variant 0) or the main
 * content (any other variant).
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoGuideActivity
import kotlin.jvm.internal.Lambda

class GuideScreenLambda(
    private val activity: AIVideoGuideActivity,
    private val changedFlags: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The incoming changed value is ignored. The flags passed on come from changedFlags with
        // bit 0 forced on through updateChangedFlags, so 4 becomes 5 and 5 stays 5.
        when (variant) {
            0 -> ((@androidx.compose.runtime.Composable { activity.RenderVideoGuide() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
            else -> ((@androidx.compose.runtime.Composable { activity.renderContent() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
