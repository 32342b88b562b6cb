/*
 * Forward of the body of kotlinx-coroutines' Job.asCompletableFuture completion handler (kotlinx.coroutines.future,
 * whose file class Kotlin cannot name): a(future, cause) completes the future, exceptionally when there is a cause.
 */
package coroutines.future

import java.util.concurrent.CompletableFuture

object FutureKt {
    @JvmStatic
    fun a(future: CompletableFuture<Any?>?, cause: Throwable?): Any? {
        if (cause == null) future!!.complete(Unit) else future!!.completeExceptionally(cause)
        return Unit
    }
}
