/*
 * lazylist.ItemContent stands for compose-foundation's internal LazyListIntervalContent: the list's
 * item count, each item's key and its content. Foundation keeps it internal; a plain stand-in.
 */
package lazylist

import androidx.compose.runtime.Composable

class ItemContent(
    val itemCount: Int,
    val key: (Int) -> Any,
    val content: @Composable ItemScope.(Int) -> Unit
)
