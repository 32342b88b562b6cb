/*
 * Maps packed Offset bits through screenToLocal; x high, y low.
 */
@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
/*
 * One-letter member of AndroidComposeView (compose-ui): H = screenToLocal, on a packed Offset.
 */
package androidx.compose.ui.platform

import androidx.compose.ui.geometry.Offset

fun AndroidComposeView.H(positionOnScreen: Long): Long {
    val local = screenToLocal(Offset(Float.fromBits((positionOnScreen ushr 32).toInt()), Float.fromBits(positionOnScreen.toInt())))
    return (local.x.toRawBits().toLong() shl 32) or (local.y.toRawBits().toLong() and 0xFFFFFFFFL)
}
