package app.ui.listen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** The listen control that app.ui.lambda.ComposeCallLambda (kind 0) recomposes, in compiled form. */
object ListenComposables {
    /** Shows the first painter while state is 0 and the second otherwise. */
    @JvmStatic
    fun Listen(modifier: Modifier, first: Painter, second: Painter, state: Int, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier) { Image(if (state == 0) first else second, null) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
