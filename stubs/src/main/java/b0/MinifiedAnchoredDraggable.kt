/*
 * Shrinker's names of Compose foundation's anchored dragging: r_2 = AnchoredDraggableState, q_2 =
 * the drag scope object over it (a = the state).
 */
package b0

typealias r_2 = androidx.compose.foundation.gestures.AnchoredDraggableState<*>

class q_2(@JvmField val a: r_2)

/*
 * The snap's reads (AnchoredDraggableState.snapTo's drag block): n = its anchoredDragScope,
 * whose a is the state; j/k = the state's offset and lastVelocity float states; d() = anchors,
 * c(value) = DraggableAnchors.positionOf; i(value) = the drag target's setter, h(value) =
 * the current value's setter (private members, by reflection).
 */
val r_2.n: q_2 get() = q_2(this)
private fun stateField(name: String) =
    androidx.compose.foundation.gestures.AnchoredDraggableState::class.java.getDeclaredField(name).also { it.isAccessible = true }
val r_2.j: androidx.compose.runtime.MutableFloatState get() = stateField("offset\$delegate").get(this) as androidx.compose.runtime.MutableFloatState
val r_2.k: androidx.compose.runtime.MutableFloatState get() = stateField("lastVelocity\$delegate").get(this) as androidx.compose.runtime.MutableFloatState
@Suppress("UNCHECKED_CAST")
fun r_2.d(): androidx.compose.foundation.gestures.DraggableAnchors<Any?> = anchors as androidx.compose.foundation.gestures.DraggableAnchors<Any?>
fun androidx.compose.foundation.gestures.DraggableAnchors<Any?>.c(value: Any?): Float = positionOf(value)
fun r_2.i(value: Any?) {
    androidx.compose.foundation.gestures.AnchoredDraggableState::class.java.getDeclaredMethod("setDragTarget", Any::class.java)
        .also { it.isAccessible = true }.invoke(this, value)
}
fun r_2.h(value: Any?) {
    androidx.compose.foundation.gestures.AnchoredDraggableState::class.java.getDeclaredMethod("setCurrentValue", Any::class.java)
        .also { it.isAccessible = true }.invoke(this, value)
}

/* f(delta) = AnchoredDraggableState.newOffsetForDelta (the offset a drag by delta moves to, within the anchors). */
fun r_2.f(delta: Float): Float = newOffsetForDelta(delta)
