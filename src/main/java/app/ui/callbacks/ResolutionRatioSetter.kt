/*
 * Writes an Int, a resolution String and a ratio String into three captured states, in that order.
 * All three kinds run identical steps, so the value of kind never changes the outcome.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity

class ResolutionRatioSetter(private val intState:MutableIntState, private val resolutionState:MutableState<String>,private val ratioState:MutableState<String>, private val kind:Int):m4.f_2{
    /**
     * All three casts run before any state is written, so p1 must be an Int and p2 and p3 must be
     * Strings. A wrong type throws ClassCastException and leaves every state unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val value = p1 as Int
                val resolution = p2 as String
                val ratio = p3 as String
                intState.intValue = value
                resolutionState.value = resolution
                ratioState.value= ratio
            }

            1 -> {
                val value = p1 as Int
                val resolution = p2 as String
                val ratio = p3 as String
                intState.intValue = value
                resolutionState.value = resolution
                ratioState.value= ratio
            }

            else -> {
                val value = p1 as Int
                val resolution = p2 as String
                val ratio = p3 as String
                intState.intValue = value
                resolutionState.value = resolution
                ratioState.value= ratio
            }
        }
    }
}
