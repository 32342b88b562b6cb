/*
 * Shrinker's names of Compose text fonts (androidx.compose.ui.text.font): n_2 = FontFamily.Resolver,
 * p_2 = its implementation seen through the interface (b = resolve with FontStyle and
 * FontSynthesis as their Int values); the span style's font members as the compiled form reads
 * them: a = TextStyle.spanStyle, SpanStyle c = fontWeight, d = fontStyle, e = fontSynthesis,
 * f = fontFamily, FontStyle/FontSynthesis a = value.
 */
package b1

import androidx.compose.runtime.State
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

typealias n_2 = FontFamily.Resolver
typealias p_2 = FontFamily.Resolver

fun FontFamily.Resolver.b(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> =
    resolve(fontFamily, fontWeight, FontStyle(fontStyle), FontSynthesis(fontSynthesis))

val TextStyle.a: SpanStyle get() = spanStyle
val SpanStyle.c: FontWeight? get() = fontWeight
val SpanStyle.d: FontStyle? get() = fontStyle
val SpanStyle.e: FontSynthesis? get() = fontSynthesis
val SpanStyle.f: FontFamily? get() = fontFamily
val FontStyle.a: Int get() = value
val FontSynthesis.a: Int get() = value

/* SpanStyle's b = its fontSize. */
val SpanStyle.b: androidx.compose.ui.unit.TextUnit get() = fontSize
