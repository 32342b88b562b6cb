/* Invented name of androidx.compose.ui.graphics.Color.Companion's colours: white = Color.White. */
package graphics

import androidx.compose.ui.graphics.Color

object ColorValues {
    @JvmStatic val white: Color get() = Color.White
}
