/*
 * Keeps a modifier, value and range, and passes them to AudioProgressBar (imported here as
 * GradientProgressBar) when invoke is composed.
 */
package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AudioProgressBar as GradientProgressBar

internal class SliderLambda(
    val modifier: Modifier,
    val value: Float,
    val valueRange: ClosedFloatingPointRange<Float>
) {
    @Composable
    fun invoke() {
        GradientProgressBar(modifier, value, valueRange)
    }
}
