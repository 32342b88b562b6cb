/* spans.SpanFactory stands for emoji2's EmojiCompat.SpanFactory: makes the span for a glyph. */
package spans

import emoji.EmojiGlyph
import emoji.EmojiSpanItem

fun interface SpanFactory {
    fun createSpan(glyph: EmojiGlyph): EmojiSpanItem
}
