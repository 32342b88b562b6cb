/*
 * Shrinker's name N0.H1_2: compose-ui's WrappedComposition (a private class of androidx.compose.ui.platform;
 * stand-in with its state): b = the original composition, c = disposed, d = the lifecycle it was added
 * to, e = the last content. As the library's, it disposes on ON_DESTROY and sets the last content
 * on ON_CREATE. j(content) on a Composition = setContent.
 */
package N0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class H1_2(@JvmField val b: Composition) : LifecycleEventObserver {
    @JvmField var c: Boolean = false
    @JvmField var d: Lifecycle? = null
    @JvmField var e: Any? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!c) {
                c = true
                d?.removeObserver(this)
                b.dispose()
            }
        } else if (event == Lifecycle.Event.ON_CREATE && !c) {
            b.j(k0.d_2(-2000640158, G1_2(this, e, 1), true))
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun Composition.j(content: Any) = setContent(content as @Composable () -> Unit)
