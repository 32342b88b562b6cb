/*
 * Shrinker's name of foundation's legacy text field's edit-command callback
 * (TextFieldDelegate.onEditCommand as a lambda): the commands applied to the edit processor, the
 * session (once set in the ref) told the new value, then onValueChange called with it.
 */
package E

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import kotlin.jvm.internal.Ref

class i_2(
    private val processor: EditProcessor,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val session: Ref.ObjectRef<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (List<EditCommand>) -> Unit {
    override fun invoke(commands: List<EditCommand>) {
        val value = processor.apply(commands)
        (session.element as TextInputSession?)?.updateState(null, value)
        onValueChange(value)
    }
}
