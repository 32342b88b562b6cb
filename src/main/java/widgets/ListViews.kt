package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The two layouts of ComposeContentLambda's list (kind 2), in compiled form (composer, changed):
 * EmptyContent, the empty list's tappable area; ItemList, the entries in a column, each tap handed to
 * onItemClick with its entry; collapsed (expanded false) it shows the first entry only.
 */
object ListViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun EmptyContent(onClick: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(8.dp).clickable { onClick() }) {}
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ItemList(items: List<*>, expanded: Boolean, onItemClick: (Any?) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column {
                (if (expanded) items else items.take(1)).forEach { entry ->
                    Text(
                        text = entry.toString(),
                        color = Color.Gray,
                        modifier = Modifier.padding(8.dp).clickable { onItemClick(entry) },
                    )
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
