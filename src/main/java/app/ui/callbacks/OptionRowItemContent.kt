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
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

/**
 * One row of a screen's option list (ActivityActionLambda2 kinds 1, 4, 5, 7 and 9): the option at
 * the row's index, white when it is the chosen one (state holds the chosen index), grey otherwise;
 * a tap chooses it.
 */
class OptionRowItemContent(
    private val items: m0.p_2<Any?>,
    private val index: Int,
    private val activity: BaseActivity,
    private val state: androidx.compose.runtime.f0_2<Any?>,
    private val state1: androidx.compose.runtime.f0_2<Any?>,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    constructor(
        items: m0.p_2<Any?>,
        index: Int,
        state: androidx.compose.runtime.f0_2<Any?>,
        activity: AIPhotoEffectActivity,
        state1: androidx.compose.runtime.f0_2<Any?>,
    ) : this(items, index, activity, state, state1, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, row: Int, composer: Composer, flags: Int) {
        val content: @Composable () -> Unit = {
            Text(
                text = items[row].toString(),
                color = if (state.value == row) Color.White else Color.Gray,
                modifier = Modifier.padding(8.dp).clickable { state.value = row },
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
