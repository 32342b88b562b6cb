/*
 * Stand-in for the suspend block of foundation's ScrollableState.animateScrollBy: b = the scroll
 * scope each animation frame scrolls through.
 */
package K

import androidx.compose.foundation.gestures.ScrollScope

class x_2(@JvmField val b: ScrollScope)
