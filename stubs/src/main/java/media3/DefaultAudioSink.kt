/*
 * R8's static name for a private lambda of media3's DefaultAudioSink (androidx.media3.exoplayer.audio): a(listener,
 * config) = the body posted once an audio track has been released, which tells the listener so
 * (AudioSink.Listener.onAudioTrackReleased); the served media3 releases tracks elsewhere, so it is done here.
 */
package media3

import androidx.media3.exoplayer.audio.AudioSink

object DefaultAudioSink {
    @JvmStatic
    fun a(listener: AudioSink.Listener, config: AudioSink.AudioTrackConfig) {
        listener.onAudioTrackReleased(config)
    }
}
