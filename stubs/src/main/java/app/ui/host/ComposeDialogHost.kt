/*
 * Invented name (app.ui.host.ComposeDialogHost) of two composables in compiled form:
 * painter(id, composer, changed) = painterResource(id) (androidx.compose.ui.res, through its
 * minified forward E0.c_2.W); textItem(text, color, flag, onClick, composer, changed, default) = a
 * tappable line of text (material3 Text with a clickable modifier; the colour as Color's packed long,
 * Text's own colour when $default bit 1 is set; the flag, bit 2, is not read). Text's JVM name is
 * not callable from Kotlin with a composer, so it is called through a composable lambda.
 */
package app.ui.host

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object ComposeDialogHost {
    fun painter(id: Int, composer: Composer, changed: Int): Painter = E0.c_2.W(id, composer, changed)

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun textItem(text: String, color: Long, flag: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = {
            Text(
                text,
                Modifier.clickable(onClick = onClick),
                color = if (default and 2 != 0) Color.Unspecified else Color(color.toULong()),
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
