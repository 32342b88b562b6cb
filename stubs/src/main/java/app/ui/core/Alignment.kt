/*
 * Invented name of androidx.compose.ui.Alignment.Companion's alignments, as the compiled list rows
 * of app.ui.callbacks.ListItemLambda use them: the row's items centred vertically (Row's
 * verticalAlignment = CenterVertically), the play box's content centred (Box's contentAlignment =
 * Center, the play icon over its frame), the column's items at the start (Column's default).
 */
package app.ui.core

object Alignment {
    val rowVertical: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    val boxContent: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    val columnHorizontal: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
}
