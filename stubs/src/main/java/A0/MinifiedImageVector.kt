/*
 * Shrinker's name of Compose UI graphics: g_2 = androidx.compose.ui.graphics.vector.ImageVector.
 */
package A0

import androidx.compose.ui.graphics.vector.ImageVector

typealias g_2 = ImageVector
