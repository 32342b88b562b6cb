/* Invented name of Compose's unit Density: toPxInt(n) = n.dp.roundToPx(). */
package units

import androidx.compose.ui.unit.dp

typealias Density = androidx.compose.ui.unit.Density

fun Density.toPxInt(value: Int): Int = value.dp.roundToPx()
