/*
 * Shrinker's name N0.c0_2: compose-ui's platform text-input session holder (stand-in for the library's
 * private AndroidPlatformTextInputSession state): b = its service, whose b = the current request
 * (an AtomicReference) and a = the input-method manager, whose e() restarts input.
 */
package N0

import java.util.concurrent.atomic.AtomicReference

class c0_2(@JvmField val b: Service) {
    class Service(@JvmField val a: InputMethod) {
        @JvmField val b = AtomicReference<Any?>(null)
    }

    fun interface InputMethod {
        fun e()
    }
}
