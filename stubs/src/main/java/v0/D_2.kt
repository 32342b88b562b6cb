/*
 * Shrinker's name v0.D_2: a compose-ui-graphics holder of the brush a border/background node draws
 * its path with (stand-in for the library's private cache: e = the brush).
 */
package v0

import androidx.compose.ui.graphics.Brush

class D_2(@JvmField val e: Brush)
