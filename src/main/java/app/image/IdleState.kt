package app.image

import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * The text view's global-layout listener (TextViewFactory): after each layout pass it reports whether the text
 * takes more lines than [maxLines], as EllipsizeLayoutListener does on a layout change.
 */
internal class IdleState(
    private val view: TextView,
    private val maxLines: Int,
    private val onTruncated: (Boolean) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        onTruncated.invoke((view.layout?.lineCount ?: 0) > maxLines)
    }
}
