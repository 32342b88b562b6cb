/*
 * Calls onPress with the press scope and a PointBox built from the down event's position, and
 * drops the callback's return value.
 */
package app.ai.handlers

import geometry.PointBox

import kotlinx.coroutines.CoroutineScope

import pointer.PointerChange

class FetchCoroutine(
    @JvmField val onPress: suspend (PressScope, PointBox) -> Any?,
    @JvmField val pressScope: PressScope,
    @JvmField val down: PointerChange
) {
    suspend fun invoke(scope: CoroutineScope) {
        val position = PointBox(down.position)
        onPress(pressScope, position)
    }
}
