/*
 * Stand-in name gestures.awaitDown: compose-foundation's RightClickGestures awaitFirstRightClickDown
 * (private there), done with the public pointer API as the library does it: the first event with
 * the secondary button pressed in which every change went down; its first change.
 */
package gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed

private val firstRightClickDown: suspend AwaitPointerEventScope.() -> PointerInputChange = {
    var down: PointerInputChange? = null
    while (down == null) {
        val event = awaitPointerEvent()
        if (event.buttons.isSecondaryPressed && event.changes.all { it.changedToDown() }) down = event.changes[0]
    }
    down
}

suspend fun awaitDown(scope: AwaitPointerEventScope): PointerInputChange = firstRightClickDown(scope)
