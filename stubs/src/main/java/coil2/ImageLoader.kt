/*
 * R8's static name for a private lambda of Coil's coil.ImageLoader.Builder: Builder.a(listener, request) = the
 * body of eventListener(listener), the factory that hands every request the same listener.
 */
package coil2

import coil.EventListener
import coil.request.ImageRequest

object ImageLoader {
    object Builder {
        @JvmStatic
        fun a(listener: EventListener, request: ImageRequest): EventListener = listener
    }
}
