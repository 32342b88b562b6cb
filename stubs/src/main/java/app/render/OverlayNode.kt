/*
 * app.render.OverlayNode: compose-foundation's MagnifierNode (androidx.compose.foundation, a Kotlin-internal
 * Modifier.Node), as ChannelReceiveLoop (its onAttach draw-signal loop) and CurrentSizeSupplier (its
 * anchor-position, semantics-centre and observed-reads lambdas) read it. Its state is private with no public
 * member, so drawSignals (drawSignalChannel), overlay (magnifier), coordinatesState (the layoutCoordinates
 * state), offset (sourceCenterInRoot) and update() (updateMagnifier) reach the private fields and method by
 * reflection. OverlayImpl is its PlatformMagnifier (Kotlin-internal, so held as Any), refresh() = updateContent(); FrameToken.DEFAULT is the
 * empty frame callback of the loop's withFrameMillis { }.
 */
package app.render

import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.Channel

typealias OverlayNode = Modifier.Node

private val magnifierNodeClass: Class<*> by lazy { Class.forName("androidx.compose.foundation.MagnifierNode") }

private fun OverlayNode.privateField(name: String): Any? =
    magnifierNodeClass.getDeclaredField(name).also { it.isAccessible = true }.get(this)

@Suppress("UNCHECKED_CAST")
val OverlayNode.drawSignals: Channel<Unit>?
    get() = privateField("drawSignalChannel") as Channel<Unit>?

val OverlayNode.overlay: Any?
    get() = privateField("magnifier")

val OverlayNode.coordinatesState: Any?
    get() = privateField("layoutCoordinates\$delegate")

val OverlayNode.offset: Long
    get() = privateField("sourceCenterInRoot") as Long

fun OverlayNode.update() {
    magnifierNodeClass.getDeclaredMethod("updateMagnifier").also { it.isAccessible = true }.invoke(this)
}

typealias OverlayImpl = Any

fun OverlayImpl.refresh() {
    Class.forName("androidx.compose.foundation.PlatformMagnifier").getMethod("updateContent").invoke(this)
}

object FrameToken {
    @JvmField val DEFAULT: (Any?) -> Any? = { Unit }
}
