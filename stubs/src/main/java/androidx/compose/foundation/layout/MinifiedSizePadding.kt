/*
 * Shrinker's names of foundation-layout's SizeKt (c_2: c(m, dp) = height, k(m, dp) = width,
 * b(m, fraction) = fillMaxWidth, h(m, dp) = size, h(m, w, h) = size(w, h), c = fillMaxSize()) and
 * PaddingKt (a_2: n(m, start, top, end, bottom, mask) / l(m, horizontal, vertical, mask) /
 * k(m, horizontal, vertical) / j(m, all) / i(m, values) = padding; c(m, ratio) = AspectRatioKt's
 * aspectRatio); sizes arrive as dp floats and
 * the parameters the mask marks as defaulted arrive as 0.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun k(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun h(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    @JvmStatic fun h(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    /** a(m, minWidth, minHeight) = defaultMinSize. */
    @JvmStatic fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))

    /** c/k with the size as an Int dp (the compiled form's integer constants). */
    @JvmStatic fun c(modifier: Modifier, height: Int): Modifier = modifier.height(Dp(height.toFloat()))
    @JvmStatic fun k(modifier: Modifier, width: Int): Modifier = modifier.width(Dp(width.toFloat()))
}

object a_2 {
    @JvmStatic
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))

    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    @JvmStatic
    fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun i(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)

    @JvmStatic
    fun c(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** e/d(padding, direction) = PaddingValues' calculateStartPadding/calculateEndPadding, in dp. */
    @JvmStatic
    fun e(values: PaddingValues, direction: androidx.compose.ui.unit.LayoutDirection): Float = values.calculateStartPadding(direction).value

    @JvmStatic
    fun d(values: PaddingValues, direction: androidx.compose.ui.unit.LayoutDirection): Float = values.calculateEndPadding(direction).value

    /** j with the padding as an Int dp. */
    @JvmStatic
    fun j(modifier: Modifier, all: Int): Modifier = modifier.padding(Dp(all.toFloat()))

    /** g(m, block) = offset { block(this) }, the block giving the IntOffset from the density. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun g(modifier: Modifier, offset: Function1<*, *>): Modifier =
        modifier.offset { (offset as (androidx.compose.ui.unit.Density) -> androidx.compose.ui.unit.IntOffset)(this) }

    /** n with the bottom padding a whole number of dp, as SceneItemContent's lines write it. */
    @JvmStatic
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Int, mask: Int): Modifier =
        n(modifier, start, top, end, bottom.toFloat(), mask)
}

/* BoxScopeInstance (a = the instance). */
object b_2 {
    @JvmField val a: BoxScope = BoxScopeInstance
}

/* BoxScope.align(modifier, alignment): the JVM form of BoxScope's member Modifier.align(alignment). */
fun BoxScope.align(modifier: Modifier, alignment: androidx.compose.ui.Alignment): Modifier = with(this) { modifier.align(alignment) }

fun BoxScope.matchParentSize(modifier: Modifier): Modifier = with(this) { modifier.matchParentSize() }
