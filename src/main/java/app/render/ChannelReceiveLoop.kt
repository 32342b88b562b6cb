package app.render

import app.aitools.MessageMapper
import kotlin.coroutines.coroutineContext
import androidx.compose.runtime.m

/**
 * Waits for a draw signal, then, while an overlay is present, refreshes it on the next frame and
 * waits for the following signal. Runs until the coroutine is cancelled.
 */
suspend fun OverlayNode.runChannelReceiveLoop() {
    // The first refresh waits for a signal.
    drawSignals?.receive()
    while (true) {
        if (overlay != null) {
            val e = FrameToken.DEFAULT
            androidx.compose.runtime.w_2
                .k(coroutineContext)
                .m(MessageMapper(13, e))

            // Overlay is read again because it may have been cleared while the frame call was
            // suspended.
            val flow = overlay
            if (flow != null) {
                (flow as OverlayImpl).refresh()
            }
        }
        drawSignals?.receive()
    }
}
