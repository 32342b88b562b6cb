/*
 * Shrinker's name for TextRangeKt (androidx.compose.ui.text): m(start, end) = TextRange(start, end).
 */
package U0

import androidx.compose.ui.text.TextRange

object k_2 {
    @JvmStatic fun m(start: Int, end: Int): TextRange = TextRange(start, end)
}
