/*
 * Stands in for CameraX's MappingRedirectableLiveData (androidx.camera:camera-core): a live data that shows another
 * live data's values through a mapping. b(liveData, value) = R8's static name for the body it observes the source
 * with (sets the mapped value).
 */
package androidx.camera.core.impl.utils

import androidx.lifecycle.D_2
import androidx.lifecycle.MediatorLiveData

class MappingRedirectableLiveData<T>(private val mapping: (Any?) -> T) : MediatorLiveData<T>() {
    companion object {
        @JvmStatic
        fun b(liveData: MappingRedirectableLiveData<*>, value: D_2) {
            @Suppress("UNCHECKED_CAST")
            (liveData as MappingRedirectableLiveData<Any?>).value = liveData.mapping(value)
        }

        // R8's other static name for the same observer body (redirectTo's source observer): sets the mapped value.
        @JvmStatic
        fun d(liveData: MappingRedirectableLiveData<Any?>?, value: Any?): Any? {
            liveData!!.value = liveData.mapping(value)
            return Unit
        }
    }
}
