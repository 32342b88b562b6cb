/*
 * Stands in for CameraX's DualSurfaceProcessor (androidx.camera:camera-core), which no registry here serves: the
 * two-camera GL surface processor, which draws two cameras' frames into the outputs. Without a camera (and without GL
 * here) no frame comes: g(processor, request) = R8's static name for the input-surface body, which keeps the request;
 * f(processor, output) = the output-surface body, which keeps the output until release() closes it; h = the
 * GL-renderer start lambda: with no GL renderer to start, it completes the start at once.
 */
package androidx.camera.core.processing.concurrent

import androidx.camera.core.DynamicRange
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest

class DualSurfaceProcessor {
    private val inputs = ArrayList<SurfaceRequest>()
    private val outputs = ArrayList<SurfaceOutput>()

    fun release() {
        outputs.forEach { it.close() }
        outputs.clear()
        inputs.clear()
    }

    companion object {
        @JvmStatic
        fun g(processor: DualSurfaceProcessor, request: SurfaceRequest) {
            processor.inputs.add(request)
        }

        @JvmStatic
        fun f(processor: DualSurfaceProcessor, output: SurfaceOutput) {
            processor.outputs.add(output)
        }

        @JvmStatic
        fun h(processor: DualSurfaceProcessor, dynamicRange: DynamicRange, shaderOverrides: Map<*, *>, completer: t1.h_2) {
            completer.set(null)
        }
    }
}
