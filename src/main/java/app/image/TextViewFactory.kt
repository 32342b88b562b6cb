/*
 * Creates a TextView styled from the given color, size, alignment, typeface and id, and attaches
 * two listeners that share the same maxLines limit and onTruncated callback. The color is resolved
 * first and merged into the text style, the merged style supplies the text size, then the view is
 * configured and both listeners are attached.
 */
package app.image

import H1.n_2
import X0.L_2
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import b1.a
import b1.b
import i1.k_2
import o1.o_2
import v0.i
import X0.b
import X0.d
import v0.J_2
import v0.q_2

class TextViewFactory(
    private val color: Long,
    private val fallbackColor: Long,
    private val fontSize: Long,
    private val textAlign: Int,
    private val maxLines: Int,
    private val typefaceResId: Int?,
    private val textStyle: L_2,
    private val viewId: Int?,
    private val onTruncated: (Boolean) -> Unit
) : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        // Takes color unless it equals the q_2.i value, then textStyle's b() unless that also
        // equals it, then fallbackColor; e.g. when both match that value, fallbackColor is used.
        val resolvedColor = if (color != q_2.i.value.toLong()) color else textStyle.b()
            .takeIf { it != q_2.i.value.toLong() } ?: fallbackColor
        val resolvedStyle = textStyle.d(
            L_2(resolvedColor, fontSize, null, null, 0L, textAlign, 0L, 16744444)
        )
        return TextView(context).apply {
            setTextColor(J_2.E(resolvedColor))
            maxLines = this@TextViewFactory.maxLines
            // The size is applied in dip and read from the merged style rather than from fontSize
            // directly.
            setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, o_2.c(resolvedStyle.a.b)
            )
            // Without a viewId the view keeps its default id.
            viewId?.let { id = it }
            // Map the text align value onto the view's text alignment
            textAlignment = when {
                k_2.a(textAlign, 1) || k_2.a(textAlign, 5) -> View.TEXT_ALIGNMENT_TEXT_START
                k_2.a(textAlign, 2) || k_2.a(textAlign, 6) -> View.TEXT_ALIGNMENT_TEXT_END
                k_2.a(textAlign, 3) -> View.TEXT_ALIGNMENT_CENTER
                else -> View.TEXT_ALIGNMENT_TEXT_START
            }
            // The typeface is replaced only when a resource id is given.
            typefaceResId?.let { typeface = n_2.a(context, it) }
            // Both listeners receive onTruncated, so each of them can call it as the layout
            // changes.
            addOnLayoutChangeListener(
                EllipsizeLayoutListener(
                    textView = this,
                    maxLines = this@TextViewFactory.maxLines,
                    onTruncated = onTruncated
                )
            )
            viewTreeObserver.addOnGlobalLayoutListener(
                IdleState(
                    view = this,
                    maxLines = this@TextViewFactory.maxLines,
                    onTruncated = onTruncated
                )
            )
        }
    }
}
