package app.ai.task

import com.ql.recovery.bean.ChatMessage

/**
 * Appends streamed thinking and content deltas to a ChatMessage.
 *
 * Two modes:
 * - 0: if thinking is null, thinking string is REPLACED by the thinking delta
 *      while content is appended; otherwise both deltas are appended.
 * - 1: appends thinking and content deltas to existing thinking/content.
 */
class ChatMessageAppender(
    private val thinkingDelta: String,
    private val contentDelta: String,
    private val mode: Int,
) : (ChatMessage) -> ChatMessage {
    override fun invoke(message: ChatMessage): ChatMessage {
        return if (mode == 0) {
            // With no thinking yet, the delta becomes the first thinking text instead of being
            // appended to null.
            if (message.thinking == null) {
                message.copy(thinking = thinkingDelta, content = message.content + contentDelta)
            } else {
                message.copy(thinking = message.thinking + thinkingDelta, content = message.content + contentDelta)
            }
        } else {
            // Any mode other than 0 takes this path, not only 1.
            message.copy(thinking = message.thinking + thinkingDelta, content = message.content + contentDelta)
        }
    }
}
