/*
 * geometry.Bounds stands for compose-ui-geometry's Rect; translate(Long) takes an Offset as its
 * packed value (x in the high 32 bits, y in the low, both Float bits) and hands on to Rect.translate.
 */
package geometry

import androidx.compose.ui.geometry.Rect

typealias Bounds = Rect

fun Rect.translate(packed: Long): Rect =
    translate(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
