/* Shrinker's name for Compose foundation's LazyGridItemScope (the receiver of a lazy grid's item content). */
package L

import androidx.compose.foundation.lazy.grid.LazyGridItemScope

typealias j_2 = LazyGridItemScope
