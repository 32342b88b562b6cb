/*
 * fieldstate.FieldState stands for compose-foundation's internal LegacyTextFieldState as the cursor
 * drawing reads it: layoutResult() is the field's last text layout (null before the first layout),
 * whose layout gives the cursor's rectangle (TextLayoutResult.getCursorRect). A plain stand-in.
 */
package fieldstate

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

class FieldState {
    class Layout(val result: TextLayoutResult) {
        fun cursorRect(offset: Int): Rect = result.getCursorRect(offset)
    }

    class LayoutHolder(val layout: Layout)

    var layoutHolder: LayoutHolder? = null

    fun layoutResult(): LayoutHolder? = layoutHolder
}
