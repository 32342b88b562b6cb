package app.ui.callbacks

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * The novel screen's video-settings callback (AINovelActivity's settings panel): it writes the
 * eight reported settings (width, height, subtitle y, text colour, subtitle size, dubbing volume,
 * background audio, dubbing audio) into the remembered states, in that order.
 */
class SettingsPanelCallback(
    private val widthState: MutableIntState,
    private val heightState: MutableIntState,
    private val subtitleYState: MutableFloatState,
    private val textColorState: MutableState<Any?>,
    private val subtitleSizeState: MutableFloatState,
    private val dubbingVolumeState: MutableFloatState,
    private val backgroundAudioState: MutableState<*>,
    private val dubbingAudioState: MutableState<*>
) : m4.k_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?): Any {
        widthState.intValue = (p1 as Number).toInt()
        heightState.intValue = (p2 as Number).toInt()
        subtitleYState.floatValue = (p3 as Number).toFloat()
        textColorState.value = p4 as String
        subtitleSizeState.floatValue = (p5 as Number).toFloat()
        dubbingVolumeState.floatValue = (p6 as Number).toFloat()
        (backgroundAudioState as MutableState<Any?>).value = p7
        (dubbingAudioState as MutableState<Any?>).value = p8
        return Unit
    }
}
