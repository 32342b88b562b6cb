@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
/*
 * Shrinker's name for foundation's LazyGridSpanLayoutProvider (androidx.compose.foundation.lazy.grid, internal):
 * b(line) = getLineConfiguration(line), whose a = firstItemIndex and b = spans; e(item) = spanOf(item,
 * slotsPerLine).
 */
package L

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider

typealias y_2 = LazyGridSpanLayoutProvider

fun LazyGridSpanLayoutProvider.b(lineIndex: Int): LazyGridSpanLayoutProvider.LineConfiguration = getLineConfiguration(lineIndex)

val LazyGridSpanLayoutProvider.LineConfiguration.a: Int get() = firstItemIndex

val LazyGridSpanLayoutProvider.LineConfiguration.b: List<GridItemSpan> get() = spans

fun LazyGridSpanLayoutProvider.e(itemIndex: Int): Int = spanOf(itemIndex, slotsPerLine)
