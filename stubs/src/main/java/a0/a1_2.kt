/*
 * Shrinker's name of material3's SheetState; c = its (internal) anchoredDraggableState, whose
 * g = the current value's state (the private currentValue$delegate, reached by reflection) and
 * d() = its anchors, whose a = the anchor map (MapDraggableAnchors' private anchors, reached by
 * reflection). T_2/U_2/V_2 are the modal sheet's back-press coroutine bodies: the predictive-back
 * progress animated back to 0, partialExpand() and hide().
 */
package a0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

typealias a1_2 = SheetState

internal val SheetState.c: AnchoredDraggableState<SheetValue> get() = anchoredDraggableState

internal val AnchoredDraggableState<*>.g: State<*>
    get() = AnchoredDraggableState::class.java.getDeclaredField("currentValue\$delegate")
        .also { it.isAccessible = true }.get(this) as State<*>

internal fun <T> AnchoredDraggableState<T>.d(): DraggableAnchors<T> = anchors

internal val DraggableAnchors<*>.a: Map<*, *>
    get() = this::class.java.getDeclaredField("anchors").also { it.isAccessible = true }.get(this) as Map<*, *>

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun T_2(progress: Animatable<Float, AnimationVector1D>, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { progress.animateTo(0f) }

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun U_2(sheetState: SheetState, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { sheetState.partialExpand() }

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun V_2(sheetState: SheetState, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { sheetState.hide() }

/* d on the sheet's AnchoredDraggableState = its confirmValueChange (library-internal, by reflection). */
@Suppress("UNCHECKED_CAST")
internal val AnchoredDraggableState<*>.d: (Any?) -> Boolean
    get() = AnchoredDraggableState::class.java.getDeclaredField("confirmValueChange")
        .also { it.isAccessible = true }.get(this) as (Any?) -> Boolean
