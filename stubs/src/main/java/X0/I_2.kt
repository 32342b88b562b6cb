/*
 * Shrinker's name for TextLayoutResult (androidx.compose.ui.text): b = multiParagraph, whose
 * g(position) = getOffsetForPosition(Offset) with the offset as its packed value.
 */
package X0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult

typealias I_2 = TextLayoutResult

val TextLayoutResult.b: MultiParagraph get() = multiParagraph

fun MultiParagraph.g(position: Long): Int = getOffsetForPosition(Offset(position))
