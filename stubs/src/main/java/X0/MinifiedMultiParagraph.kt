/* Shrinker's member name on MultiParagraph (androidx.compose.ui.text): d(offset) = getLineForOffset(offset). */
package X0

import androidx.compose.ui.text.MultiParagraph

fun MultiParagraph.d(offset: Int): Int = getLineForOffset(offset)
