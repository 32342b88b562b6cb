/*
 * o4.a_2: a holder the shrinker merged app composables into. j(onDismiss, dialogState, composer, changed) is the
 * my-works delete confirmation in compiled form: a compose-ui Dialog (a tap outside or back calls onDismiss) whose
 * body is app.ui.lambda.DeleteConfirmDialogLambda's kind 0; the restart scope is the same lambda's kind 1, which
 * calls j again. e(enabled, text, containerColor, contentColor, onClick, composer, changed, default) is a material3
 * Button showing text in the given colours (packed Color values), whose restart scope is app.ui.lambda.RecomposeLambda;
 * a(modifier, onDraw, composer, changed) is foundation's Canvas(modifier, onDraw).
 */
package o4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.Canvas
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.lambda.RecomposeLambda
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

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(enabled: Boolean, text: String, containerColor: Long, contentColor: Long, onClick: () -> Any?,
          composer: Composer, changed: Int, default: Int) {
        val c = composer.startRestartGroup(1391518296)
        var dirty = changed
        if (changed and 6 == 0) dirty = dirty or (if (c.changed(enabled)) 4 else 2)
        if (changed and 48 == 0) dirty = dirty or (if (c.changed(text)) 32 else 16)
        if (changed and 384 == 0) dirty = dirty or (if (c.changed(containerColor)) 256 else 128)
        if (changed and 3072 == 0) dirty = dirty or (if (c.changed(contentColor)) 2048 else 1024)
        if (changed and 24576 == 0) dirty = dirty or (if (c.changedInstance(onClick)) 16384 else 8192)
        if (dirty and 9363 == 9362 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val button: @Composable () -> Unit = {
                Button(
                    onClick = { onClick() },
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(containerColor.toULong()),
                        contentColor = Color(contentColor.toULong())
                    )
                ) { Text(text) }
            }
            (button as (Composer, Int) -> Unit)(c, 0)
        }
        c.endRestartGroup()?.updateScope(
            RecomposeLambda(enabled, text, containerColor, contentColor, onClick, changed, default) as (Composer, Int) -> Unit
        )
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, onDraw: (Any?) -> Unit, composer: Composer, changed: Int) {
        val canvas: @Composable () -> Unit = { Canvas(modifier) { onDraw(this as DrawScope) } }
        (canvas as (Composer, Int) -> Unit)(composer, 0)
    }
}
