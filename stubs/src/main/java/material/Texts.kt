/*
 * Invented name of material3's TextKt (androidx.compose.material3): text(...) is the compiled form of
 * Text(text, modifier, color, fontSize, ..., style) with composer, $changed, $changed1 and $default,
 * handed on to a0.t1_2.b, the shrinker's name of the same function.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Any?, overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer,
        changed: Int, changed1: Int, default: Int
    ) = a0.t1_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
        changed, changed1, default
    )
}
