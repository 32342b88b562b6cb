/*
 * Stands in for CameraX's LifecycleCameraProviderImpl (androidx.camera:camera-lifecycle), which no registry here
 * serves. c(provider, ignored) = R8's static name for the body of initAsync's transformAsync step: the future of
 * CameraX's initialisation. This machine has no camera to open, so the initialisation is done at once.
 */
package androidx.camera.lifecycle

import androidx.camera.core.impl.utils.b_2
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class LifecycleCameraProviderImpl internal constructor() : LifecycleCameraProvider {
    companion object {
        @JvmStatic
        fun c(provider: b_2, ignored: Any?): ListenableFuture<Any?> = Futures.immediateFuture(null)

        // R8's static name for initAsync's transform of CameraX's initialisation: its value is the CameraX.
        @JvmStatic
        fun b(cameraX: androidx.camera.core.CameraX?, ignored: Void?): Any? = cameraX
    }
}
