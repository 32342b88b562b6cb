package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import app.ui.lambda.rememberExoPlayer
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.ChatMessageItem
import com.ql.recovery.bean.ChatMessage

/**
 * One row of the chat's message list (compiled form: scope, index, composer, flags): kind 0 draws
 * [messages]' message at the index with the activity's ChatMessageItem, read aloud through a player
 * kept with the activity's lifecycle.
 */
class ChatItemContent(
    private val kind: Int,
    private val activity: AIChatActivity,
    private val messages: List<*>,
) : (Any?, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Int, composer: Composer, flags: Int) {
        val message = messages[index] as ChatMessage
        val content: @Composable () -> Unit = {
            val player = rememberExoPlayer(activity.lifecycle)
            val playPosition = remember { mutableLongStateOf(0L) }
            activity.ChatMessageItem(message, player, activity, playPosition)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
