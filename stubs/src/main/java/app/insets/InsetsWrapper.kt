/*
 * Invented name of androidx.core's WindowInsetsCompat with its Impl: impl.typeInsets(mask) = getInsets(mask),
 * impl.stableTypeInsets(mask) = getInsetsIgnoringVisibility(mask) (the insets that stay while the bars hide).
 */
package app.insets

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class InsetsWrapper(@JvmField val insets: WindowInsetsCompat) {
    val impl: Impl
        get() = Impl(insets)

    class Impl(private val insets: WindowInsetsCompat) {
        fun typeInsets(typeMask: Int): Insets = insets.getInsets(typeMask)

        fun stableTypeInsets(typeMask: Int): Insets = insets.getInsetsIgnoringVisibility(typeMask)
    }
}
