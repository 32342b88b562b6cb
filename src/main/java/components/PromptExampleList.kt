/*
 * Shows example prompts as a horizontally scrolling row of rounded chips, spaced 8dp apart. Each
 * chip displays the example's title, but a tap passes the example's prompt text to onSelect. This
 * lets a short label fill in a longer prompt.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ql.recovery.bean.Prompt

/**
 * Example prompts under a prompt field: tapping one hands its full text on.
 */
@Composable
fun PromptExampleList(examples: List<Prompt>, onSelect: (String) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Padding comes after background and clickable in the chain, so both the dark fill and the
        // tap area include the padding around the title.
        items(examples) { example ->
            Text(
                example.title,
                color = Color.White,
                fontSize = 12.sp,
                modifier = Modifier
                    .background(Color(0xFF252424), RoundedCornerShape(12.dp))
                    .clickable { onSelect(example.prompt) }
                    .padding(horizontal = 10.dp, vertical = 5.dp)
            )
        }
    }
}
