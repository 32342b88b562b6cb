package app.home.scene

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Lambda

/**
 * Sets the whole number it is given into [state] (the mine tab's unread count, kind 0).
 */
class StateSetter(
    private val state: MutableIntState,
    private val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        state.intValue = (p1 as Number).toInt()
        return Unit
    }
}
