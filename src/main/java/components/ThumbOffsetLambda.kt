package components

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The comparison box's thumb position (VideoTextItemLambda kind 1): centred on the progress line,
 * progress × width across, half-way down.
 */
class ThumbOffsetLambda(
    private val widthPx: Float,
    private val halfThumbPx: Float,
    private val heightPx: Float,
    private val progress: State<*>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val x = (progress.value as Number).toFloat() * widthPx - halfThumbPx
        return IntOffset(x.roundToInt(), (heightPx / 2 - halfThumbPx).roundToInt())
    }
}
