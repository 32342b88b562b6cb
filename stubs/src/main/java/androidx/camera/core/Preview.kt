/*
 * Stands in for CameraX's Preview (androidx.camera:camera-core), which no registry here serves:
 * the preview use case. It keeps the surface provider it is given; with no camera, no frames
 * are ever requested from it.
 */
package androidx.camera.core

import androidx.camera.core.impl.CameraInternal

class Preview private constructor() : UseCase() {
    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    class Builder {
        fun build(): Preview = Preview()
    }

    // With no camera there is no pipeline to rebuild: the surface provider is kept as it is.
    fun notifyReset() {
    }

    companion object {
        // R8's statics for Preview's private lambdas, which the app's copy (DispatchRunnable)
        // calls: the surface request goes to the provider; a reset for a camera finds none bound.
        @JvmStatic
        fun c(provider: SurfaceProvider, request: SurfaceRequest) = provider.onSurfaceRequested(request)

        @JvmStatic
        fun b(preview: Preview, camera: CameraInternal) {
        }
    }
}
