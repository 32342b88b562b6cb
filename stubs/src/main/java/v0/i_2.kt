/* Shrinker's name for AndroidPath_androidKt (androidx.compose.ui.graphics): a() = Path(), a new empty path. */
package v0

import androidx.compose.ui.graphics.Path

object i_2 {
    @JvmStatic fun a(): Path = Path()
}
