/*
 * Shrinker's name for material3's IconKt (androidx.compose.material3): a(...) is the compiled form
 * of Icon(imageVector, contentDescription, modifier, tint) with composer, $changed and the
 * $default mask. Icon's JVM name is mangled, so this Kotlin bridge calls it through a composable
 * lambda and hands the defaulted parameters Icon's own defaults.
 */
package a0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object D_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?,
        composer: Composer, changed: Int, default: Int
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            Icon(
                imageVector,
                contentDescription,
                if (given(2) && modifier != null) modifier else Modifier,
                if (given(3)) when (tint) {
                    is Color -> tint
                    is Long -> Color(tint.toULong())
                    else -> LocalContentColor.current
                } else LocalContentColor.current
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
