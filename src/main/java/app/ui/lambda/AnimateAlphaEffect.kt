/*
 * A suspend function, invoked with a CoroutineScope, that calls animatable.c with the targets
 * 1.0f, 0.0f and 0.5f in turn. Between those calls it writes step numbers and final values into
 * the state objects passed to it.
 */
package app.ui.lambda

import androidx.compose.runtime.L0_2
import androidx.compose.runtime.N0_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.*
import y.c

class AnimateAlphaEffect(
    val animatable: y.c_2,
    val durationMillis: Int,
    val alphaState: androidx.compose.runtime.c0_2,
    val progressState: androidx.compose.runtime.d0_2,
    val visibleState: androidx.compose.runtime.f0_2<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        animatable.c(1.0f, y.d_2.p(durationMillis, 0, y.v_2.b))
        (progressState as N0_2).t(1)
        animatable.c(0.0f, y.d_2.p(durationMillis, 0, y.v_2.b))
        (progressState as N0_2).t(2)
        animatable.c(0.5f, y.d_2.p(durationMillis, 0, y.v_2.b))
        // This is set only after the third call returns, and alphaState is then written with the
        // same 0.5f as that call's target.
        visibleState.value = true
        (alphaState as L0_2).t(0.5f)
    }
}
