/*
 * Stands in for CameraX's AsyncFunction (androidx.camera:camera-core internal, a copy of Guava's): turns a value
 * into a future of another, for FutureChain.transformAsync.
 */
package androidx.camera.core.impl.utils.futures

import com.google.common.util.concurrent.ListenableFuture

fun interface AsyncFunction<I, O> {
    fun apply(input: I): ListenableFuture<O>
}
