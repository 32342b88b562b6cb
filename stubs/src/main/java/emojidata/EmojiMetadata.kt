/* emojidata.EmojiMetadata stands for emoji2's MetadataRepo (its root node is package-private): a plain stand-in. */
package emojidata

import emoji.EmojiNode

class EmojiMetadata(val rootNode: EmojiNode)
