/*
 * Forward of coil-compose's SingletonAsyncImageKt.AsyncImage-gl8XCv8 (coil.compose), whose file class
 * and mangled JVM name Kotlin cannot name: AsyncImage(model, contentDescription, modifier, transform,
 * onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds,
 * modelEqualityDelegate) with composer, $changed, $changed1 and $default. It calls AsyncImage through
 * a composable lambda; a parameter the mask marks as defaulted keeps AsyncImage's default
 * (transform, onState, filterQuality and the equality delegate always do).
 */
package compose.coil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object SingletonAsyncImageKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
    fun AsyncImage_gl8XCv8(
        model: Any?, contentDescription: String?, modifier: Modifier?, transform: Any?, onState: Any?,
        alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
        filterQuality: Int, clipToBounds: Boolean, modelEqualityDelegate: Any?, composer: Composer,
        changed: Int, changed1: Int, default: Int
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = if (given(2) && modifier != null) modifier else Modifier,
                alignment = if (given(5) && alignment != null) alignment else Alignment.Center,
                contentScale = if (given(6) && contentScale != null) contentScale else ContentScale.Fit,
                alpha = if (given(7)) alpha else DefaultAlpha,
                colorFilter = if (given(8)) colorFilter else null,
                clipToBounds = if (given(10)) clipToBounds else true,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
