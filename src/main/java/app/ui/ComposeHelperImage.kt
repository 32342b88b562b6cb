package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/*
 * ComposeHelper.PainterImage: foundation's Image(painter, contentDescription, modifier, alignment, contentScale,
 * alpha, colorFilter) in compiled form ($composer, $changed, $default), as app.ui.callbacks.ListItemLambda's rows
 * call it; handed on to ImageKt.Image through its minified forward a.b_2.f (the $default bits give the
 * parameters left null Image's own defaults).
 */
fun ComposeHelper.PainterImage(
    painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
    alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int
) = a.b_2.f(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default)
