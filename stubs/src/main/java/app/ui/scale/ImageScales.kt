/* Invented name of androidx.compose.ui.layout.ContentScale: standard = ContentScale.Fit (Image's own default). */
package app.ui.scale

import androidx.compose.ui.layout.ContentScale

object ImageScales {
    val standard: ContentScale = ContentScale.Fit
}
