/*
 * Shrinker's names of Compose UI's AwaitPointerEventScope (J_2) and its members as compiled code calls them:
 * f = size (IntSize, whose k = width in the high 32 bits, height in the low), f() = viewConfiguration
 * (b() = longPressTimeoutMillis, c() = handwritingSlop), a(pass) = awaitPointerEvent(pass).
 */
package G0

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize

typealias J_2 = AwaitPointerEventScope

val AwaitPointerEventScope.f: IntSize get() = size

fun AwaitPointerEventScope.f(): ViewConfiguration = viewConfiguration

suspend fun AwaitPointerEventScope.a(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

val IntSize.k: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

fun ViewConfiguration.b(): Long = longPressTimeoutMillis

fun ViewConfiguration.c(): Float = handwritingSlop
