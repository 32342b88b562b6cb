/*
 * Shows the playback position as a linear bar, light violet on a dark track.
 */
package app.ui.component

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** How far playback is: value within range, as a bar. */
@Composable
fun AudioProgressBar(modifier: Modifier, value: Float, range: ClosedFloatingPointRange<Float>) {
    // A span of zero or less leaves the bar empty rather than dividing by zero. For range 0..200
    // and value 50, progress is 0.25; results are clamped to 0..1.
    val span = range.endInclusive - range.start
    LinearProgressIndicator(
        progress = { if (span > 0f) ((value - range.start) / span).coerceIn(0f, 1f) else 0f },
        modifier = modifier,
        color = Color(0xFFBEB8FF),
        trackColor = Color(0xFF433D4D),
    )
}
