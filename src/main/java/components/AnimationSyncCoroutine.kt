package components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The comparison box's effect (VideoTextItemLambda kind 1, LaunchedEffect(Unit)): the animatable
 * whose value is the drawn progress follows the position that the thumb drag sets.
 */
class AnimationSyncCoroutine(
    private val animatable: y.c_2,
    private val flags: Int,
    private val position: MutableFloatState,
    private val selection: MutableIntState,
    private val enabled: State<*>,
    continuation: Any?
) : m4.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val progress = animatable
        val block: suspend () -> Unit = {
            snapshotFlow { position.floatValue }.collect { progress.snapTo(it) }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
