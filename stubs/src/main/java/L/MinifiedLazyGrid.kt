/* Shrinker's name for Compose foundation's LazyGridItemScope (the receiver of a lazy grid's item content). */
package L

import androidx.compose.foundation.lazy.grid.LazyGridItemScope

typealias j_2 = LazyGridItemScope

/* a_2(count) = GridCells.Fixed(count), a lazy grid's fixed number of rows or columns. */
typealias a_2 = androidx.compose.foundation.lazy.grid.GridCells.Fixed
