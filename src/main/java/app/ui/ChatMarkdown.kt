/*
 * Renders Markdown text in a classic TextView inside Compose, in light grey at 14sp; a tap
 * anywhere on the full-width view runs onClick.
 */
package app.ui

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.Markwon

/**
 * Text given as Markdown, rendered by Markwon in a TextView (as the chat's replies are); a tap hands
 * on to onClick.
 */
@Composable
fun CreateChatMarkdown(contentText: String, onClick: () -> Unit) {
    val context = LocalContext.current
    // Markwon is created once and kept across recompositions, so each new contentText reuses the
    // same instance.
    val markwon = remember { Markwon.create(context) }
    // The factory builds the TextView once; update runs after it and again whenever contentText
    // changes, re-rendering the Markdown into that same view.
    AndroidView(
        factory = { viewContext ->
            TextView(viewContext).apply {
                setTextColor(Color.LightGray.toArgb())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        },
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        update = { textView -> markwon.setMarkdown(textView, contentText) }
    )
}
