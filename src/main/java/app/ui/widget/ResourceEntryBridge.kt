/*
 * Draws a resource entry as a padded row: a 40 dp icon, then a column with the name over the
 * subtitle. ResourceEntryKt gives compiled callers an entry point that takes $composer and
 * $changed. It wraps the source call in a composable lambda, casts that lambda to its (Composer,
 * Int) form and runs it, passing on only the lowest bit of changed.
 */
package app.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A resource entry as a list shows it: its icon, its name in the given style and its subtitle below. */
@Composable
fun ResourceEntry(icon: Int, name: String, subtitle: String, textStyle: TextStyle) {
    // The 10 dp padding and the vertical centring keep the icon level with the two-line text block
    // beside it.
    Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
        Spacer(modifier = Modifier.width(10.dp))
        Column {
            Text(text = name, style = textStyle)
            // Only the name takes the caller's style; the subtitle's colour and its 11 sp size are
            // fixed here.
            Text(text = subtitle, color = Color(0xFF999999), fontSize = 11.sp)
        }
    }
}

/* The compiled form ($composer, $changed) of ResourceEntry, which a.b_2.n hands on to. */
object ResourceEntryKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ResourceEntry(icon: Int, name: String, subtitle: String, textStyle: TextStyle, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { ResourceEntry(icon, name, subtitle, textStyle) }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
