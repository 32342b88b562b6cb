/*
 * Stands in for CameraX's DualSurfaceProcessor (androidx.camera:camera-core), which no registry
 * here serves: the two-camera GL surface processor. h is R8's static name for its GL-renderer
 * start lambda; the stand-in has no GL renderer to start, so it completes the start at once.
 */
package androidx.camera.core.processing.concurrent

import androidx.camera.core.DynamicRange

class DualSurfaceProcessor {
    companion object {
        @JvmStatic
        fun h(processor: DualSurfaceProcessor, dynamicRange: DynamicRange, shaderOverrides: Map<*, *>, completer: t1.h_2) {
            completer.set(null)
        }
    }
}
