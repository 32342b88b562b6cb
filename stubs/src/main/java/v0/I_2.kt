/*
 * Shrinker's name for ui-graphics' Path (androidx.compose.ui.graphics.Path) as a holder of its
 * defaulted members: b(path, rect) = path.addRect(rect). A cast `as v0.I_2` is written `as Path`.
 */
package v0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path

object I_2 {
    @JvmStatic fun b(path: Path, rect: Rect) = path.addRect(rect)
}
