/*
 * Invented name for material3's BadgeKt: Badge(modifier, containerColor, contentColor, content) in
 * compiled form (composer, $changed; the shrinker dropped the $default mask, so a null modifier and
 * the zero colours stand for Badge's own defaults). Badge's JVM name is not callable from Kotlin
 * with a composer, so this bridge calls it through a composable lambda.
 */
package app.ui.render

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object BadgeHelper {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Badge(modifier: Modifier?, containerColor: Long, contentColor: Long, content: Any?, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            val container = if (containerColor != 0L) Color(containerColor.toULong()) else BadgeDefaults.containerColor
            Badge(
                modifier ?: Modifier,
                container,
                if (contentColor != 0L) Color(contentColor.toULong()) else contentColorFor(container),
                content as (@Composable RowScope.() -> Unit)?
            )
        }
        (block as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
