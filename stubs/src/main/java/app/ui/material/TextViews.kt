/*
 * Invented name of material3's Text in compiled form: text(text, modifier, color, fontSize, fontStyle,
 * fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
 * maxLines, minLines, onTextLayout, style, $composer, $changed, $changed1, $default). Colours arrive as
 * Color's packed long, sizes as TextUnit; the parameters set in $default take Text's defaults.
 */
package app.ui.material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

object TextViews {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val unset = { bit: Int -> (default and (1 shl bit)) != 0 }
        val content: @Composable () -> Unit = {
            Text(
                text,
                modifier = if (unset(1) || modifier == null) Modifier else modifier,
                color = if (unset(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (unset(3)) TextUnit.Unspecified else fontSize,
                softWrap = if (unset(12)) true else softWrap,
                maxLines = if (unset(13)) Int.MAX_VALUE else maxLines,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
