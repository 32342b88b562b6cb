/*
 * Builds the modifier chain in a fixed order: shadow, rounded background, an outline drawn behind
 * the content by MeasureLambda in mode 1, then padding. The 0.5.dp padding equals that outline's
 * stroke width.
 */
package app.ui.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * conditional 的修饰块：基于新的 Modifier 依次添加阴影、圆角背景、渐变描边与内边距。
 */
class ConditionalBoxLambda(
    val borderWidth: Float,
    val cornerRadius: Float,
    val colorValue: Color,
    val brush: Brush
) : (Any?) -> Any? {

    /**
     * maybeModifier is never read. borderWidth is used as the shadow elevation in dp, and
     * cornerRadius shapes both the shadow and the outline. The background always uses 8.dp
     * corners.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(maybeModifier: Any?): Any? = Modifier
        .shadow(
            borderWidth.dp,
            RoundedCornerShape(cornerRadius.dp),
            true,
            colorValue,
            colorValue
        )
        .background(
            Color(4278321666),
            RoundedCornerShape(8.dp)
        )
        .drawBehind(MeasureLambda(cornerRadius, brush, 1) as DrawScope.() -> Unit)
        .padding(0.5.dp)
}
