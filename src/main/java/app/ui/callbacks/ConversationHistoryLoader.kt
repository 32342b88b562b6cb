/*
 * Restores a saved chat into the view model. The chat id in a Compose state is turned into a key,
 * the stored conversation list is read from MMKV as JSON and parsed with Gson, and a matching
 * conversation replaces the view model's current message list.
 */
package app.ui.callbacks

import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.Conversation
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope

class ConversationHistoryLoader(
    private val chatActivity: AIChatActivity,
    private val chatIdState: androidx.compose.runtime.g1
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel: AIViewModel = chatActivity.viewModel
        // The key must match Conversation.id as it was stored: an id of 7 gives "chat-7". A state
        // value that is not a Number fails this cast.
        val comparisonValue = "chat-${(chatIdState.value as Number).toInt()}"
        val storedJson = MMKV.defaultMMKV().decodeString("conversations")
        val previousConversation = if (storedJson != null) {
            val listType = object : TypeToken<List<Conversation>>() {}.type
            // With no stored entry, or no conversation matching the key, the messages are left
            // untouched. JSON that parses to null throws at the !!.
            val conversationList = GsonHolder.gson.fromJson<List<Conversation>>(storedJson, listType)!!
            conversationList.firstOrNull { it.id == comparisonValue }
        } else null
        // Replace the current messages with the stored conversation
        if (previousConversation != null) {
            // Clearing and then refilling the same list keeps its identity for code that already
            // holds it.
            viewModel.messages.value.clear()
            viewModel.messages.value.addAll(previousConversation.message)
        }
    }
}
