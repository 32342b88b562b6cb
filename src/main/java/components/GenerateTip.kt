/*
 * Shows one fixed grey 11sp caption, which says the content was made by AI; the caller places it
 * through the modifier.
 */
package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The small note under a generate button.
 */
@Composable
fun GenerateTip(modifier: Modifier = Modifier) {
    Text("内容由AI生成", modifier = modifier, color = Color(0xFF999999), fontSize = 11.sp)
}
