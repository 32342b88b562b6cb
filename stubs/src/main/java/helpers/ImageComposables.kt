/*
 * helpers.ImageComposables stands for foundation's Image(painter, contentDescription, modifier,
 * alignment, contentScale, alpha, colorFilter) in compiled form (composer, $changed, $default): a.b_2.f.
 */
package helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object ImageComposables {
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int
    ) = a.b_2.f(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default)
}
