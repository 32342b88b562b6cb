/*
 * Lets one class stand in for many restartable composables. target holds either the receiver or
 * the argument, kind picks which composable is called with it, and invoke hands over the Composer
 * plus recomputed changed flags. Kinds 0 to 6 and 9 to 12 call an activity's renderContent. Kinds
 * 8 and 20 call a Content member on target, and the remaining kinds call static content functions.
 * Any kind that is not listed, above 20 or negative, treats target as a ComposableTrigger.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerOpenActivity
import com.dallezo.yixiao.aimagictools.ui.activity.UpdatePasswordActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoContinueActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoDetailActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import com.dallezo.yixiao.aimagictools.ui.activity.WebViewActivity
import com.dallezo.yixiao.aimagictools.ui.activity.msg.MsgListActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.PayConfirmActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SelectBankActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscribeManagerActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import com.ql.recovery.bean.AIModel
import com.ql.recovery.bean.ChatMessage
import app.dialogs.ComposeDialogHost
import app.compose.ComposeViewBridge
import app.compose.ComposableBlock
import app.modifier.ModifierHolder
import app.ui.lambda.MessageComposables
import app.config.AppConfig
import app.ui.AIModelRenderer
import app.ui.home.ResultUtils
import app.works.EmptyWorks
import app.action.ComposableAction
import app.trigger.ComposableTrigger

/**
 * Recomposition callback: re-invokes the composable selected by [kind] on [target]
 * with updated changed flags.
 */
class ComposableRecomposeLambda2(
    private val target: Any,
    private val changedBits: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * This constructor fixes kind at 16, so the callback ends up in ComposeDialogHost.Host after
     * an unchecked cast to (Any?) -> Unit.
     */
    constructor(callback: Function1<*, *>, changedBits: Int) : this(callback, changedBits, 16)

    /**
     * Precondition: target must have the type that kind expects. A class-typed target that does
     * not match throws ClassCastException when invoked, while a function-typed target is checked
     * only for being a function, not for its parameter types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedArg: Int) {
        // Bit 0 is set on the saved changedBits before updateChangedFlags adjusts them, and
        // changedArg is ignored, so every call reuses the flags fixed at construction.
        val changed = updateChangedFlags(changedBits or 1)
        when (kind) {
            0 -> (target as TeenagerOpenActivity).renderContent(composer, changed)
            1 -> (target as UpdatePasswordActivity).renderContent(composer, changed)
            2 -> (target as VideoContinueActivity).renderContent(composer, changed)
            3 -> (target as VideoDetailActivity).renderContent(composer, changed)
            4 -> (target as VideoResultActivity).renderContent(composer, changed)
            5 -> (target as WebViewActivity).renderContent(composer, changed)
            6 -> (target as MsgListActivity).renderContent(composer, changed)
            // Kind 7 and kinds 13 to 19 pass target as an argument to a static composable instead
            // of calling a member on it.
            7 -> ComposeViewBridge.Render(target as ModifierHolder, composer, changed)
            8 -> (target as ComposableBlock).Content(composer, changed)
            9 -> (target as PayConfirmActivity).renderContent(composer, changed)
            10 -> (target as SelectBankActivity).renderContent(composer, changed)
            11 -> (target as SubscribeManagerActivity).renderContent(composer, changed)
            12 -> (target as SubscriptionActivity).renderContent(composer, changed)
            13 -> MessageComposables.MessageBody(target as ChatMessage, composer, changed)
            14 -> AppConfig.CallbackContent(target as (Any?) -> Unit, composer, changed)
            15 -> AppConfig.ModelContent(target as ScreenModel, composer, changed)
            16 -> ComposeDialogHost.Host(target as (Any?) -> Unit, composer, changed)
            17 -> AIModelRenderer.Render(target as AIModel, composer, changed)
            18 -> ResultUtils.MainContent(target as MainActivity, composer, changed)
            19 -> EmptyWorks(target as () -> Unit, composer, changed)
            20 -> (target as ComposableAction).Content(composer, changed)
            else -> (target as ComposableTrigger).Content(composer, changed)
        }
    }
}
