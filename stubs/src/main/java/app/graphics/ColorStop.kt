/*
 * Invented name of a theme colour, in compiled form (Color's packed long): highlight = the selected
 * tab's white, as AIImageActivity's tabs draw it (selected White, others 0xFF999999).
 */
package app.graphics

import androidx.compose.ui.graphics.Color

object ColorStop {
    val highlight: Long = Color.White.value.toLong()
}
