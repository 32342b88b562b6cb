/*
 * Closes a dropdown after a pick: the six-argument constructor gives variant 0 and the
 * four-argument one gives variant 1. Both variants close expanded, clear loading, store the picked
 * String in selected and rewrite one label in items.
 */
package app.ui.callbacks

import android.content.Context
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import androidx.compose.runtime.MutableState
import modes.AITaskType
import kotlin.jvm.internal.Lambda

/**
 * 下拉选择回调，两个业务不同但签名相同的实现：
 * 0 —— 选分辨率；其他 —— 选视频比例。
 */
class ResolutionSelectCallback private constructor(
    private val variant: Int,
    private val activity: AIVideoActivity,
    private val items: MutableList<String>,
    private val expanded: MutableState<Boolean>,
    private val selected: MutableState<String>,
) : Lambda<Unit>(1), (Any?) -> Unit {
    constructor(
        context: Context,
        state: androidx.compose.runtime.d0_2,
        expanded: MutableState<Boolean>,
        selected: MutableState<String>,
        activity: AIVideoActivity,
        items: MutableList<String>,
    ) : this(0, activity, items, expanded, selected)

    constructor(
        activity: AIVideoActivity,
        items: MutableList<String>,
        expanded: MutableState<Boolean>,
        selected: MutableState<String>,
    ) : this(1, activity, items, expanded, selected)

    override fun invoke(p1: Any?) {
        val items = items
        val selected = selected
        val activity: BaseActivity = activity
        val expanded = expanded
        when (variant) {
            0 -> {
                val s = p1 as String
                expanded.value = false
                activity.setLoading(false)
                selected.value = s
                // Index 1 is rewritten from selected.value, which was just set to s; for example,
                // picking "1080P" makes items[1] "分辨率：1080P". items needs at least two entries.
                items[1] = "分辨率：" + selected.value
                AITaskType.TextToImage
                AITaskType.TextToImage
            }
            else -> {
                val s = p1 as String
                expanded.value = false
                activity.setLoading(false)
                selected.value = s
                // Index 2 is rewritten, so items needs at least three entries; for example,
                // picking "16:9" gives "视频比例：16:9".
                items[2] = "视频比例：".plus(s)
            }
        }
    }
}
