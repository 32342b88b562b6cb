/*
 * Runs the number-clone request in two stages chosen by variant. Any variant other than 0 turns
 * loading on, reads title, speed and script from the activity and passes them to
 * AppRepository.createNumberClone. That call receives a new variant-0 instance sharing the same
 * three states, which later gets the result string, turns loading off and stores a non-null
 * result.
 */
package app.ui.callbacks

import androidx.compose.runtime.L0_2
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.s
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.ql.recovery.bean.UserInfo
import data.AppRepository
import java.util.Locale
import kotlin.jvm.internal.Lambda

class NumberCloneCallback(
    private val activity: AINumberCloneActivity,
    private val loadingState: f0_2<Boolean>,
    private val resultState: f0_2<String>,
    private val successState: f0_2<Boolean>,
    private val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val result = p1 as String?
                loadingState.value = false
                activity.setLoading(false)
                // A null result only ends loading; a non-null one is stored and sets the success
                // flag.
                if (result != null) {
                    resultState.value = result
                    successState.value = true
                }
                return Unit
            }
            else -> {
                // p1 is the continuation of the network check's coroutine (this runs as its suspend block).
                loadingState.value = true

                val act = activity
                act.setLoading(true)

                val videoName = (act.outputTitle as R0_2<*>).value as String
                // The speed read is multiplied by 10 and printed with one decimal, so 1.5 becomes
                // "15.0"; Locale.CHINA makes the decimal separator a dot.
                val speedStr = String.format(
                    Locale.CHINA,
                    "%.1f",
                    ((act.speedRatio as L0_2).s() * 10).toDouble()
                )
                val textContent = (act.scriptText as R0_2<*>).value as String
                // Variant 0 makes this instance the completion handler for the request.
                val callback = NumberCloneCallback(act, loadingState, resultState, successState, 0)
                AppRepository.createNumberClone(videoName, speedStr, textContent, callback)
                return Unit
            }
        }
    }
}
