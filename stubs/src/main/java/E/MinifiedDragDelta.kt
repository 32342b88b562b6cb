@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")
/*
 * Shrinker's name of compose-foundation's DragEvent.DragDelta (androidx.compose.foundation.gestures),
 * built from the delta's packed Offset value.
 */
package E

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.ui.geometry.Offset

fun v_2(delta: Long): DragEvent = DragEvent.DragDelta(Offset(delta))

/* The type v_2 = DragEvent.DragDelta; a = its delta, packed. */
typealias v_2 = DragEvent.DragDelta

val DragEvent.DragDelta.a: Long get() = delta.packedValue
