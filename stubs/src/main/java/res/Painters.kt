/*
 * Invented name of androidx.compose.ui.res.PainterResources_androidKt: painter(id, composer, changed) =
 * painterResource(id) in compiled form (handed on through E0.c_2.W).
 */
package res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object Painters {
    @JvmStatic fun painter(id: Int, composer: Composer, changed: Int): Painter = E0.c_2.W(id, composer, changed)
}
