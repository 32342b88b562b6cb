/*
 * Invokes the stored suspend block and ignores the CoroutineScope passed in.
 */
package app.chat.ui

import kotlinx.coroutines.CoroutineScope

class SecondSuspendBlock(
    val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
