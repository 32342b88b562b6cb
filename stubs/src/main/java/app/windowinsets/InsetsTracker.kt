/*
 * Invented name of the holder of a window's last insets (Compose foundation's WindowInsetsHolder): the last insets
 * and stable insets seen, and the groups of entries told when they change.
 */
package app.windowinsets

import androidx.core.graphics.Insets

class InsetsTracker {
    var lastInsets: Insets? = null
    var lastStableInsets: Insets? = null
    val groups = ArrayList<InsetsGroup>()
}
