/*
 * Runs one of five deferred actions chosen by variant, using target and three positional values
 * cast to the types that branch needs. Variant 0 finishes a feedback submission on
 * FeedbackActivity. Variants 1 to 3 and the fallback forward their four values unchanged to static
 * helpers on ImageCapture, DefaultSurfaceProcessor, DualSurfaceProcessor and DefaultAudioSink. The
 * instance holds only its constructor values and reads them each time run is called.
 */
package app.ui.callbacks

import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageCapture
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSinkRelease as DefaultAudioSink
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity
import java.util.concurrent.Executor

/**
 * 按 variant 分发到对应的延迟执行任务。
 */
public class ActionRunnable(val target: Any?, val first: Any?, val second: Any?, val third: Any?, val variant: Int) : Runnable {
    /**
     * Every branch casts the stored values with as, so a runnable built with mismatched types
     * throws ClassCastException only when it runs, not when it is created.
     */
    override fun run() {
        // Any variant other than 0 to 3, negative ones included, falls through to the
        // DefaultAudioSink branch, which expects an AudioTrack target.
        when (variant) {
            // Variant 0 dismisses the activity's HUD first and then passes content, email and the
            // optional image list to submitFeedback.
            0 -> {
                val activity = target as FeedbackActivity
                val content = first as String
                val email = second as String
                // The image list is nullable, so a null third value reaches submitFeedback as
                // null; the String element type is not checked by this cast.
                @Suppress("UNCHECKED_CAST")
                val images = third as ArrayList<String>?
                activity.dismissHud()
                activity.submitFeedback(content, email, images)
            }
            // Variants 1 to 3 do no work of their own; they pass target and the three values, in
            // that order, to a static helper on the matching class.
            1 -> ImageCapture.f(
                (target as ImageCapture),
                (first as ImageCapture.OutputFileOptions),
                (second as Executor),
                (third as ImageCapture.OnImageSavedCallback)
            )

            2 -> DefaultSurfaceProcessor.d((target as DefaultSurfaceProcessor), (first as DynamicRange), (second as Map<*, *>), (third as t1.h_2))
            3 -> DualSurfaceProcessor.h((target as DualSurfaceProcessor), (first as DynamicRange), (second as Map<*, *>), (third as t1.h_2))
            else -> DefaultAudioSink.c(
                (target as AudioTrack),
                (first as AudioSink.Listener),
                (second as Handler),
                (third as AudioSink.AudioTrackConfig)
            )
        }
    }
}
