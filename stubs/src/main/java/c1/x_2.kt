/*
 * Shrinker's name of compose-ui-text's TextInputService (androidx.compose.ui.text.input), whose
 * private fields an input restart reads (reached by reflection): a = platformTextInputService,
 * b = _currentInputSession (an AtomicReference); PlatformTextInputService's b(value, imeOptions,
 * onEditCommand, onImeAction) = startInput.
 */
package c1

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import java.util.concurrent.atomic.AtomicReference

typealias x_2 = TextInputService

private fun TextInputService.field(name: String): Any? =
    TextInputService::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this)

val TextInputService.a: PlatformTextInputService get() = field("platformTextInputService") as PlatformTextInputService

@Suppress("UNCHECKED_CAST")
val TextInputService.b: AtomicReference<TextInputSession?> get() = field("_currentInputSession") as AtomicReference<TextInputSession?>

fun PlatformTextInputService.b(
    value: TextFieldValue, imeOptions: ImeOptions,
    onEditCommand: (List<EditCommand>) -> Unit, onImeActionPerformed: (ImeAction) -> Unit
) = startInput(value, imeOptions, onEditCommand, onImeActionPerformed)
