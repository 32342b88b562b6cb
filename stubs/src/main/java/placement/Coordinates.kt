/*
 * placement.Coordinates: compose-ui's LayoutCoordinates (androidx.compose.ui.layout). toWindow(offset) maps a
 * packed local offset as MagnifierNode's anchor lambda does (positionInRoot = localToRoot), packed again.
 */
package placement

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

typealias Coordinates = LayoutCoordinates

fun Coordinates.toWindow(packed: Long): Long =
    localToRoot(Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))).packedValue
