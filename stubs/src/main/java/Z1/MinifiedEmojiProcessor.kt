/*
 * Shrinker's names of emoji2's EmojiProcessor internals: p_2 = EmojiProcessor.EmojiProcessCallback
 * (package-private there: g = getResult, i = handleEmoji), x_2 = TypefaceEmojiRasterizer (c = its
 * package-private cache flags mCache, read by reflection), y_2 = TypefaceEmojiSpan, and B_2 =
 * UnprecomputeTextOnModificationSpannable (package-private): here a Spannable that hands every call
 * on to the wrapped text, as that class does.
 */
package Z1

import android.text.Spannable
import androidx.emoji2.text.TypefaceEmojiRasterizer

interface p_2 {
    fun g(): Any?
    fun i(text: CharSequence, start: Int, end: Int, spanRecord: TypefaceEmojiRasterizer): Boolean
}

typealias x_2 = TypefaceEmojiRasterizer

val TypefaceEmojiRasterizer.c: Int
    get() = TypefaceEmojiRasterizer::class.java.getDeclaredField("mCache").apply { isAccessible = true }.getInt(this)

typealias y_2 = androidx.emoji2.text.TypefaceEmojiSpan

class B_2(private val text: Spannable) : Spannable by text {
    override fun toString(): String = text.toString()
}
