/*
 * Renders one of the activity's two composable bodies with the composer passed in p1. Case 0 draws
 * CreateMainWidget and any other case draws renderContent. Both get flags with the lowest bit
 * forced on through flags or 1, so 4 becomes 5, passed through w_2.z. p2 is unused.
 */
package app.ui.callbacks

import androidx.compose.runtime.l_2
import androidx.compose.runtime.w_2
import app.ui.callback.BindConfirmCallback
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity

class PhotoEffectTemplateContent(
    val activity: AIPhotoEffectTemplateActivity,
    val flags: Int,
    val caseIndex: Int,
) : BindConfirmCallback {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as l_2
        when (caseIndex) {
            0 -> {
                ((@androidx.compose.runtime.Composable { activity.CreateMainWidget() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, w_2.z(flags or 1))
            }
            else -> {
                ((@androidx.compose.runtime.Composable { activity.renderContent() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, w_2.z(flags or 1))
            }
        }
        return Unit
    }
}
