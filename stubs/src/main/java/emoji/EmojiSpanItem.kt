/* emoji.EmojiSpanItem stands for emoji2's EmojiSpan. */
package emoji

typealias EmojiSpanItem = androidx.emoji2.text.EmojiSpan
