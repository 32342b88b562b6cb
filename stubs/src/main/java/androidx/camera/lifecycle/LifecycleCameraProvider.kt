/*
 * Stands in for CameraX's LifecycleCameraProvider (androidx.camera:camera-lifecycle), which no registry here
 * serves. b(provider, ignored) = R8's static name for the body of createInstance's transform step: once
 * initialised, the future's value is the provider itself.
 */
package androidx.camera.lifecycle

import androidx.camera.core.impl.utils.b_2

interface LifecycleCameraProvider {
    companion object {
        @JvmStatic
        fun b(provider: b_2, ignored: Any?): Any? = provider

        // R8's static name for the other transform step of createInstance: the provider itself.
        @JvmStatic
        fun a(provider: LifecycleCameraProviderImpl?, ignored: Void?): Any? = provider
    }
}
