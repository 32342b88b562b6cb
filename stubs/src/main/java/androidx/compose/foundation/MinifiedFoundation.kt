/*
 * Shrinker's name of foundation's BackgroundKt/ClickableKt (androidx.compose.foundation):
 * b(m, color, shape) = background(color, shape), a(m, brush, shape, alpha) = background(brush),
 * e(m, enabled, label, onClick, mask) = clickable(enabled, label, onClick = onClick), mask bits 0/1
 * leaving enabled (true) and label (null) at their defaults, as the compiled $default call does;
 * d(m, interactionSource, indication, enabled, label, onClick, mask) = clickable(interactionSource,
 * indication, onClick = onClick) (the defaulted enabled/label keep their defaults).
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    @JvmStatic
    fun a(modifier: Modifier, brush: Brush, shape: Shape, alpha: Float): Modifier = modifier.background(brush, shape, alpha)

    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(mask and 1 != 0 || enabled, if (mask and 2 != 0) null else label, onClick = onClick)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(
        modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        indication: Indication?, enabled: Boolean, label: String?, onClick: () -> Unit, mask: Int
    ): Modifier = modifier.clickable(interactionSource, indication, onClick = onClick)

    /** background(color, shape) with the colour as Color's packed long (compiled form). */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** a(m, brush, shape, mask): background(brush, shape) with mask bit 1 leaving the shape at its default (RectangleShape). */
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) androidx.compose.ui.graphics.RectangleShape else shape)

    /** e with an onClick whose result is dropped (a compiled lambda class typed () -> Any?, such as app.render.SwitchLambda). */
    @JvmStatic
    @JvmName("eAny")
    fun e(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Any?, mask: Int): Modifier =
        e(modifier, enabled, label, { onClick() }, mask)
}
