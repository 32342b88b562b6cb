/*
 * Shows a modal dialog with a ring-shaped progress indicator that animates from 0 to 99 percent
 * over five seconds, with the percentage as text in its center. CustomProgressDialog only wraps
 * GradientProgressBar in a Dialog. In the bar, a one-shot LaunchedEffect drives an Animatable, and
 * on each frame the Canvas and the Text read its value. The progress depends only on time and
 * takes no input, so it stops at 99% and stays there until the caller removes the dialog.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dallezo.yixiao.aimagictools.R
import y.v_2
import v0.*

@Composable
fun CustomProgressDialog() {
    // The dismiss callback does nothing, so back presses and outside taps leave the dialog open;
    // it goes away only when the caller stops composing CustomProgressDialog.
    Dialog(
        onDismissRequest = {},
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            GradientProgressBar()
        }
    }
}

/**
 * The two parameters are the stops of the sweep gradient for the arc only; the background ring's
 * color is fixed and does not follow them.
 */
@Composable
fun GradientProgressBar(
    startColor : Color = Color(0xFF6C5CE7),
    endColor: Color = Color(0xFF00B894),
) {

    // 1. 定义进度状态
    //    这个状态将从 0 动画到 0.99 (即 0% 到 99%)
    val progress = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()

    // 2. 启动动画
    //    LaunchedEffect 会在 Composable 首次进入组合时运行一次。
    //    Unit 作为 key，表示 `key` 永远不会改变，所以这个 effect 只会在初始化时运行。
    LaunchedEffect(Unit) {
        // Because remember is dropped when the composable leaves composition, coming back creates
        // a fresh Animatable at 0 and this effect runs again, so the animation restarts instead of
        // resuming.
        progress.animateTo(
            targetValue = 0.99f,
            animationSpec = tween(
                durationMillis = 5000, // 动画持续 5 秒
                easing = v_2.b
            )
        )
    }

    // 3. 用一个 Box 作为容器，让 Canvas 和文本居中显示
    Box(
        modifier = Modifier.size(80.dp), // 给整个组件一个固定的大小
        contentAlignment = Alignment.Center
    ) {
        // 4. 使用 Canvas 进行自定义绘制
        Canvas(modifier = Modifier.fillMaxSize()) {
            val strokeWidth = 6.dp.toPx() // 圆环的宽度
            // A stroke is centered on its path, so subtracting the stroke width keeps the whole
            // ring inside the canvas: with the 80dp box and 6dp stroke, the radius is 37dp and the
            // outer edge sits at 37 + 3 = 40dp, exactly half the box.
            val radius = (size.minDimension - strokeWidth) / 2 // 圆的半径
            val center = Offset(size.width / 2, size.height / 2) // 圆心位置

            // --- 绘制背景环 ---
            drawCircle(
                color = Color.d.copy(alpha = 0.3f), // 半透明
                radius = radius,
                center = center,
                style = Stroke(width = strokeWidth) // 绘制一个空心圆环
            )

            // --- 绘制渐变进度环 ---
            val brush = Brush.sweepGradient(
                colors = listOf(
                    startColor,
                    endColor
                ),
                center = center
            )

            // 计算扫过的角度 (从12点方向开始，所以起始角度是-90度)
            val sweepAngle = progress.value * 360f

            // At the final value 0.99 the sweep is 356.4 degrees, so the ring never fully closes.
            // The round caps reach half a stroke width past each end, which makes the remaining
            // gap look smaller.
            drawArc(
                brush = brush,
                startAngle = -90f,
                sweepAngle = sweepAngle,
                useCenter = false, // 保持为false，以绘制圆弧而不是扇形
                topLeft = Offset(
                    center.x - radius,
                    center.y - radius
                ),
                size = Size(radius * 2, radius * 2),
                style = Stroke(
                    width = strokeWidth,
                    cap = StrokeCap.Round // 让圆环的两端是圆角的
                )
            )
        }

        // 5. 在 Canvas 中心绘制百分比文本
        Text(
            text = "${(progress.value * 100).toInt()}%", // 将 0.0-1.0 的进度转换为 0-100 的整数
            color = Color.b,
            fontSize = 22.sp,
            fontFamily = FontFamily(Font(R.font.number_medium)),
        )
    }
}
