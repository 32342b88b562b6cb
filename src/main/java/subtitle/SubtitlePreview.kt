package subtitle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A sample subtitle over the preview frame, bottomOffset (0..1 of the frame's height) up from its
 * bottom edge, on a backdrop of textColor at low alpha.
 */
@Composable
fun SubtitlePreview(bottomOffset: Float, textStyle: TextStyle, textColor: Color) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier.align(Alignment.BottomCenter).offset(y = -maxHeight * bottomOffset)
                .background(textColor.copy(alpha = 0.3f)).padding(horizontal = 6.dp, vertical = 2.dp)
        ) {
            Text("字幕预览效果", style = textStyle)
        }
    }
}
