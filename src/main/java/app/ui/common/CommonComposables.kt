package app.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** Shared composables that the app.ui.lambda restart lambdas recompose, in compiled form. */
object CommonComposables {
    /** The bind-new-or-login choice: the first painter while state is 0 (bind new), the second otherwise. */
    @JvmStatic
    fun BindNewOrLogin(modifier: Modifier, first: Painter, second: Painter, state: Int, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier) { Image(if (state == 0) first else second, null) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
