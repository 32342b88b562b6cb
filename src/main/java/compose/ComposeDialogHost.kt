package compose

import app.util.GsonHolder
import com.ql.recovery.bean.Conversation
import com.ql.recovery.manager.ConversationGetTypeToken
import com.ql.recovery.manager.ConversationUpdateTypeToken
import com.tencent.mmkv.MMKV

/**
 * Keeps the chat conversations in MMKV under "conversations", one JSON list; a conversation is
 * found by its id ("chat-" plus the chat's number).
 */
object ComposeDialogHost {

    fun getConversation(id: String): Conversation? {
        val json = MMKV.defaultMMKV().decodeString("conversations") ?: return null
        val list = GsonHolder.gson.fromJson<List<Conversation>>(json, ConversationGetTypeToken().type)
        return list?.firstOrNull { it.id == id }
    }

    // 按 id 替换已有会话，没有则追加
    fun saveConversation(conversation: Conversation) {
        val json = MMKV.defaultMMKV().decodeString("conversations")
        val list = ArrayList<Conversation>()
        if (json != null) {
            list.addAll(GsonHolder.gson.fromJson<List<Conversation>>(json, ConversationUpdateTypeToken().type))
        }
        val index = list.indexOfFirst { it.id == conversation.id }
        if (index >= 0) list[index] = conversation else list.add(conversation)
        MMKV.defaultMMKV().encode("conversations", GsonHolder.gson.toJson(list))
    }
}
