/*
 * Stands in for CameraX's Preview (androidx.camera:camera-core), which no registry here serves:
 * the preview use case. It keeps the surface provider it is given; with no camera, no frames
 * are ever requested from it.
 */
package androidx.camera.core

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
}
