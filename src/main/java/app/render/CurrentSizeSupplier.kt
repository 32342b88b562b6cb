package app.render

import app.ui.callbacks.NoArgAction
import kotlin.jvm.internal.Lambda
import placement.toWindow

/**
 * Works on an [OverlayNode] by [switchId]: its coordinates mapped to the window, its stored offset,
 * or a call to its update.
 */
class CurrentSizeSupplier(
    val owner: OverlayNode,
    val switchId: Int,
) : Lambda<Any?>(0), NoArgAction {

    /**
     * 0 maps the local origin to window coordinates, 1 wraps the stored offset, and any other id
     * calls update.
     */
    override fun invoke(): Any? {
        when (switchId) {
            0 -> {
                val coordinates = (owner.coordinatesState as androidx.compose.runtime.R0_2<*>).value as placement.Coordinates?
                // Both 32-bit halves hold NaN when there are no coordinates
                val packed = coordinates?.toWindow(0L) ?: 9205357640488583168L
                // The raw long is wrapped so callers receive an offset type.
                return geometry.PackedOffset(packed)
            }
            1 -> {
                val offset = owner.offset
                return geometry.PackedOffset(offset)
            }
            else -> {
                owner.update()
                return Unit
            }
        }
    }
}
