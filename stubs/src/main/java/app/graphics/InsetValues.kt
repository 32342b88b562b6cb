/*
 * Invented name of androidx.core's Insets arithmetic: combine(a, b) = Insets.max(a, b), the insets that cover
 * both (what the union of the two type masks gives).
 */
package app.graphics

import androidx.core.graphics.Insets

object InsetValues {
    @JvmStatic
    fun combine(a: Insets, b: Insets): Insets = Insets.max(a, b)
}
