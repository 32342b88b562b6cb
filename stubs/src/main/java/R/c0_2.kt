/*
 * Shrinker's name of foundation's internal LegacyTextFieldState (androidx.compose.foundation.text):
 * b() = hasFocus, d = processor, e = inputSession, v = onValueChange, w = onImeActionPerformed.
 */
package R

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

internal typealias c0_2 = LegacyTextFieldState

internal fun LegacyTextFieldState.b(): Boolean = hasFocus

internal val LegacyTextFieldState.d: EditProcessor get() = processor

internal var LegacyTextFieldState.e: TextInputSession?
    get() = inputSession
    set(value) { inputSession = value }

internal val LegacyTextFieldState.v: (TextFieldValue) -> Unit get() = onValueChange

internal val LegacyTextFieldState.w: (ImeAction) -> Unit get() = onImeActionPerformed
