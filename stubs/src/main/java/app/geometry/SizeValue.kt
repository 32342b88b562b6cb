/*
 * Invented name for compose-ui-geometry's Size as its packed form (width and height as float bits
 * in the high and low 32 bits); isEmpty hands on to Size.isEmpty().
 */
package app.geometry

import androidx.compose.ui.geometry.Size

class SizeValue(val packedValue: Long) {
    companion object {
        fun isEmpty(packedValue: Long): Boolean = toSize(packedValue).isEmpty()

        fun toSize(packedValue: Long): Size =
            Size(Float.fromBits((packedValue shr 32).toInt()), Float.fromBits(packedValue.toInt()))
    }
}
