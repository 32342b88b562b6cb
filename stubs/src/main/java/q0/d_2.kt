/*
 * Reflection lookup runs on every call, and updateBuffersOnAppeared's exceptions arrive wrapped in
 * InvocationTargetException, unlike a direct call.
 */
@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")
/*
 * Shrinker's name of compose-ui's AndroidContentCaptureManager: i(index, node) = its private
 * updateBuffersOnAppeared, h = its private boundsUpdateChannel, both reached by reflection.
 */
package q0

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.semantics.SemanticsNode
import kotlinx.coroutines.channels.Channel

typealias d_2 = AndroidContentCaptureManager

fun AndroidContentCaptureManager.i(index: Int, node: SemanticsNode) {
    AndroidContentCaptureManager::class.java
        .getDeclaredMethod("updateBuffersOnAppeared", Int::class.javaPrimitiveType, SemanticsNode::class.java)
        .also { it.isAccessible = true }.invoke(this, index, node)
}

@Suppress("UNCHECKED_CAST")
val AndroidContentCaptureManager.h: Channel<Unit>
    get() = AndroidContentCaptureManager::class.java.getDeclaredField("boundsUpdateChannel").let {
        it.isAccessible = true
        it.get(this) as Channel<Unit>
    }
