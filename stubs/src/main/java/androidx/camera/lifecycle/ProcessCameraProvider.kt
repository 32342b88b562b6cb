/*
 * Stands in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle), which no
 * registry here serves: binds use cases to a lifecycle. This machine has no camera, so a binding
 * succeeds without frames; it lasts until unbindAll or until the lifecycle is destroyed.
 */
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ProcessCameraProvider private constructor() {
    private val bound = LinkedHashMap<LifecycleOwner, MutableList<UseCase>>()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        val list = bound.getOrPut(owner) {
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    bound.remove(owner)
                }
            })
            ArrayList()
        }
        list.addAll(useCases)
        return Camera(selector, list.toList())
    }

    fun isBound(useCase: UseCase): Boolean = bound.values.any { useCase in it }

    fun unbindAll() {
        bound.clear()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        suspend fun awaitInstance(context: Context): ProcessCameraProvider = instance

        // R8's static name for the body of getInstance's transform step: the future's value is the provider.
        @JvmStatic
        fun a(provider: a_2, ignored: Any?): Any? = provider

        // R8's static name for the body of getInstance's last transform step: the process-wide provider.
        @JvmStatic
        fun b(ignored: Void?): Any? = instance
    }
}
