@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")
/*
 * Shrinker's name for compose-ui's CacheDrawModifierNodeImpl (androidx.compose.ui.draw,
 * library-internal), as its cached-draw-block read lambda uses it: d = block.
 */
package s0

import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

typealias c_2 = CacheDrawModifierNodeImpl

val CacheDrawModifierNodeImpl.d: (CacheDrawScope) -> DrawResult get() = block
