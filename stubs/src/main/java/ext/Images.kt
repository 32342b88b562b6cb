/*
 * Invented name of foundation's ImageKt (androidx.compose.foundation): image(...) is the compiled
 * form of Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
 * with composer, $changed and $default, handed on to app.ui.b_2.f, the shrinker's name of the same.
 */
package ext

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object Images {
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: Any?, composer: Composer, changed: Int, default: Int
    ) = app.ui.b_2.f(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default)
}
