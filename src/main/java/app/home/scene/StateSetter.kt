package app.home.scene

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Sets the value it is given into [state]: a whole number into an int state (the mine tab's unread
 * count, kind 0), any other value as the state's value (the main route's bottom-bar flag, kind 20).
 */
class StateSetter(
    private val state: MutableState<*>,
    private val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        if (state is MutableIntState) {
            state.intValue = (p1 as Number).toInt()
        } else {
            (state as MutableState<Any?>).value = p1
        }
        return Unit
    }
}
