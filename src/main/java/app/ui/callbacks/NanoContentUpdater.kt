/*
 * Draws one of three NanoActivity composables chosen by mode: 0 for ContentForm, 1 for
 * TemplateList and any other value for renderContent. Each call passes changedBits with bit 0 set
 * through w_2.z. The changed argument the lambda receives is ignored.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity
import androidx.compose.runtime.l_2
import androidx.compose.runtime.w_2

class NanoContentUpdater(val activity: NanoActivity, val changedBits: Int, val mode: Int) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        when (mode) {
            0 -> {
                val updatedFlags = w_2.z(changedBits or 1)
                ((@androidx.compose.runtime.Composable { activity.ContentForm() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, updatedFlags)
                return
            }

            1 -> {
                val updatedFlags = w_2.z(changedBits or 1)
                ((@androidx.compose.runtime.Composable { activity.TemplateList() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, updatedFlags)
                return
            }

            else
            -> {
                ((@androidx.compose.runtime.Composable { activity.renderContent() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, w_2.z(changedBits or 1))
                return
            }
        }
    }
}
