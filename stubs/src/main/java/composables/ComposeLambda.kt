/*
 * Invented name of the lambda Compose foundation's LazyLayoutItemContentFactory.CachedItemContent
 * hands to DisposableEffect(key) { onDispose { _content = null } }: the DisposableEffectResult whose
 * dispose drops the item's cached content (u_2, the stand-in for CachedItemContent). The real
 * library runs its own copy.
 */
package composables

import androidx.compose.foundation.lazy.layout.u_2
import androidx.compose.runtime.DisposableEffectResult

class ComposeLambda(private val item: u_2, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        item.content = null
    }
}
