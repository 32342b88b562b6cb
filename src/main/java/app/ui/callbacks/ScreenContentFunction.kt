/*
 * Wraps one of two composable bodies of TeenagerOpenActivity as a (Composer, Int) function chosen
 * by kind: kind 0 draws the opened status and any other kind renders the body. The captured state
 * is passed through to either one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.PaddingValues as MainUiState
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerOpenActivity
import kotlin.jvm.internal.Lambda

/**
 * A callback lambda with variant dispatch.
 */
class ScreenContentFunction(
    @JvmField val activity: TeenagerOpenActivity,
    @JvmField val state: MainUiState,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The changed argument passed to invoke is ignored. Instead, the captured
                // changedFlags, with its lowest bit set, go through updateChangedFlags; for
                // example 4 becomes 5 before that call.
                val flags = updateChangedFlags(changedFlags or 1)
                ((@androidx.compose.runtime.Composable { activity.drawOpenedStatus(state) }) as (Composer, Int) -> Unit)(composer, flags)
            }
            else -> {
                ((@androidx.compose.runtime.Composable { activity.renderBody(state) }) as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
