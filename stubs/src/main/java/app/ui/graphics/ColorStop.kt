/*
 * Invented name of a theme colour, in compiled form (androidx.compose.ui.graphics.Color's packed
 * long): textColor = the white text of the dark voice lists (AIAnchorActivity, AINumberCloneActivity).
 */
package app.ui.graphics

import androidx.compose.ui.graphics.Color

object ColorStop {
    val textColor: Long = Color.White.value.toLong()
}
