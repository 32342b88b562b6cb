/*
 * Shrinker's holder of Compose UI's pointer value-class equality, as compiled code calls it: f(type, n) =
 * PointerType.equals-impl0 against the type numbered n (0 Unknown, 1 Touch, 2 Mouse, 3 Stylus, 4 Eraser);
 * e(a, b) = PointerId.equals-impl0. The PointerInputChange members compiled code reads: a = id, b = uptimeMillis,
 * c = position (packed), d = pressed, i = type; b() = isConsumed, a() = consume().
 */
package G0

import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

object r_2 {
    private val types = listOf(PointerType.Unknown, PointerType.Touch, PointerType.Mouse, PointerType.Stylus, PointerType.Eraser)

    @JvmStatic fun f(type: PointerType, n: Int): Boolean = type == types.getOrNull(n)

    @JvmStatic fun e(a: PointerId, b: PointerId): Boolean = a == b
}

val PointerInputChange.a: PointerId get() = id
val PointerInputChange.b: Long get() = uptimeMillis
val PointerInputChange.c: Long get() = position.packedValue
val PointerInputChange.d: Boolean get() = pressed
val PointerInputChange.i: PointerType get() = type
fun PointerInputChange.b(): Boolean = isConsumed
fun PointerInputChange.a() = consume()
