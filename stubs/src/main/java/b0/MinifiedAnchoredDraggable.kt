/*
 * Shrinker's names of Compose foundation's anchored dragging: r_2 = AnchoredDraggableState, q_2 =
 * the drag scope object over it (a = the state).
 */
package b0

typealias r_2 = androidx.compose.foundation.gestures.AnchoredDraggableState<*>

class q_2(@JvmField val a: r_2)
