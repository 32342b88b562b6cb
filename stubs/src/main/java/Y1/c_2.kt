/* Shrinker's name of emoji2's EmojiCompat.SpanFactory. */
package Y1

typealias c_2 = androidx.emoji2.text.EmojiCompat.SpanFactory
