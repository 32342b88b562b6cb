/*
 * Two behaviours of the resolution picker in AIVideoStartEndActivity, chosen by which constructor
 * is used. Kind 0 receives a LazyGridScope and passes items.size and a composable built from
 * ActivityItemContent to L.t.d. Kind 1 receives the picked format string and writes it back into
 * shared state. Both kinds hold the same items list and labelState, so a pick in kind 1 rewrites
 * the list that kind 0 reads.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity

/**
 * In kind 1, showState holds the formatState argument.
 */
class ResolutionSelectAction private constructor(
    private val kind: Int,
    private val activity: AIVideoStartEndActivity,
    private val items: MutableList<String>,
    private val showState: MutableState<Boolean>,
    private val labelState: MutableState<String>,
) : Function1<Any?, Any?> {

    // kind 0 — fills the resolution grid.
    constructor(
        items: MutableList<String>,
        showState: MutableState<Boolean>,
        activity: AIVideoStartEndActivity,
        labelState: MutableState<String>,
    ) : this(0, activity, items, showState, labelState)

    // kind 1 — applies the picked resolution to the label and the option list.
    constructor(
        context: Context,
        expandedState: MutableIntState,
        formatState: MutableState<Boolean>,
        labelState: MutableState<String>,
        activity: AIVideoStartEndActivity,
        items: MutableList<String>,
    ) : this(1, activity, items, formatState, labelState)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val p = p1 as LazyGridScope
                L.t.d(
                    p, items.size,
                    composableLambdaInstance(
                        58203099, true, ActivityItemContent(items, showState, activity, labelState)
                    )
                )
                return Unit
            }
            else -> {
                // The cast throws ClassCastException if kind 1 receives anything other than a
                // String.
                val format = p1 as String
                // The picker is hidden and loading is cleared before the label changes.
                showState.value = false
                activity.setLoading(false)
                labelState.value = format
                // items needs at least two entries; for example, picking "1080p" sets items[1] to
                // "分辨率：1080p".
                items[1] = "分辨率：${labelState.value}"
                return Unit
            }
        }
    }
}
