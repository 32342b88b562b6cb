/*
 * Re-invokes one of two TeenagerCloseActivity composables using the stored padding and changed
 * flags, with the target picked by kind. Kind 0 draws the closed status and any other kind draws
 * the body. Both paths call the activity with the same content and flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.PaddingValues as MainUiState
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerCloseActivity

/**
 * Compose 重组时重新调用页面内容的 lambda 包装
 */
class TeenagerCloseComposable(
    private val activity: TeenagerCloseActivity,
    private val content: MainUiState,
    private val changedFlags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed argument is not used. Instead, the stored flags, with their lowest bit
     * set, pass through updateChangedFlags to the call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // 状态页渲染（drawClosedStatus）
            0 -> {
                ((@androidx.compose.runtime.Composable { activity.drawClosedStatus(content) }) as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
            }
            // 页面主体渲染（renderBody）
            else -> {
                ((@androidx.compose.runtime.Composable { activity.renderBody(content) }) as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
