/* geometry.PointBox: compose-ui's Offset (androidx.compose.ui.geometry); PointBox(offset) is its box, the offset itself. */
package geometry

import androidx.compose.ui.geometry.Offset

typealias PointBox = Offset

fun PointBox(value: Offset): Offset = value
