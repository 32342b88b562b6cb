/*
 * Wraps the material Slider with a white thumb and a lilac active track, passing the value, range
 * and callback straight through; the thumb moves only when the caller feeds each reported value
 * back in.
 */
package common

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A slider over valueRange reporting each move to onValueChange. */
@Composable
fun ValueSlider(modifier: Modifier, value: Float, onValueChange: (Float) -> Unit, valueRange: ClosedFloatingPointRange<Float>) {
    Slider(
        value = value, onValueChange = onValueChange, modifier = modifier, valueRange = valueRange,
        colors = SliderDefaults.colors(thumbColor = Color.White, activeTrackColor = Color(0xFFBEB8FF)),
    )
}
