/* Shrinker's name of foundation's ScrollScope (androidx.compose.foundation.gestures): a(delta) = scrollBy(delta). */
package E

import androidx.compose.foundation.gestures.ScrollScope

typealias Z0_2 = ScrollScope

fun ScrollScope.a(pixels: Float): Float = scrollBy(pixels)
