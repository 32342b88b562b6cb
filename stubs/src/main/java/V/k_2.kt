/*
 * Shrinker's name of a material-icons getter: E() is Icons.AutoMirrored.Filled.KeyboardArrowRight,
 * the arrow at the end of a settings row.
 */
package V

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

object k_2 {
    @JvmStatic
    fun E(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
