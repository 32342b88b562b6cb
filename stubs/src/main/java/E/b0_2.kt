/*
 * Shrinker's name E.b0_2: the draggable node's private settings (stand-in): l = its orientation,
 * p = whether the drag direction is reversed.
 */
package E

import androidx.compose.foundation.gestures.Orientation

class b0_2(@JvmField val l: Orientation, @JvmField val p: Boolean)
