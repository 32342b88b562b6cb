/*
 * Stand-in name geometry.Point: compose-ui-geometry's Offset; Point(offset) is its boxing in
 * compiled form (Offset.box-impl), the position handed on as it is.
 */
package geometry

import androidx.compose.ui.geometry.Offset

typealias Point = Offset

fun Point(position: Offset): Offset = position
