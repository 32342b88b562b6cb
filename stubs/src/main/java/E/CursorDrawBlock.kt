/*
 * Kind 8 of the shrinker's lambda group E.o0_2 (whose app kinds are E/AIVideoLambdas.kt): the
 * drawWithContent block of foundation's Modifier.cursor (TextFieldCursorKt$cursor$1$1$1), drawing the
 * text cursor line at the selection with the cursor animation's alpha. Named apart, as E.o0_2 is the app's.
 */
package E

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

internal class CursorDrawBlock(
    private val cursorAnimation: CursorAnimationState,
    private val offsetMapping: OffsetMapping,
    private val value: TextFieldValue,
    private val state: LegacyTextFieldState,
    private val cursorBrush: Brush,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as ContentDrawScope
        draw.drawContent()
        val alpha = cursorAnimation.cursorAlpha
        if (alpha != 0f) {
            val transformed = offsetMapping.originalToTransformed(value.selection.start)
            val rect = state.layoutResult?.value?.getCursorRect(transformed) ?: Rect(0f, 0f, 0f, 0f)
            val width = with(draw) { DefaultCursorThickness.toPx() }
            val x = (rect.left + width / 2).coerceAtMost(draw.size.width - width / 2)
            draw.drawLine(cursorBrush, Offset(x, rect.top), Offset(x, rect.bottom), strokeWidth = width, alpha = alpha)
        }
        return Unit
    }
}
