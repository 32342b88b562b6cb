package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.callbacks.NoArgAction
import com.ql.recovery.bean.ChatMessage

/*
 * MessageComposables' two rows in compiled form ($composer, $changed), as the chat list's item content
 * (app.ui.callbacks.ListItemLambda variant 1) calls them; each hands on to the source composable through a
 * composable lambda.
 */
@Suppress("UNCHECKED_CAST")
private fun compose(content: @Composable () -> Unit, composer: Composer, changed: Int) =
    (content as (Composer, Int) -> Unit)(composer, changed and 1)

fun MessageComposables.messageBody(message: ChatMessage, composer: Composer, changed: Int) =
    compose({ messageBody(message) }, composer, changed)

fun MessageComposables.messageBubble(message: ChatMessage, isGenerating: Boolean, onStopGeneration: NoArgAction, composer: Composer, changed: Int) =
    compose({ messageBubble(message, isGenerating, onStopGeneration) }, composer, changed)
