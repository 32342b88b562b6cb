package app.aitask

import N0.U0_2
import kotlinx.coroutines.CoroutineScope

// Suspends on U0_2.a with both values; that call is not expected to return.
class SuspendStepContinuation(
    private val block: StepOwner,
    private val source: StepInput
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; only the two stored fields reach U0_2.a.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        U0_2.a(block, source)
    }
}
