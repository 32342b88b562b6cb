/*
 * Handles one press: waits for a down, consumes it, reports its position to block, then awaits the
 * up in the Main pass and consumes it if one arrives.
 */
package app.compose.wrappers

import geometry.Point
import gestures.awaitDown
import menuui.awaitUp
import pointer.PointerPass
import pointer.PointerScope

class DisplaySuspendContinuation(
    val block: (Point) -> Unit,
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(scope: PointerScope) {
        val down = awaitDown(scope)
        down.consume()
        block(Point(down.position))
        val up = awaitUp(scope, PointerPass.Main)
        up?.consume()
    }
}
