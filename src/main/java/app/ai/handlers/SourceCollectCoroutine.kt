/*
 * Suspends the caller until the held pending work's await call returns.
 */
package app.ai.handlers

import kotlinx.coroutines.CoroutineScope

class SourceCollectCoroutine(val innerInferResult: PendingWork) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        innerInferResult.await()
    }
}
