@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")
/*
 * Shrinker's name of the onFound lambda of Compose UI's focus search (androidx.compose.ui.focus):
 * e_2 = (FocusTargetNode) -> Boolean, given the focus target that a search in a direction found.
 */
package r0

import androidx.compose.ui.focus.FocusTargetNode

typealias e_2 = (FocusTargetNode) -> Boolean
