/*
 * Menu-scope content that reads its label, fails on a blank one, and emits one MenuItems.item with
 * the stored values; when K returns false it calls N instead of emitting.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.K
import androidx.compose.runtime.N
import androidx.compose.runtime.g
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import menuui.LabelProvider
import menuui.MenuItems
import menuui.MenuScope
import precondition.Preconditions

class LabelledContentLambda(
    val label: LabelProvider,
    val enabled: Boolean,
    val modifier: Modifier,
    val content: Function3<*, *, *, *>,
    val onIconClick: Function0<*>,
) : (MenuScope, Composer, Int) -> Unit {

        override fun invoke(scope: MenuScope, composer: Composer, flags: Int) {
            var f = flags
            // When bits 1 and 2 hold nothing for scope, they are filled from g(scope): 4 if it
            // returns true, 2 otherwise.
            if ((f and 6) == 0) {
                f = f or if ((composer as p_2).g(scope)) 4 else 2
            }
            val changed = (f and 19) != 18
            val force = f and 1
            val impl = composer as p_2
            if (impl.K(force, changed)) {
                val text = label.invoke(impl, 0) as String
                if (text.isBlank()) Preconditions.fail("Label must not be blank")
                // Moves bits 1 to 3 of f into bits 7 to 9 (mask 896), matching scope's third
                // position in the item call; f = 4 gives 256.
                val i = f shl 6 and 896
                MenuItems.item(text, enabled, scope, modifier, content, onIconClick, impl, i)
            } else {
                impl.N()
            }
        }
}
