@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
/*
 * Shrinker's name E.a_2: foundation's drag-gesture holder of its drag-event channel (stand-in for the
 * private holder; a = the channel, as DragGestureNode's private channel, E.V_2.g); j(event) on
 * the channel = trySend(event).
 */
package E

import androidx.compose.foundation.gestures.DragEvent
import kotlinx.coroutines.channels.SendChannel

class a_2(@JvmField val a: SendChannel<DragEvent>)

fun SendChannel<DragEvent>.j(event: DragEvent) { trySend(event) }
