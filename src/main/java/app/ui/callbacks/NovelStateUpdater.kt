/*
 * Eight-argument callback that copies each argument, in parameter order, into the matching Compose
 * state holder, so observers of those states see the new values. Both audio arguments may be null,
 * and null is stored as it is.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ql.recovery.bean.BackgroundAudio
import com.ql.recovery.bean.DubbingAudio
import kotlin.jvm.internal.Lambda

class NovelStateUpdater(
    val indexState: MutableIntState,
    val countState: MutableIntState,
    val speedState: MutableFloatState,
    val colorState: MutableState<String>,
    val opacityState: MutableFloatState,
    val spacingState: MutableFloatState,
    val backgroundAudioState: MutableState<BackgroundAudio?>,
    val dubbingAudioState: MutableState<DubbingAudio?>
) : Lambda<Any?>(8), (Int, Int, Float, String, Float, Float, Any?, Any?) -> Any? {
    override fun invoke(
        index: Int,
        count: Int,
        speed: Float,
        color: String,
        opacity: Float,
        spacing: Float,
        backgroundAudio: Any?,
        dubbingAudio: Any?
    ): Any? {
        // Both casts run before any state is written, so an argument of the wrong type throws
        // ClassCastException and leaves every state unchanged.
        val audio = backgroundAudio as BackgroundAudio?
        val audio1 = dubbingAudio as DubbingAudio?
        indexState.intValue = index
        countState.intValue = count
        speedState.floatValue = speed
        colorState.value = color
        opacityState.floatValue = opacity
        spacingState.floatValue = spacing
        backgroundAudioState.value = audio
        dubbingAudioState.value = audio1
        return Unit
    }
}
