package app.ui.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.ql.recovery.bean.AIModel

/**
 * The chat screen's send, run after the network check (ActionDispatcher kind 2): sends the typed
 * text and picked image to [model], then clears them, as the screen's send button does (its
 * generating flag is the screen's own).
 */
class ChatModelCallback(
    private val activity: AIChatActivity,
    private val model: AIModel,
    private val tabState: State<Int>,
    private val context: Context
) : suspend () -> Unit {

    override suspend fun invoke() {
        activity.viewModel.sendMessage(context, model, activity.inputText, activity.imageUri, activity.deepThinkEnabled) {}
        activity.inputText = ""
        activity.imageUri = Uri.EMPTY
    }
}
