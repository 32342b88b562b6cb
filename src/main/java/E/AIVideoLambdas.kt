package E

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.mutableStateOf
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoContinueActivity
import m4.c_2

/* The image-to-video screen's own lambdas (AIVideoActivity), one R8 class each. */

/** A state setter: the picked image or the typed prompt goes into its state. */
class W0_2(private val state: MutableState<*>, kind: Int) : c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (state as MutableState<Any?>).value = value
        return Unit
    }
}

/**
 * The settings row: one label a setting; the duration, resolution and ratio labels open their sheets.
 * Kind 7 (VideoContinueActivity's 续写视频 once the member check passed, ClickActionLambda kind 2): submits
 * the continuation of the task with the typed prompt and the chosen resolution.
 */
class o0_2(
    private val labels: List<String>, private val showDurationSheet: MutableState<Boolean>, private val activity: AIVideoActivity?,
    private val showResolutionSheet: MutableState<Boolean>, private val showRatioSheet: MutableState<Boolean>,
) : c_2, () -> Any? {
    private var continuation: Array<Any?>? = null

    constructor(taskId: String, promptState: MutableState<*>, qualityState: MutableState<*>, context: Context, activity: VideoContinueActivity, kind: Int) :
        this(emptyList(), mutableStateOf(false), null, mutableStateOf(false), mutableStateOf(false)) {
        continuation = arrayOf(taskId, promptState, qualityState, context, activity)
    }

    override fun invoke(): Any? {
        val (taskId, promptState, qualityState, context, activity) = continuation!!
        (activity as VideoContinueActivity).postContinueTask(
            context as Context, taskId as String,
            (promptState as MutableState<*>).value as String, (qualityState as MutableState<*>).value as String,
        )
        return Unit
    }

    override fun invoke(scope: Any?): Any? {
        (scope as LazyGridScope).items(labels.size) { index ->
            Text(
                text = labels[index],
                color = Color.White,
                fontSize = 12.sp,
                modifier = Modifier.clickable {
                    when (index) {
                        0 -> showDurationSheet.value = true
                        1 -> showResolutionSheet.value = true
                        else -> showRatioSheet.value = true
                    }
                }
            )
        }
        return Unit
    }
}

/** The duration sheet's choice: closes the sheet, stores the seconds and rewrites the duration label. */
class n_2(
    context: Context, private val duration: MutableIntState, private val showDurationSheet: MutableState<Boolean>,
    resolution: MutableState<String>, private val activity: AIVideoActivity, private val labels: List<String>,
) : c_2 {
    override fun invoke(seconds: Any?): Any? {
        showDurationSheet.value = false
        activity.setLoading(false)
        duration.intValue = seconds as Int
        @Suppress("UNCHECKED_CAST")
        (labels as MutableList<String>)[0] = "视频时长：" + duration.intValue + "秒"
        return Unit
    }
}
