package network

import androidx.compose.foundation.lazy.layout.u_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * A DisposableEffect block, chosen by kind. Kind 29 is a lazy layout item's (ComposeLambda kind
 * 21): when the item leaves the composition its cached content is dropped.
 */
class EffectLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val item = target as u_2
        return object : DisposableEffectResult {
            override fun dispose() {
                item.content = null
            }
        }
    }
}
