/*
 * Stands in for CameraX's DualSurfaceProcessor (androidx.camera:camera-core), which draws two cameras' frames into
 * the outputs. Without a camera (and without GL here) no frame comes: g(processor, request) = R8's static name for
 * the input-surface body, which keeps the request; f(processor, output) = the output-surface body, which keeps the
 * output until release() closes it.
 */
package androidx.camera.core.processing.concurrent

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
    }
}
