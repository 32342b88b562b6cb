/*
 * Stand-in name menuui.awaitUp: compose-foundation's waitForUpOrCancellation(pass) on the gesture's
 * pointer scope.
 */
package menuui

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

private val upOrCancellation: suspend AwaitPointerEventScope.(PointerEventPass) -> PointerInputChange? =
    { waitForUpOrCancellation(it) }

suspend fun awaitUp(scope: AwaitPointerEventScope, pass: PointerEventPass): PointerInputChange? = upOrCancellation(scope, pass)
