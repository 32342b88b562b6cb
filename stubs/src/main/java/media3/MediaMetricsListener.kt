/*
 * R8's static names for the private lambdas of media3's MediaMetricsListener
 * (androidx.media3.exoplayer.analytics.MediaMetricsListener), each reporting one event to the listener's
 * PlaybackSession on its executor, reached by reflection: a = playback error, b = the finished session's
 * metrics, c = network change, d = track change, e = playback state.
 */
package media3

import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent

object MediaMetricsListener {
    private val owner = androidx.media3.exoplayer.analytics.MediaMetricsListener::class.java

    @JvmStatic
    fun a(listener: androidx.media3.exoplayer.analytics.MediaMetricsListener, event: PlaybackErrorEvent) {
        callPrivateLambda(owner, "maybeReportPlaybackError", listener, event)
    }

    @JvmStatic
    fun b(listener: androidx.media3.exoplayer.analytics.MediaMetricsListener, metrics: PlaybackMetrics) {
        callPrivateLambda(owner, "finishCurrentSession", listener, metrics)
    }

    @JvmStatic
    fun c(listener: androidx.media3.exoplayer.analytics.MediaMetricsListener, event: NetworkEvent) {
        callPrivateLambda(owner, "maybeReportNetworkChange", listener, event)
    }

    @JvmStatic
    fun d(listener: androidx.media3.exoplayer.analytics.MediaMetricsListener, event: TrackChangeEvent) {
        callPrivateLambda(owner, "reportTrackChangeEvent", listener, event)
    }

    @JvmStatic
    fun e(listener: androidx.media3.exoplayer.analytics.MediaMetricsListener, event: PlaybackStateEvent) {
        callPrivateLambda(owner, "maybeReportPlaybackStateChange", listener, event)
    }
}
