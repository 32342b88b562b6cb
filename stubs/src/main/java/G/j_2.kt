/*
 * Shrinker's name for foundation's Interaction (androidx.compose.foundation.interaction); c(interaction) on a
 * MutableInteractionSource (G.l_2) = tryEmit(interaction).
 */
package G

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

typealias j_2 = Interaction

fun MutableInteractionSource.c(interaction: Interaction): Boolean = tryEmit(interaction)
