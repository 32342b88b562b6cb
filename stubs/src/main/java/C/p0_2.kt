/*
 * Stand-in for an R8 lambda group (C.p0_2, body not in the first commit). Kind 5 is the modifier
 * factory of textFieldMagnifier (androidx.compose.foundation.text.selection): the selection
 * magnifier whose centre follows [center] (animatedSelectionMagnifier) and is drawn by the
 * platform magnifier with the text defaults, reporting its size to [onSizeChanged].
 */
package C

import androidx.compose.foundation.magnifier
import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpSize

class p0_2(private val kind: Int, private val center: Function0<*>, private val onSizeChanged: Function1<*, *>) :
    (Modifier, Composer, Int) -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = when (kind) {
        5 -> Modifier.animatedSelectionMagnifier(center as () -> Offset) { animatedCenter ->
            Modifier.magnifier(
                sourceCenter = { animatedCenter() },
                onSizeChanged = onSizeChanged as (DpSize) -> Unit,
                useTextDefault = true
            )
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
