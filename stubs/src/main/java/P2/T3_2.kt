/*
 * Stand-in for an R8 lambda group (P2.T3_2, body not in the first commit). Kind 17 is
 * textFieldMagnifier's centre lambda (androidx.compose.foundation.text.selection): the magnifier
 * centre for the manager's current selection and the magnifier's size
 * (calculateSelectionMagnifierCenterAndroid).
 */
package P2

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

class T3_2(private val kind: Int, private val a: Any?, private val b: Any?) : () -> Offset {
    override fun invoke(): Offset = when (kind) {
        17 -> calculateSelectionMagnifierCenterAndroid(a as TextFieldSelectionManager, (b as MutableState<*>).value as IntSize)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
