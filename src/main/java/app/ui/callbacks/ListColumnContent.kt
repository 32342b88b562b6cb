package app.ui.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The list item of ActivityActionLambda2 kind 12: the list's entries in a column, the picked ones
 * (items) white; a tap picks or drops an entry and keeps the last tapped one in state.
 */
class ListColumnContent(
    private val list: List<*>,
    private val m: A0.M_2,
    private val index: Int,
    private val items: m0.p_2<Any?>,
    private val state: androidx.compose.runtime.f0_2<Any?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        val content: @Composable () -> Unit = {
            Column {
                list.forEach { entry ->
                    Text(
                        text = entry.toString(),
                        color = if (entry in items) Color.White else Color.Gray,
                        modifier = Modifier.padding(8.dp).clickable {
                            if (entry in items) items.remove(entry) else items.add(entry)
                            state.value = entry
                        },
                    )
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
