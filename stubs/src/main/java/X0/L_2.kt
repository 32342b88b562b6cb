/*
 * Shrinker's name for TextStyle (androidx.compose.ui.text). L_2(color, fontSize, fontWeight,
 * x, y, textAlign, z, mask) is the shrunk TextStyle(...) constructor with its $default mask over
 * TextStyle's parameters (bit 0 color, 1 fontSize, 2 fontWeight, 15 textAlign, 17 lineHeight = z); the
 * arguments x and y stand for parameters no caller gives, which keep their defaults. Colors and sizes
 * come boxed (Color, TextUnit) or as their packed values.
 */
package X0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

typealias L_2 = TextStyle

fun L_2(color: Any?, fontSize: Any?, fontWeight: FontWeight?, x: Any?, y: Long, textAlign: Int, z: Any?, mask: Int): TextStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return TextStyle(
        color = if (given(0)) asColor(color) else Color.Unspecified,
        fontSize = if (given(1)) asTextUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        lineHeight = if (given(17)) asTextUnit(z) else TextUnit.Unspecified,
        textAlign = if (given(15)) TextAlign.values().firstOrNull { it.value == textAlign } ?: TextAlign.Unspecified else TextAlign.Unspecified
    )
}

private fun asColor(v: Any?): Color = when (v) {
    is Color -> v
    is Long -> Color(v.toULong())
    else -> Color.Unspecified
}

private fun asTextUnit(v: Any?): TextUnit = when (v) {
    is TextUnit -> v
    is Long -> TextUnit(v)
    else -> TextUnit.Unspecified
}

/* b() = TextStyle's color as its packed value; d(other) = TextStyle.merge(other). */
fun TextStyle.b(): Long = color.value.toLong()
fun TextStyle.d(other: TextStyle?): TextStyle = merge(other)
