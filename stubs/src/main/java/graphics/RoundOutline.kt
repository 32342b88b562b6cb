/*
 * graphics.RoundOutline stands for compose-ui-graphics' Outline.Rounded: path = its internal roundRectPath (the
 * path it keeps when the corners are not all the same); the RoundRect's topLeftRadius is its top-left
 * CornerRadius packed (x's Float bits high, y's low), width()/height() its width and height.
 */
package graphics

import androidx.compose.ui.geometry.RoundRect

typealias RoundOutline = androidx.compose.ui.graphics.Outline.Rounded

val androidx.compose.ui.graphics.Outline.Rounded.path: androidx.compose.ui.graphics.Path? get() = roundRectPath

val RoundRect.topLeftRadius: Long get() = topLeftCornerRadius.packedValue

fun RoundRect.width(): Float = width

fun RoundRect.height(): Float = height
