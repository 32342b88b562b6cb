/* geometry.PackedOffset: compose-ui's Offset (androidx.compose.ui.geometry); PackedOffset(packed) is its constructor over the packed value. */
package geometry

import androidx.compose.ui.geometry.Offset

typealias PackedOffset = Offset
