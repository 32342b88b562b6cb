/*
 * x0_2 = compose-runtime's Recomposer, with the private members its frame-clock awaiter lambda reads:
 * b = stateLock, t = _state (the state flow), d = closeCause, u() = deriveStateLocked(). The runtime
 * keeps these private, so each one is reached by reflection on the real Recomposer.
 */
package androidx.compose.runtime

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

typealias x0_2 = Recomposer

private fun Recomposer.field(name: String): Any? =
    Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val Recomposer.b: Any get() = field("stateLock")!!

@Suppress("UNCHECKED_CAST")
val Recomposer.t: MutableStateFlow<Recomposer.State> get() = field("_state") as MutableStateFlow<Recomposer.State>

val Recomposer.d: Throwable? get() = field("closeCause") as Throwable?

@Suppress("UNCHECKED_CAST")
fun Recomposer.u(): CancellableContinuation<Unit>? =
    Recomposer::class.java.getDeclaredMethod("deriveStateLocked").apply { isAccessible = true }
        .invoke(this) as CancellableContinuation<Unit>?
