/* Shrinker's name for foundation's MutableInteractionSource (androidx.compose.foundation.interaction). */
package G

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias l_2 = MutableInteractionSource
