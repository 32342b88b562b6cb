/*
 * Stand-in for the captures of the legacy text field's semantics block (T.i_2,
 * androidx.compose.foundation.text CoreTextField, library-private): d = the field's value,
 * e = its LegacyTextFieldState (v = onValueChange), g = enabled, h = the offset mapping of the
 * visual transformation (a = transformedToOriginal), i = its TextFieldSelectionManager. The
 * value's members as the compiled form reads them: TextFieldValue a = annotatedString,
 * b = selection (TextRange packed: start high, end low); AnnotatedString b = text.
 */
package T

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

internal class i_2(
    @JvmField val d: TextFieldValue,
    @JvmField val e: LegacyTextFieldState,
    @JvmField val g: Boolean,
    @JvmField val h: OffsetMapping,
    @JvmField val i: TextFieldSelectionManager
)

fun OffsetMapping.a(offset: Int): Int = transformedToOriginal(offset)
val TextFieldValue.a: AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)
val AnnotatedString.b: String get() = text
internal val LegacyTextFieldState.v: (TextFieldValue) -> Unit get() = onValueChange
