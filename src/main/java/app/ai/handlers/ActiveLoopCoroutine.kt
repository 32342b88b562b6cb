package app.ai.handlers

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.m
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class ActiveLoopCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits for one frame after another while the scope stays active.
        while (scope.coroutineContext.isActive) {
            androidx.compose.runtime.w_2.k(coroutineContext).m(FrameHandler.empty)
        }
    }
}
