/*
 * Kinds 0 and 1 both return the type of the Resource at the given index. Any other kind converts
 * the state's number to a Float and passes it to a on the argument, cast to K_2.
 */
package app.ui.callbacks

import androidx.compose.runtime.State
import com.ql.recovery.bean.Resource
import v0.K_2
import v0.a
import v0.x_2

class ResourceSelectorLambda(
    private val state: State<*>,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            // An index outside the list throws IndexOutOfBoundsException.
            val index = (p1 as Number).toInt()
            val resources = state.value as List<Resource>
            return resources[index].type
        }
        if (kind == 1) {
            val index = (p1 as Number).toInt()
            val resources = state.value as List<Resource>
            return resources[index].type
        }

        val textState = p1 as x_2
        val scrollState = state.value as Number
        (textState as K_2).a(scrollState.toFloat())
        return Unit
    }
}
