/*
 * app.ai.handlers.DragEventNode stands for compose-foundation's DragGestureNode as the drag loop
 * sees it: the channel the pointer input sends drag events into, onEvent handing one event on to
 * the node's drag handler, and pollEvent taking the next event without waiting. Foundation keeps
 * the node's channel private and has no onEvent; a plain stand-in doing the same work.
 */
package app.ai.handlers

import kotlinx.coroutines.channels.Channel

class DragEventNode(val onDelta: (DragEvent) -> Unit) {
    val channel: Channel<DragEvent> = Channel(Channel.UNLIMITED)

    fun onEvent(event: DragEvent) {
        onDelta(event)
    }

    companion object {
        fun pollEvent(channel: Channel<*>): DragEvent? = channel.tryReceive().getOrNull() as DragEvent?
    }
}
