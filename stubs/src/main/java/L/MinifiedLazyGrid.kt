/* Shrinker's name for Compose foundation's LazyGridItemScope (the receiver of a lazy grid's item content). */
package L

import androidx.compose.foundation.lazy.grid.LazyGridItemScope

typealias j_2 = LazyGridItemScope

/* a_2(count) = GridCells.Fixed(count), a lazy grid's fixed number of rows or columns. */
typealias a_2 = androidx.compose.foundation.lazy.grid.GridCells.Fixed

/* a(availableSize, spacing) = GridCells.Fixed's calculateCrossAxisCellSizes (it does not read the density). */
fun androidx.compose.foundation.lazy.grid.GridCells.Fixed.a(availableSize: Int, spacing: Int): List<Int> =
    with(this) { androidx.compose.ui.unit.Density(1f).calculateCrossAxisCellSizes(availableSize, spacing) }
