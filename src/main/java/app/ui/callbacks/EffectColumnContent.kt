/*
 * Draws one effect item of the dancing or photo-effect list as white text showing the state's
 * current value, and a tap hands that value to the callback. Both public constructors widen their
 * activity to BaseActivity and pass on to the private one, so the two screens share one body.
 */
package app.ui.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

/**
 * The effect item of the dancing and photo-effect lists (ActivityActionLambda2 kinds 0 and 2): the
 * chosen effect (state), which a tap hands to the callback.
 */
class EffectColumnContent private constructor(
    private val activity: BaseActivity,
    private val content: Any?,
    private val index: Int,
    private val state: androidx.compose.runtime.f0_2<Any?>,
    private val callback: (Any?) -> Any?,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Used by the dancing screen, whose content lambda takes two arguments.
     */
    constructor(
        activity: AIDancingActivity,
        content: (Any?, Any?) -> Any?,
        index: Int,
        state: androidx.compose.runtime.f0_2<Any?>,
        callback: (Any?) -> Any?,
    ) : this(activity as BaseActivity, content, index, state, callback)

    constructor(
        activity: AIPhotoEffectActivity,
        content: (Any?) -> Any?,
        index: Int,
        state: androidx.compose.runtime.f0_2<Any?>,
        callback: (Any?) -> Any?,
    ) : this(activity as BaseActivity, content, index, state, callback)

    /**
     * Runs the composable lambda through its compiled (Composer, Int) form with a changed mask of
     * 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // The state is read both when composing and when tapped, so a tap sends the value held at
        // tap time; a null value shows as an empty string.
        val item: @Composable () -> Unit = {
            Text(
                text = state.value?.toString() ?: "",
                color = Color.White,
                modifier = Modifier.padding(8.dp).clickable { callback(state.value) },
            )
        }
        (item as (Composer, Int) -> Unit)(composer, 0)
    }
}
