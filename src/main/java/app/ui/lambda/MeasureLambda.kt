/*
 * Groups several single-argument callbacks in one class, chosen by mode. ConditionalBoxLambda
 * builds mode 1 to draw its outline, and the secondary constructor fixes mode 3 for transition
 * frames. Modes 0 and 1 differ only in the brush type that target is cast to. Each strokes 0.5.dp
 * around the whole draw size, starting at the origin.
 */
package app.ui.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import kotlin.math.roundToLong

import androidx.compose.animation.core.Transition as p0_2
import y.a
import y.g
import y.i
import y.j
import y.p

/**
 * mode 0/1：以 [target] 为画刷绘制圆角描边，圆角半径为 [density] dp；
 * mode 2：将尺寸按 [density] 缩放后写入 [target] 状态；
 * 其余：过渡动画的逐帧回调，[density] 为时长缩放系数。
 */
class MeasureLambda(
    val density: Float,
    val target: Any,
    val mode: Int,
) : (Any?) -> Any? {

    constructor(target: p0_2<*>, density: Float) : this(density, target, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val cornerRadiusDp = density.dp
            with(value as DrawScope) {
                // The radius is converted with the DrawScope's own density, e.g. 8.dp at density 2
                // gives 16 px.
                val radius = cornerRadiusDp.toPx()
                drawRoundRect(
                    brush = target as v0.Q_2,
                    topLeft = Offset(0f, 0f),
                    size = size,
                    cornerRadius = CornerRadius(radius, radius),
                    style = Stroke(width = 0.5.dp.toPx())
                )
            }
            Unit
        }
        1 -> {
            val cornerRadiusDp = density.dp
            with(value as DrawScope) {
                val radius = cornerRadiusDp.toPx()
                drawRoundRect(
                    brush = target as Brush,
                    topLeft = Offset(0f, 0f),
                    size = size,
                    cornerRadius = CornerRadius(radius, radius),
                    style = Stroke(width = 0.5.dp.toPx())
                )
            }
            Unit
        }
        2 -> {
            val s0 = value as Size
            val width = s0.width * density
            val height = s0.height * density
            val n0 = target as MutableState<Size>
            // Example: a 100x40 size with density 2 gives 200x80. The state is written only when
            // it doesn't already hold exactly 200x80, so a repeated size causes no state change.
            if (n0.value.width != width || n0.value.height != height) {
                n0.value = Size(width, height)
            }
            Unit
        }
        else -> {
            val t = (value as Number).toLong()
            val n = target as p0_2<*>
            if (!n.i()) {
                val s = n.g
                // 首帧：记录起始时间并标记为运行中
                if (s.longValue == Long.MIN_VALUE) {
                    s.longValue = t
                    n.a.a.value = true
                }
                var d = t - s.longValue
                // Example: a frame 1000 after the recorded start with density 2 gives 500. A
                // density of 0f skips the division, and n.j receives true in that case.
                if (density != 0f) d = (d.toDouble() / density).roundToLong()
                n.p(d)
                n.j(d, density == 0f)
            }
            Unit
        }
    }
}
