/*
 * o4.a_2: a holder the shrinker merged app composables into. j(onDismiss, dialogState, composer, changed) is the
 * my-works delete confirmation in compiled form: a compose-ui Dialog (a tap outside or back calls onDismiss) whose
 * body is app.ui.lambda.DeleteConfirmDialogLambda's kind 0; the restart scope is the same lambda's kind 1, which
 * calls j again.
 */
package o4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import app.ui.callbacks.ActionDispatcher
import app.ui.lambda.DeleteConfirmDialogLambda

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(onDismiss: () -> Any?, dialogState: ActionDispatcher, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1210428011)
        var dirty = changed
        if (changed and 6 == 0) dirty = dirty or (if (c.changedInstance(onDismiss)) 4 else 2)
        if (changed and 48 == 0) dirty = dirty or (if (c.changedInstance(dialogState)) 32 else 16)
        if (dirty and 19 == 18 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val body = DeleteConfirmDialogLambda(dirty, onDismiss, dialogState) as (Composer, Int) -> Unit
            val dialog: @Composable () -> Unit = {
                Dialog(onDismissRequest = { onDismiss() }) { body(currentComposer, 0) }
            }
            (dialog as (Composer, Int) -> Unit)(c, 0)
        }
        c.endRestartGroup()?.updateScope(DeleteConfirmDialogLambda(onDismiss, dialogState, changed) as (Composer, Int) -> Unit)
    }
}
