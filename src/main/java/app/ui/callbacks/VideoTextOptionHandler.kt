/*
 * One-argument callback for AIVideoTextActivity option pickers that share an options list and two
 * states. Variant 0 hands a LazyGridScope, the option count and an ActivityItemContent to L.t.d.
 * Variants 1 and 2 store a picked resolution or ratio, set expandedState to false, clear loading
 * and rewrite the matching option label.
 */
package app.ui.callbacks

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import kotlin.jvm.internal.Lambda

class VideoTextOptionHandler(
    val activity: AIVideoTextActivity,
    val options: MutableList<String>,
    val expandedState: MutableState<Boolean>,
    val selectedState: MutableState<String>,
    val variant: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * This form reorders the arguments and always yields variant 0.
     */
    constructor(
        options: MutableList<String>,
        expandedState: MutableState<Boolean>,
        activity: AIVideoTextActivity,
        selectedState: MutableState<String>
    ) : this(activity, options, expandedState, selectedState, 0)

    override fun invoke(o: Any?): Any? {
        val options = options
        val selectedState = selectedState
        val activity: BaseActivity = activity
        val expandedState = expandedState
        when (variant) {
            0 -> {
                val t1 = o as LazyGridScope
                L.t.d(
                    t1,
                    options.size,
                    k0.d_2(
                        1456507381,
                        ActivityItemContent(options, expandedState, this.activity, selectedState, 2),
                        true
                    )
                )
                return Unit
            }
            1 -> {
                val resolution = o as String
                expandedState.value = false
                activity.setLoading(false)
                selectedState.value = resolution
                // Index 1 holds the resolution label, so a pick of "1080P" becomes 分辨率：1080P; the
                // list needs at least two entries, or set throws IndexOutOfBoundsException.
                options.set(1, "分辨率：" + selectedState.value)
                return Unit
            }
            else -> {
                val proportion = o as String
                expandedState.value = false
                activity.setLoading(false)
                selectedState.value = proportion
                // The ratio label goes into index 2, which needs at least three entries; the text
                // equals what selectedState now holds.
                options.set(2, "视频比例：" + proportion)
                return Unit
            }
        }
    }
}
