/*
 * Compose library pieces that the coroutine bodies of app/ai/handlers name under R8 names: FrameHandler.empty is the
 * no-op frame callback a frame-waiting loop hands to MonotonicFrameClock.withFrameNanos (compose-runtime), and
 * PendingWork is the kotlinx.coroutines Deferred a launched body awaits, PressScope compose-foundation's
 * PressGestureScope (the scope a tap gesture's onPress runs in).
 */
package app.ai.handlers

import androidx.compose.foundation.gestures.PressGestureScope
import kotlinx.coroutines.Deferred

typealias PendingWork = Deferred<*>
typealias PressScope = PressGestureScope

object FrameHandler {
    @JvmField val empty: (Long) -> Unit = {}
}
