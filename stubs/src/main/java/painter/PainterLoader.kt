/* painter.PainterLoader stands for compose-ui's painterResource(id) in compiled form (composer, $changed): E0.c_2.W. */
package painter

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object PainterLoader {
    fun fromResource(id: Int, composer: Composer, changed: Int): Painter = E0.c_2.W(id, composer, changed)
}
