package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity

/**
 * Click on a suggested question of the chat screen (ListItemContent kind 0): the question fills the
 * input field; sending still goes through the send button.
 */
class ChatItemClick(
    private val activity: AIChatActivity,
    private val items: List<*>,
    private val index: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        activity.inputText = items[index] as String
    }
}
