/*
 * emoji.GlyphChecker stands for emoji2's DefaultGlyphChecker (package-private): a TextPaint whose
 * hasGlyph answers, and a per-thread StringBuilder reused for the checks.
 */
package emoji

import android.text.TextPaint

class GlyphChecker {
    val paint = TextPaint()

    companion object {
        @JvmField
        val stringBuilder = ThreadLocal<StringBuilder>()
    }
}
