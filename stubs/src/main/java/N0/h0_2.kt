/*
 * Shrinker's name for compose-ui's AndroidUiDispatcher (androidx.compose.ui.platform); c = its private lock
 * and e = its private toRunOnFrame list of frame callbacks (both read by reflection).
 */
package N0

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher

typealias h0_2 = AndroidUiDispatcher

private fun dispatcherField(name: String) =
    AndroidUiDispatcher::class.java.getDeclaredField(name).also { it.isAccessible = true }

val AndroidUiDispatcher.c: Any get() = dispatcherField("lock").get(this)

@Suppress("UNCHECKED_CAST")
val AndroidUiDispatcher.e: MutableList<Choreographer.FrameCallback>
    get() = dispatcherField("toRunOnFrame").get(this) as MutableList<Choreographer.FrameCallback>
