/*
 * Stands in for CameraX's SurfaceRequest (androidx.camera:camera-core), which no registry here
 * serves: a camera's request for a surface to draw its frames on. Without a camera no frame
 * comes, so it is never made here; the type is what a Preview.SurfaceProvider receives.
 */
package androidx.camera.core

import android.view.Surface
import androidx.core.util.Consumer
import java.util.concurrent.atomic.AtomicReference
import t1.h_2

class SurfaceRequest internal constructor() {
    // The statics R8 made of SurfaceRequest's private lambdas, which the app's copies call
    // (src/main/java/androidx/camera/core). With no camera they hand on what they are given:
    // completers are kept in their reference, surfaces and transformation info go back to the
    // one waiting for them.
    fun interface TransformationInfoListener {
        fun onTransformationInfoUpdate(info: TransformationInfo)
    }

    class TransformationInfo

    companion object {
        @JvmStatic
        fun a(ref: AtomicReference<Any?>, label: String, completer: h_2): Any =
            keep(ref, "SurfaceRequest-cancellation[$label]", completer)

        @JvmStatic
        fun j(ref: AtomicReference<Any?>, label: String, completer: h_2): Any =
            keep(ref, "SurfaceRequest-Surface[$label]", completer)

        @JvmStatic
        fun c(ref: AtomicReference<Any?>, label: String, completer: h_2): Any =
            keep(ref, "SurfaceRequest-status[$label]", completer)

        @JvmStatic
        fun g(request: SurfaceRequest, ref: AtomicReference<Any?>, completer: h_2): Any =
            keep(ref, "SurfaceRequest-surface-recreation(${request.hashCode()})", completer)

        // The request is no longer wanted; with no camera nothing waits on it.
        @JvmStatic
        fun d(request: SurfaceRequest) {
        }

        @JvmStatic
        fun f(consumer: Consumer<Any?>, surface: Surface) = consumer.accept(surface)

        @JvmStatic
        fun e(consumer: Consumer<Any?>, surface: Surface) = consumer.accept(surface)

        @JvmStatic
        fun i(consumer: Consumer<Any?>, surface: Surface) = consumer.accept(surface)

        @JvmStatic
        fun h(listener: TransformationInfoListener, info: TransformationInfo) =
            listener.onTransformationInfoUpdate(info)

        @JvmStatic
        fun b(listener: TransformationInfoListener, info: TransformationInfo) =
            listener.onTransformationInfoUpdate(info)

        private fun keep(ref: AtomicReference<Any?>, tag: String, completer: h_2): Any {
            ref.set(completer)
            return tag
        }
    }
}
