package app.ui.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The highlights ResourceItemContent2 puts on its selected entry (thenIf blocks): a selected style
 * tile gets the novel screens' gradient outline and glow (as NovelSettingSheet's selected cells),
 * a selected ratio cell the dark rounded background AIImageModelSheet gives it.
 */
object ConditionalModifiers {
    val selectedResource: Modifier.() -> Modifier = {
        this
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(8.dp),
                brush = Brush.linearGradient(listOf(Color(0xFF6FD0F7), Color(0xFFBABFFD))),
            )
            .shadow(8.dp, RoundedCornerShape(8.dp), true, Color(0x3392C8FA), Color(0x3392C8FA))
    }

    val selectedRatio: Modifier.() -> Modifier = {
        this.background(Color(0xFF32343A), RoundedCornerShape(8.dp))
    }
}
