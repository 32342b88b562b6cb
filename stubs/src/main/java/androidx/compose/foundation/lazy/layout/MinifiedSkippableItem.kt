/*
 * Stand-in for compose-foundation's private composable SkippableItem (LazyLayoutItemContentFactory):
 * the item's content under its saveable state key. j_2.h hands on to it.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

@Suppress("UNCHECKED_CAST")
fun skippableItem(provider: LazyLayoutItemProvider, holder: SaveableStateHolder, index: Int, key: Any, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        holder.SaveableStateProvider(key) {
            provider.Item(index, key)
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
