/*
 * Draws a picker section: a white title with its count beside it, and below them a clickable hint
 * that runs onClick. The JVM-static overload lets compiled callers pass $composer, $changed and
 * $default. It builds a composable lambda that calls the source overload and invokes it in its
 * (Composer, Int) form, passing on only the lowest bit of changed.
 */
package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holder of CountedSection, a picker section that ComposeThunk's kind 2 restarts in compiled form
 * ($composer, $changed, $default): the title with its count, and the hint that runs the pick.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object UriPickCallbackHolder {
    @Composable
    fun CountedSection(title: String, count: Int, hint: String, onClick: () -> Unit) {
        Column {
            Row {
                Text(title, color = Color.White, fontSize = 14.sp)
                Spacer(Modifier.width(6.dp))
                Text(count.toString(), color = Color(0xFF9C9C9C), fontSize = 12.sp)
            }
            // Padding comes before clickable in the chain, so the 10 dp above and below the hint
            // lie outside the tap area.
            Text(
                hint,
                modifier = Modifier.padding(vertical = 10.dp).clickable { onClick() },
                color = Color(0xFF9C9C9C),
                fontSize = 12.sp
            )
        }
    }

    @JvmStatic
    fun CountedSection(
        title: String, count: Int, hint: String, onClick: () -> Unit,
        composer: Composer, changed: Int, default: Int
    ) = ((@Composable { CountedSection(title, count, hint, onClick) }) as (Composer, Int) -> Unit)(composer, changed and 1)
}
