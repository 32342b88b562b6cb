/* Invented name of androidx.compose.ui.Alignment.Companion's alignments. */
package app.ui.modifier

import androidx.compose.ui.Alignment

object Alignments {
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    /** A row's vertical alignment of its items (CenterVertically) and a column's horizontal one (Start). */
    val rowItem: Alignment.Vertical = Alignment.CenterVertically
    val columnItem: Alignment.Horizontal = Alignment.Start
    val topStart: Alignment = Alignment.TopStart
    val center: Alignment = Alignment.Center
    val bottomCenter: Alignment = Alignment.BottomCenter
}
