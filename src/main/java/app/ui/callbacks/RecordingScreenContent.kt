/*
 * Wraps one recording row as a two-argument composable lambda, calling the activity's
 * RecordingItem with the captured recording, selection flag, enabled flag and action handler.
 */
package app.ui.callbacks

import androidx.compose.runtime.l_2
import androidx.compose.runtime.w_2
import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity
import com.ql.recovery.bean.Recording
import kotlin.jvm.internal.Lambda

class RecordingScreenContent(
    private val activity: MyRecordingActivity,
    private val recording: Recording,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val onAction: RecordingActionHandler,
    private val changedFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as l_2
        (p2 as Number).toInt()
        val flags = w_2.z(changedFlags or 1)
        ((@androidx.compose.runtime.Composable { activity.RecordingItem(recording, isSelected, isEnabled, onAction) }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, flags)
        return Unit
    }
}
