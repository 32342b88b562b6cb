package app.ui.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.g1
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.ql.recovery.bean.AIModel

/**
 * The generation that ClickActionLambda hands to checkLogin once its checks pass; [kind] selects the
 * screen: 0 sends the chat's message, 4 synthesizes the clone screen's script in the chosen voice.
 */
class GenerateActionLambda private constructor(
    private val kind: Int,
    private val activity: Any,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
) : () -> Unit {

    /** The chat's send: the typed text (and the picked image) in [model]. */
    constructor(activity: AIChatActivity, model: AIModel, countState: g1, context: Context) :
        this(0, activity, model, countState, context)

    /** The clone screen's synthesis: the waiting flag, the audio url and the result sheet's flag. */
    constructor(activity: AINumberCloneActivity, pendingState: MutableState<*>, outputState: MutableState<*>, statusState: MutableState<*>, kind: Int) :
        this(kind, activity, pendingState, outputState, statusState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val chat = activity as AIChatActivity
                // sendMessage reads the text and image before they are cleared.
                chat.viewModel.sendMessage(arg2 as Context, arg0 as AIModel, chat.inputText, chat.imageUri, chat.deepThinkEnabled, AIChatAction(chat, 5))
                chat.inputText = ""
                chat.imageUri = Uri.EMPTY
                chat.setLoginDialogVisible(true)
            }
            else -> {
                val clone = activity as AINumberCloneActivity
                val pendingState = arg0 as MutableState<Boolean>
                pendingState.value = true
                clone.viewModel.synthesizeDubbing(clone.scriptText.value, clone.speedRatio.floatValue) { audioUrl ->
                    pendingState.value = false
                    (arg1 as MutableState<String>).value = audioUrl
                    (arg2 as MutableState<Boolean>).value = true
                }
            }
        }
    }
}
