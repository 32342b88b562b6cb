/*
 * Offers static entry points that take a Composer, a changed mask and a default bitmask, and turn
 * each into a call of the real composable with defaulted arguments restored. Every method routes
 * through run, which casts a composable lambda to its (Composer, Int) shape and invokes it with
 * the given composer, so calls are only valid while that composer is composing. Which arguments
 * count as supplied is decided bit by bit through given.
 */
package app.ui

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.lambda.IconPosition
import components.GenerateTip
import components.IconTitle
import components.ImageSelector
import components.PromptTextField

/**
 * The shrinker's merged holder of composables that the compiled screens (AIVideoActivity) call in
 * compiled form ($composer, $changed, $default; a parameter the mask marks as defaulted keeps its
 * default): c = GenerateTip, e = ImageSelector, f = foundation's Image, g = widget.IconTitle,
 * h = components.IconTitle, j = foundation's LazyColumn, l = foundation's LazyRow,
 * q = PromptTextField. Their JVM names are not callable from Kotlin, so each is called through a
 * composable lambda.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object b_2 {
    /**
     * A parameter is supplied when its bit in default is clear: default 4 (binary 100) marks
     * parameter 2 as defaulted, so given(4, 2) is false and given(4, 0) is true.
     */
    private fun given(default: Int, bit: Int) = default and (1 shl bit) == 0

    /**
     * Only bit 0 of changed is passed on; the per-parameter bits are cleared since the lambda has
     * no parameters of its own.
     */
    private fun run(composer: Composer, changed: Int, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, changed and 1)

    /**
     * A null modifier falls back to Modifier even when bit 0 says it was supplied.
     */
    @JvmStatic
    fun c(modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        run(composer, changed) { GenerateTip(if (given(default, 0) && modifier != null) modifier else Modifier) }

    /**
     * size comes as a raw float and is wrapped in Dp; label is passed only when bit 2 is clear,
     * otherwise null.
     */
    @JvmStatic
    fun e(image: Any?, size: Float, label: String?, onImageChanged: Any, composer: Composer, changed: Int, default: Int) =
        run(composer, changed) {
            ImageSelector(image, Dp(size), if (given(default, 2)) label else null) { (onImageChanged as (Any?) -> Any?)(it) }
        }

    /**
     * Fallbacks match foundation's Image: Alignment.Center, ContentScale.Fit and alpha 1.0f, each
     * chosen by its own bit from 2 to 5.
     */
    @JvmStatic
    fun f(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: Any?, composer: Composer, changed: Int, default: Int
    ) = run(composer, changed) {
        Image(
            painter, contentDescription,
            if (given(default, 2) && modifier != null) modifier else Modifier,
            if (given(default, 3) && alignment != null) alignment else Alignment.Center,
            if (given(default, 4) && contentScale != null) contentScale else ContentScale.Fit,
            if (given(default, 5)) alpha else 1.0f
        )
    }

    /**
     * iconPosition falls back to IconPosition.LEFT when bit 4 is set or the value is null.
     */
    @JvmStatic
    fun g(
        modifier: Modifier?, icon: Int, title: String, textStyle: TextStyle, iconPosition: IconPosition?, extra: Any?,
        composer: Composer, changed: Int, default: Int
    ) = run(composer, changed) {
        widget.IconTitle(
            if (given(default, 0) && modifier != null) modifier else Modifier, icon, title, textStyle,
            if (given(default, 4) && iconPosition != null) iconPosition else IconPosition.LEFT
        )
    }

    @JvmStatic
    fun h(modifier: Modifier?, icon: Int, title: String, textStyle: TextStyle, composer: Composer, changed: Int, default: Int) =
        run(composer, changed) { IconTitle(icon, title, textStyle) }

    /**
     * content is cast to a LazyListScope extension, so the caller's block declares the column's
     * items.
     */
    @JvmStatic
    fun j(
        modifier: Modifier?, state: LazyListState?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?, content: Any,
        composer: Composer, changed: Int, default: Int
    ) = run(composer, changed) {
        LazyColumn(if (given(default, 0) && modifier != null) modifier else Modifier, content = content as LazyListScope.() -> Unit)
    }

    @JvmStatic
    fun l(
        modifier: Modifier?, state: LazyListState?, contentPadding: Any?, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        overscrollEffect: Any?, content: Any, composer: Composer, changed: Int, default: Int
    ) = run(composer, changed) {
        // A defaulted or null state is replaced by rememberLazyListState, which keeps the scroll
        // position across recompositions of this call; Arrangement.Start is the arrangement
        // fallback.
        LazyRow(
            if (given(default, 0) && modifier != null) modifier else Modifier,
            if (given(default, 1) && state != null) state else androidx.compose.foundation.lazy.rememberLazyListState(),
            horizontalArrangement = if (given(default, 4) && horizontalArrangement != null) horizontalArrangement else Arrangement.Start,
            content = content as LazyListScope.() -> Unit
        )
    }

    @JvmStatic
    fun q(
        value: String, textStyle: TextStyle, placeholder: String, bottomContent: Any?, maxLength: Int, onValueChange: Any,
        composer: Composer, changed: Int, default: Int
    ) = run(composer, changed) {
        // onValueChange is cast on each call and receives whatever the field reports.
        PromptTextField(value, textStyle, placeholder, maxLength = maxLength) { (onValueChange as (Any?) -> Any?)(it) }
    }
}
