/*
 * Invented names for Compose foundation's text internals that the catch-all
 * app.ui.callbacks.MultiActionLambda2 uses: HandleType = Handle (kind 9); ScrollOffsetState =
 * TextFieldScrollerPosition (kind 11: the text field's scroll delta, clamped to 0..maximum).
 * offset() is its public offset; maxState and offsetState are its private MutableFloatState fields
 * (maximum$delegate, offset$delegate), which no public member hands out, read by reflection.
 */
package app.ui.text

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.MutableFloatState

internal typealias HandleType = Handle

internal typealias ScrollOffsetState = TextFieldScrollerPosition

internal fun TextFieldScrollerPosition.offset(): Float = offset

internal val TextFieldScrollerPosition.maxState: MutableFloatState
    get() = privateFloatState(this, "maximum\$delegate")

internal val TextFieldScrollerPosition.offsetState: MutableFloatState
    get() = privateFloatState(this, "offset\$delegate")

private fun privateFloatState(position: TextFieldScrollerPosition, name: String): MutableFloatState {
    val field = TextFieldScrollerPosition::class.java.getDeclaredField(name)
    field.isAccessible = true
    return field.get(position) as MutableFloatState
}
