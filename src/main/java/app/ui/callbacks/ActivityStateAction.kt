/*
 * Wraps one Compose state holder and performs a fixed read or write on it, chosen by variant, when
 * invoked as a no-argument function. Most variants write a constant (false, true, 720P or 1080P)
 * and return Unit. A few return the value as a list, a Boolean or Z.f_2, variant 19 toggles a
 * Boolean, and the fallback calls a function stored in the state. The caller must pair each
 * variant with a state whose value type matches that branch.
 */
package app.ui.callbacks

import androidx.compose.runtime.f0_2
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import kotlin.jvm.internal.Lambda

/**
 * 活动状态操作
 * 封装 AI Activity 类中对 Compose 状态可变变量的访问。
 * 读取或写入状态值。
 */
class ActivityStateAction(val state: f0_2<Any?>?, val variant: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * state must be non-null for every variant except 17; the !! throws NullPointerException
     * otherwise.
     */
    override fun invoke(): Any? {


        // Variants 12 and 25 write true, 14 and 15 write the strings 720P and 1080P, and 1 to 11,
        // 13, 16, 20 to 24 and 26 write false; all of these return Unit.
        when (variant) {
            0 -> {
                // Variant 0 goes through the recording screen's setShown rather than assigning value directly.
                AINumberRecordingActivity.setShown(state!!, false)
                return Unit
            }
            1 -> {
                state!!.value = false
                return Unit
            }
            2 -> {
                state!!.value = false
                return Unit
            }
            3 -> {
                state!!.value = false
                return Unit
            }
            4 -> {
                state!!.value = false
                return Unit
            }
            5 -> {
                state!!.value = false
                return Unit
            }
            6 -> {
                state!!.value = false
                return Unit
            }
            7 -> {
                state!!.value = false
                return Unit
            }
            8 -> {
                state!!.value = false
                return Unit
            }
            9 -> {
                state!!.value = false
                return Unit
            }
            10 -> {
                state!!.value = false
                return Unit
            }
            11 -> {
                state!!.value = false
                return Unit
            }
            12 -> {
                state!!.value = true
                return Unit
            }
            13 -> {
                state!!.value = false
                return Unit
            }
            14 -> {
                state!!.value = "720P"
                return Unit
            }
            15 -> {
                state!!.value = "1080P"
                return Unit
            }
            16 -> {
                state!!.value = false
                return Unit
            }
            17 -> {
                // A null state or a null value both yield null here instead of throwing; a
                // non-null value that is not a List still fails the cast.
                return state?.value as List<*>?
            }
            18 -> {
                // Returns the current flag; a null or non-Boolean value makes the cast throw.
                return state!!.value as Boolean
            }
            19 -> {
                // Reads the Boolean and writes its negation, so true becomes false and false
                // becomes true; a null value throws before anything is written.
                state!!.value = !(state!!.value as Boolean)
                return Unit
            }
            20 -> {
                state!!.value = false
                return Unit
            }
            21 -> {
                state!!.value = false
                return Unit
            }
            22 -> {
                state!!.value = false
                return Unit
            }
            23 -> {
                state!!.value = false
                return Unit
            }
            24 -> {
                state!!.value = false
                return Unit
            }
            25 -> {
                state!!.value = true
                return Unit
            }
            26 -> {
                state!!.value = false
                return Unit
            }
            27 -> {
                // Returns the stored value itself, cast to Z.f_2, without changing the state.
                return state!!.value as Z.f_2
            }
            else -> {
                // Any variant above 27 or below 0 treats the value as a no-argument function,
                // calls it and returns its result cast to x_2.
                return (state!!.value as Function0<*>).invoke() as androidx.compose.foundation.lazy.layout.x_2
            }

        }
    }
}
