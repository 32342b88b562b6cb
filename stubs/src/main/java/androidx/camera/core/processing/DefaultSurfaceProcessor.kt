/*
 * Stands in for CameraX's DefaultSurfaceProcessor (androidx.camera:camera-core), which no registry
 * here serves: the GL surface processor. d is R8's static name for its GL-renderer start lambda;
 * the stand-in has no GL renderer to start, so it completes the start at once.
 */
package androidx.camera.core.processing

import androidx.camera.core.DynamicRange

class DefaultSurfaceProcessor {
    companion object {
        @JvmStatic
        fun d(processor: DefaultSurfaceProcessor, dynamicRange: DynamicRange, shaderOverrides: Map<*, *>, completer: t1.h_2) {
            completer.set(null)
        }
    }
}
