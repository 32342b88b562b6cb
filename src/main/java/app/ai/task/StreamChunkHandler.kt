package app.ai.task

import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.ql.recovery.bean.ChatMessage

/**
 * Appends streamed thinking and content deltas into the latest chat message.
 *
 * Two modes:
 * - 0: when thinking is null, content is ADDED to existing content and thinking is
 *      REPLACED by the delta; otherwise both deltas are appended.
 * - 1: always appends thinking and content deltas to the existing strings.
 *
 * In both modes the draft text is updated afterwards and [step] is passed to
 * [AIViewModel.saveConversation].
 */
class StreamChunkHandler(
    private val viewModel: AIViewModel,
    private val step: Int,
    private val mode: Int,
) : (String, String) -> Unit {
    override fun invoke(thinkDelta: String, contentDelta: String) {
        // Both branches differ only in the appender mode passed on.
        if (mode == 0) {
            var last: ChatMessage? = viewModel.messages.value.lastOrNull()
            // With no messages the chunk is dropped and nothing is saved.
            if (last != null) {
                // last is read again after this update, so the draft text below includes this
                // chunk.
                AIViewModel.updateMessagesByTaskId(viewModel, last.taskId, ChatMessageAppender(thinkDelta, contentDelta, 0))
                last = viewModel.messages.value.lastOrNull() ?: last
                if (last.thinking == null) {
                    val content = last.content
                    AIViewModel.setDraftText(viewModel, content)
                } else {
                    // Thinking is shown first, then replaced by content once content is non-blank,
                    // so the draft ends as content whenever any exists.
                    AIViewModel.setDraftText(viewModel, last.thinking!!)
                    if (!last.content.isBlank()) {
                        val content = last.content
                        AIViewModel.setDraftText(viewModel, content)
                    }
                }
                // Saved after every chunk, with the same step each time.
                AIViewModel.saveConversation(viewModel, step)
            }
        } else {
            var last: ChatMessage? = viewModel.messages.value.lastOrNull()
            if (last != null) {
                AIViewModel.updateMessagesByTaskId(viewModel, last.taskId, ChatMessageAppender(thinkDelta, contentDelta, 1))
                last = viewModel.messages.value.lastOrNull() ?: last
                if (last.thinking == null) {
                    AIViewModel.setDraftText(viewModel, last.content)
                } else {
                    AIViewModel.setDraftText(viewModel, last.thinking!!)
                    if (!last.content.isBlank()) {
                        AIViewModel.setDraftText(viewModel, last.content)
                    }
                }
                AIViewModel.saveConversation(viewModel, step)
            }
        }
    }
}
