/*
 * Lays out one row of tappable chips, one for each Prompt in list order. Each chip shows the
 * prompt's title, but a tap passes on its prompt text.
 */
package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ql.recovery.bean.Prompt

/** Preset prompts shown by title; a tap hands the prompt's text to onSelect. */
@Composable
fun PromptList(list: List<Prompt>, onSelect: (String) -> Unit) {
    // A plain Row leaves 10 dp between chips and does not scroll. An empty list draws an empty
    // row.
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // On each chip, background and clickable come before padding, so the grey fill and the tap
        // area both include the 10 by 5 dp padding around the title.
        list.forEach { prompt ->
            Text(
                prompt.title, color = Color.White, fontSize = 12.sp,
                modifier = Modifier.background(Color(0xFF333333), RoundedCornerShape(6.dp))
                    .clickable { onSelect(prompt.prompt) }.padding(horizontal = 10.dp, vertical = 5.dp)
            )
        }
    }
}
