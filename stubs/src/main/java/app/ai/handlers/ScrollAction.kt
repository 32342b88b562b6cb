/*
 * app.ai.handlers.ScrollAction stands for compose-foundation ContentInViewNode.launchAnimation's
 * beforeFrame lambda: it scrolls the container by one frame's step and cancels the animation job
 * when the container does not take the whole step.
 */
package app.ai.handlers

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.math.abs

class ScrollAction(
    private val node: ViewportNode,
    private val job: Job,
    private val receiver: ScrollReceiver,
    private val kind: Int
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        val consumed = receiver.scrollBy(delta)
        if (abs(consumed) < abs(delta)) {
            job.cancel(kotlinx.coroutines.CancellationException("Scroll animation cancelled because scroll was not consumed"))
        }
    }
}
