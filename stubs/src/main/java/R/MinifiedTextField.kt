/*
 * Shrinker's names of foundation's legacy text field internals (androidx.compose.foundation.text):
 * F0_2 = TextFieldSize (private) in R8's inlined form: a holder written field by field, a = layout
 * direction, b = density, c = font family resolver, d = resolved style, e = resolved typeface,
 * f = the minimum size (IntSize packed: width high, height low); the real class offers neither the
 * no-argument constructor nor its fields, so this holder keeps them. t0_2.b(style, density,
 * resolver) = computeSizeForDefaultText (the size of one line of default text), packed.
 * P_2 = HandleState (P_2.None = no selection handle shown).
 */
package R

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class F0_2 {
    @JvmField var a: LayoutDirection? = null
    @JvmField var b: Density? = null
    @JvmField var c: FontFamily.Resolver? = null
    @JvmField var d: TextStyle? = null
    @JvmField var e: Any? = null
    @JvmField var f: Long = 0L
}

object t0_2 {
    @JvmStatic
    fun b(style: TextStyle, density: Density, fontFamilyResolver: FontFamily.Resolver): Long =
        computeSizeForDefaultText(style, density, fontFamilyResolver).packedValue
}

internal typealias P_2 = HandleState
