/*
 * Runs an AIDancingTemplateActivity composable as a two-argument callback: kind 0 calls
 * MainContent, and any other kind calls renderContent.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity

class DancingTemplateContentLambda(
    val activity: AIDancingTemplateActivity,
    val activeFlags: Int,
    val kind: Int
) : Function2<androidx.compose.runtime.l_2, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.l_2, p2: Int) {
        when (kind) {
            0 -> {
                // Both branches ignore p2 and pass w_2.z applied to activeFlags with bit 0 set.
                val flags = androidx.compose.runtime.w_2.z(activeFlags or 1)
                ((@androidx.compose.runtime.Composable { activity.CreateMainWidget() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(p1, flags)
            }
            else -> ((@androidx.compose.runtime.Composable { activity.renderContent() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(p1, androidx.compose.runtime.w_2.z(activeFlags or 1))
        }
    }
}
