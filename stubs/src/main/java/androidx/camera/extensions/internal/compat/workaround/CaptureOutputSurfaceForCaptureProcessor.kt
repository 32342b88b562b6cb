/*
 * Stands in for CameraX's CaptureOutputSurfaceForCaptureProcessor (androidx.camera:camera-extensions internal),
 * which no registry here serves: it copies each image of an intermediate reader to the capture output surface.
 * a(processor, reader) = R8's static name for its image-available body. This machine has no camera, so no
 * reader ever has an image and no output surface is open: nothing is copied.
 */
package androidx.camera.extensions.internal.compat.workaround

import androidx.camera.core.impl.ImageReaderProxy

class CaptureOutputSurfaceForCaptureProcessor internal constructor() {
    companion object {
        @JvmStatic
        fun a(processor: CaptureOutputSurfaceForCaptureProcessor, reader: ImageReaderProxy) {
        }
    }
}
