/*
 * DefaultAudioSink.c: R8's static name for media3 DefaultAudioSink's private audio-track release
 * lambda (releaseAudioTrackAsync), which media3 does not expose: flush and release the track, then
 * tell the listener on its handler (while that handler's thread lives) that the track is released.
 */
package androidx.media3.exoplayer.audio

import android.media.AudioTrack
import android.os.Handler

object DefaultAudioSinkRelease {
    @JvmStatic
    fun c(audioTrack: AudioTrack, listener: AudioSink.Listener?, handler: Handler, config: AudioSink.AudioTrackConfig) {
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            if (listener != null && handler.looper.thread.isAlive) {
                handler.post { listener.onAudioTrackReleased(config) }
            }
        }
    }
}
