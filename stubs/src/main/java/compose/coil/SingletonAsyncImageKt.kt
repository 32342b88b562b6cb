/*
 * Coil's SingletonAsyncImageKt (coil.compose), whose compiled AsyncImage-gl8XCv8 Kotlin cannot
 * name: AsyncImage_gl8XCv8(model, contentDescription, modifier, transform, onState, alignment,
 * contentScale, alpha, colorFilter, filterQuality, clipToBounds, modelEqualityDelegate, $composer,
 * $changed, $changed1, $default) calls coil.compose.AsyncImage through a composable lambda; a
 * parameter the mask marks as defaulted keeps its default (the model-equality delegate always does).
 */
package compose.coil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

object SingletonAsyncImageKt {
    private fun given(default: Int, bit: Int) = default and (1 shl bit) == 0

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun AsyncImage_gl8XCv8(
        model: Any?, contentDescription: String?, modifier: Modifier?, transform: Function1<*, *>?, onState: Function1<*, *>?,
        alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int,
        clipToBounds: Boolean, modelEqualityDelegate: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        val quality = when (filterQuality) {
            0 -> FilterQuality.None
            1 -> FilterQuality.Low
            2 -> FilterQuality.Medium
            else -> FilterQuality.High
        }
        // The lambda gets only bit 0 of changed and never changed1, so the per-parameter change
        // bits the compiled library function would read are dropped here.
        val content: @Composable () -> Unit = {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = if (given(default, 2) && modifier != null) modifier else Modifier,
                transform = if (given(default, 3) && transform != null) transform as (AsyncImagePainter.State) -> AsyncImagePainter.State
                else AsyncImagePainter.DefaultTransform,
                onState = if (given(default, 4)) onState as ((AsyncImagePainter.State) -> Unit)? else null,
                alignment = if (given(default, 5) && alignment != null) alignment else Alignment.Center,
                contentScale = if (given(default, 6) && contentScale != null) contentScale else ContentScale.Fit,
                alpha = if (given(default, 7)) alpha else DefaultAlpha,
                colorFilter = if (given(default, 8)) colorFilter else null,
                filterQuality = if (given(default, 9)) quality else FilterQuality.Low,
                clipToBounds = if (given(default, 10)) clipToBounds else true
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
