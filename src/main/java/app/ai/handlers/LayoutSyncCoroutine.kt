/*
 * Seeds the tracker with the viewport's current scroll delta, then animates with a scroll step and
 * a mode-0 SwitchAction that resumes fitting requests and recomputes the delta.
 */
package app.ai.handlers

import kotlinx.coroutines.Job

class LayoutSyncCoroutine(
    val scope: AnimationTracker,
    val viewUnchecked: ViewportNode,
    val input: ScrollSpec,
    val adapter: Job
) : suspend (ScrollReceiver) -> Unit {

    override suspend fun invoke(receiver: ScrollReceiver) {
        val delta = ViewportNode.scrollDelta(viewUnchecked, input)
        scope.value = delta
        val step = ScrollAction(viewUnchecked, adapter, receiver, 0)
        val afterFrame = SwitchAction(viewUnchecked, scope, input, 0)
        scope.animate(step, afterFrame)
    }
}
