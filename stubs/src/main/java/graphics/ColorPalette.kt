/*
 * graphics.ColorPalette stands for compose-ui-graphics' Color.Companion constants: textPrimary =
 * Color.White, the text colour of the app's resource entries on their dark cards.
 */
package graphics

import androidx.compose.ui.graphics.Color

object ColorPalette {
    val textPrimary: Color = Color.White
}
