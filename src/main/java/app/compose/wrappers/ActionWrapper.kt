/*
 * Adapts a stored target to a no-argument function. invoke switches on kind: kinds 0 and 2 run the
 * target as an action, and kind 1 emits Unit to a flow read from the target, each only when flag
 * is true. Any other kind passes !flag to a one-argument callback.
 */
package app.compose.wrappers

import T.j
import kotlin.jvm.internal.Lambda

/**
 * No-argument callback whose behaviour is selected by [kind].
 */
class ActionWrapper(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val flag: Boolean
) : Lambda<Any?>(0), () -> Any? {

    constructor(action: () -> Any?, flag: Boolean) : this(0, action, flag)

    constructor(flag: Boolean, callback: (Any?) -> Any?) : this(3, callback, flag)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                if (flag) (target as () -> Any?).invoke()
            }
            1 -> {
                if (flag) {
                    val flow = ((target as T.t) as T.f_2).j()
                    flow?.tryEmit(Unit)
                }
            }
            2 -> {
                if (flag) (target as () -> Any?).invoke()
            }
            else -> {
                // Reports the inverted flag.
                (target as (Any?) -> Any?).invoke(!flag)
            }
        }
        return Unit
    }
}
