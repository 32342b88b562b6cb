/* Invented name of androidx.compose.ui.layout.ContentScale.Companion: crop = ContentScale.Crop. */
package measure

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val crop: ContentScale = ContentScale.Crop
}
