/*
 * emoji.EmojiStateMachine stands for emoji2's EmojiProcessor.ProcessorSm (package-private): state
 * 1 = default, 2 = walking the trie. isEmojiStyle: the node's glyph is a default emoji, or the last
 * code point was the emoji presentation selector U+FE0F.
 */
package emoji

class EmojiStateMachine(private val rootNode: EmojiNode) {
    var state = 1
    var currentNode: EmojiNode = rootNode
    var currentDepth = 0
    var flushNode: EmojiNode = rootNode
    var lastCodepoint = 0

    fun reset() {
        state = 1
        currentNode = rootNode
        currentDepth = 0
    }

    fun isEmojiStyle(): Boolean = currentNode.glyph?.isDefaultEmoji == true || lastCodepoint == 65039
}
