/* Shrinker's name M0.G0_2: compose-ui's WeakReference (androidx.compose.ui.node) to an input connection. */
package M0

class G0_2(referent: Any?) : java.lang.ref.WeakReference<Any?>(referent)
