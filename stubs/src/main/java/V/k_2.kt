/*
 * Shrinker's name of a material-icons getter: E() = the filled right arrow (Icons.AutoMirrored.Filled.KeyboardArrowRight),
 * the trailing icon of a tappable row (the letter's icon is not verified).
 */
package V

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

object k_2 {
    @JvmStatic
    fun E(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
