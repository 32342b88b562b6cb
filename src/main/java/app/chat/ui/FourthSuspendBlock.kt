/*
 * Runs the stored suspend block when invoked, discarding the CoroutineScope it receives.
 */
package app.chat.ui

import kotlinx.coroutines.CoroutineScope

/**
 * 表示挂起函数Lambda的包装类
 */
class FourthSuspendBlock(
    val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
