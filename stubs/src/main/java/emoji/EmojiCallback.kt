/* emoji.EmojiCallback stands for emoji2's EmojiProcessor.EmojiProcessCallback (package-private). */
package emoji

interface EmojiCallback {
    fun handleEmoji(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean

    fun getResult(): Any?
}
