@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
/*
 * Shrinker's name for foundation's LazyGridMeasuredItemProvider (androidx.compose.foundation.lazy.grid, internal):
 * a(index, lane, span, mainAxisSpacing, constraints) = getAndMeasure(index, constraints, lane, span,
 * mainAxisSpacing); c = its private defaultMainAxisSpacing (read by reflection).
 */
package L

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.ui.unit.Constraints

typealias m_2 = LazyGridMeasuredItemProvider

fun LazyGridMeasuredItemProvider.a(index: Int, lane: Int, span: Int, mainAxisSpacing: Int, constraints: Long): LazyGridMeasuredItem =
    getAndMeasure(index, Constraints(constraints), lane, span, mainAxisSpacing)

val LazyGridMeasuredItemProvider.c: Int
    get() = LazyGridMeasuredItemProvider::class.java.getDeclaredField("defaultMainAxisSpacing").let {
        it.isAccessible = true
        it.getInt(this)
    }
