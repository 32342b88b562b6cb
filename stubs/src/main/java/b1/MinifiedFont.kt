/*
 * Shrinker's name for FontWeight's companion (androidx.compose.ui.text.font.FontWeight):
 * e = Normal, f = Medium, g = SemiBold (e is the weight the library falls back to).
 */
package b1

import androidx.compose.ui.text.font.FontWeight

object z_2 {
    @JvmField val e: FontWeight = FontWeight.Normal
    @JvmField val f: FontWeight = FontWeight.Medium
    @JvmField val g: FontWeight = FontWeight.SemiBold
}
