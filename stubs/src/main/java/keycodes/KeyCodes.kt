/*
 * keycodes: compose-ui's Key (androidx.compose.ui.input.key): KeyCodes.keyOf = Key(nativeKeyCode),
 * KeyIds.same = Key equality.
 */
package keycodes

import androidx.compose.ui.input.key.Key

object KeyCodes {
    @JvmStatic
    fun keyOf(nativeKeyCode: Int): Key = Key(nativeKeyCode)
}

object KeyIds {
    @JvmStatic
    fun same(a: Key, b: Key): Boolean = a == b
}
