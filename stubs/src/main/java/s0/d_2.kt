/* Shrinker's name for CacheDrawScope (androidx.compose.ui.draw). */
package s0

typealias d_2 = androidx.compose.ui.draw.CacheDrawScope
