/*
 * Stands in for CameraX's AudioSource (androidx.camera:camera-video internal): the microphone reader of a video
 * recording. R8's static names for its bodies: c(callback, error) tells the callback of an error,
 * d(source, provider) sets the buffer provider, f(source, state) takes the provider's new state, i(source,
 * callback) sets the callback. The recording stand-in records no sound, so nothing reads the buffers.
 */
package androidx.camera.video.internal.audio

import androidx.camera.video.internal.BufferProvider
import androidx.concurrent.futures.CallbackToFutureAdapter

class AudioSource {
    private var bufferProvider: BufferProvider? = null
    private var providerState: BufferProvider.State = BufferProvider.State.INACTIVE
    private var callback: AudioSourceCallback? = null

    interface AudioSourceCallback {
        fun onError(error: Throwable)
    }

    companion object {
        @JvmStatic
        fun c(callback: AudioSourceCallback, error: Throwable) {
            callback.onError(error)
        }

        @JvmStatic
        fun d(source: AudioSource, provider: BufferProvider) {
            source.bufferProvider = provider
        }

        @JvmStatic
        fun f(source: AudioSource, state: BufferProvider.State) {
            source.providerState = state
        }

        @JvmStatic
        fun i(source: AudioSource, callback: AudioSourceCallback) {
            source.callback = callback
        }

        // R8's static name for the body of release()'s future: the source lets go of its buffer provider and
        // callback, and the future completes; the tag names the operation.
        @JvmStatic
        fun a(source: AudioSource, completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
            source.bufferProvider = null
            source.callback = null
            completer.set(null)
            return "AudioSource-release"
        }
    }
}
