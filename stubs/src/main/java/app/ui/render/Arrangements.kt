/* Invented name of androidx.compose.foundation.layout.Arrangement's defaults (Row: Start). */
package app.ui.render

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    val horizontal: Arrangement.Horizontal = Arrangement.Start

    /** Column's default arrangement (Top). */
    val vertical: Arrangement.Vertical = Arrangement.Top
}
