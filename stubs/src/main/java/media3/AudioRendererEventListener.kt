/*
 * R8's static name for a private lambda of media3's AudioRendererEventListener.EventDispatcher
 * (androidx.media3.exoplayer.audio): EventDispatcher.m(dispatcher, name) = decoderReleased's body (tells the
 * listener that the audio decoder was released), reached by reflection.
 */
package media3

object AudioRendererEventListener {
    object EventDispatcher {
        @JvmStatic
        fun m(dispatcher: androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher, decoderName: String) {
            callPrivateLambda(
                androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher::class.java,
                "decoderReleased", dispatcher, decoderName
            )
        }
    }
}
