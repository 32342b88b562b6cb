/*
 * Layout listener that reports whether the text exceeds maxLines and, when it does, cuts the text
 * after the last allowed line and appends an ellipsis.
 */
package app.image

import android.view.View
import android.widget.TextView

internal class EllipsizeLayoutListener(
    private val textView: TextView,
    private val maxLines: Int,
    private val onTruncated: (Boolean) -> Unit,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // A missing layout counts as zero lines, so the callback then receives false.
        val isTruncated = (textView.layout?.lineCount ?: 0) > maxLines
        onTruncated.invoke(isTruncated)
        // Cut the text at the end of the last allowed line and append an ellipsis, unless already done
        if (
            isTruncated &&
            (textView.text.subSequence(textView.text.lastIndex, textView.text.length).toString()
                != "\u2026")
        ) {
            val lineEndIndex = textView.layout.getLineEnd(maxLines - 1)
            // Drops the last character of the final allowed line to make room for the ellipsis;
            // e.g. with maxLines 2 and the second line ending at 40, indices 0 to 38 are kept.
            val truncatedText = textView.text.subSequence(0, lineEndIndex - 1)
            textView.setText(truncatedText, TextView.BufferType.SPANNABLE)
            textView.append("\u2026")
        }
    }
}
