/*
 * Shrinker's name of Compose foundation-layout's InsetsPaddingModifier (N_2, internal): the
 * modifier that windowInsetsPadding(insets) remembers for one WindowInsets.
 */
package I

import androidx.compose.foundation.layout.InsetsPaddingModifier

internal typealias N_2 = InsetsPaddingModifier
