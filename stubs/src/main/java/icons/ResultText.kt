/*
 * resultText stands for material-icons' getter of Icons.AutoMirrored.Filled.KeyboardArrowRight,
 * the arrow at the end of a menu row.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

fun resultText(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
