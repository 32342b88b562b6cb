/*
 * Shrinker's names of foundation's text-field selection (androidx.compose.foundation.text.selection):
 * V_2 = TextFieldSelectionManager (h(show) = enterSelectionMode, s(show) = its floating-toolbar
 * update, q(state) = its handle-state setter; the last two are private in the library and are
 * reached by reflection). Z_2 = the magnifier's
 * size callback of textFieldMagnifier (kind 1: the magnifier's DpSize, rounded to pixels with the
 * density, written to the size state that the magnifier's centre is computed from).
 */
package V

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

internal typealias V_2 = TextFieldSelectionManager

internal fun TextFieldSelectionManager.h(showFloatingToolbar: Boolean) = enterSelectionMode(showFloatingToolbar)
internal fun TextFieldSelectionManager.s(show: Boolean) {
    TextFieldSelectionManager::class.java.getDeclaredMethod("updateFloatingToolbar", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, show)
}
internal fun TextFieldSelectionManager.q(state: HandleState) {
    TextFieldSelectionManager::class.java.getDeclaredMethod("setHandleState", HandleState::class.java)
        .apply { isAccessible = true }.invoke(this, state)
}

class Z_2(private val density: Density, private val size: MutableState<*>, private val kind: Int) : (DpSize) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(dpSize: DpSize) {
        when (kind) {
            1 -> (size as MutableState<IntSize>).value =
                with(density) { IntSize(dpSize.width.roundToPx(), dpSize.height.roundToPx()) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
