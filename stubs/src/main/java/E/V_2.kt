@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")
/*
 * Shrinker's name of compose-foundation's DragGestureNode (androidx.compose.foundation.gestures);
 * g = its private drag-event channel, read by reflection (the node keeps it private and has no
 * public member for it).
 */
package E

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import kotlinx.coroutines.channels.Channel

typealias V_2 = DragGestureNode

@Suppress("UNCHECKED_CAST")
val DragGestureNode.g: Channel<DragEvent>?
    get() = DragGestureNode::class.java.getDeclaredField("channel").let {
        it.isAccessible = true
        it.get(this) as Channel<DragEvent>?
    }
