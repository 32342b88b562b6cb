/*
 * Gives the app's text key handling its own names for foundation's key command, key mapping and
 * mapped keys; MappedKeyCodes reads each Key from MappedKeys on every access.
 */
@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
/*
 * textkeys: compose-foundation's text key mapping (internal): TextKeyCommand = KeyCommand,
 * TextKeyMapper/FallbackKeyMapper = KeyMapping (on the platform KeyEvent), MappedKeyCodes =
 * MappedKeys (the keys the mapping checks).
 */
package textkeys

import android.view.KeyEvent
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.MappedKeys
import androidx.compose.ui.input.key.Key

typealias TextKeyCommand = KeyCommand

interface TextKeyMapper {
    fun map(event: KeyEvent): TextKeyCommand?
}

typealias FallbackKeyMapper = TextKeyMapper

object MappedKeyCodes {
    val directionLeft: Key get() = MappedKeys.DirectionLeft
    val directionRight: Key get() = MappedKeys.DirectionRight
    val directionUp: Key get() = MappedKeys.DirectionUp
    val directionDown: Key get() = MappedKeys.DirectionDown
    val deleteCharKey: Key get() = MappedKeys.H
    val delete: Key get() = MappedKeys.Delete
    val backspace: Key get() = MappedKeys.Backspace
    val deselectKey: Key get() = MappedKeys.Backslash
    val moveHome: Key get() = MappedKeys.MoveHome
    val moveEnd: Key get() = MappedKeys.MoveEnd
}
