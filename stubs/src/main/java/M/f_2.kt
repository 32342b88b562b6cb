/* Shrinker's name for foundation's LazyStaggeredGridItemScope (androidx.compose.foundation.lazy.staggeredgrid). */
package M

typealias f_2 = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
