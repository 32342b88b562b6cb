/* Invented name of androidx.compose.foundation.layout.Arrangement's defaults (Row: Start). */
package app.ui.render

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    val horizontal: Arrangement.Horizontal = Arrangement.Start
    val vertical: Arrangement.Vertical = Arrangement.Top
}
