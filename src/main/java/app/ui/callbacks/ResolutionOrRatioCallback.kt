/*
 * Applies a choice from the video resolution or aspect-ratio picker. It closes the dialog, clears
 * the loading flag, stores the choice and rewrites the matching label in the option list.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity

class ResolutionOrRatioCallback private constructor(private val kind: Int, private val activity: AIVideoMultipleActivity, private val optionList: MutableList<String>, private val dialogVisible: MutableState<Boolean>, private val selectedOption: MutableState<String>) : (Any?) -> Unit {

    // Resolution picker; the context and state arguments are not used
    constructor(context: Context, state: Any?, dialogVisible: MutableState<Boolean>, selectedOption: MutableState<String>, activity: AIVideoMultipleActivity, optionList: MutableList<String>) : this(0, activity, optionList, dialogVisible, selectedOption)

    // Aspect ratio picker
    constructor(activity: AIVideoMultipleActivity, optionList: MutableList<String>, dialogVisible: MutableState<Boolean>, selectedOption: MutableState<String>) : this(1, activity, optionList, dialogVisible, selectedOption)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // value must be a non-null String, or the cast throws.
                val selection = value as String
                dialogVisible.value = false
                activity.setLoading(false)
                selectedOption.value = selection
                // The resolution label lives at index 1, so optionList needs at least two entries.
                // Choosing 720P writes "分辨率：720P".
                optionList[1] = "分辨率：${selectedOption.value}"
            }
            else -> {
                val selection = value as String
                dialogVisible.value = false
                activity.setLoading(false)
                selectedOption.value = selection
                // The ratio label lives at index 2, so optionList needs at least three entries.
                // Choosing 16:9 writes "视频比例：16:9".
                optionList[2] = "视频比例：$selection"
            }
        }
    }
}
