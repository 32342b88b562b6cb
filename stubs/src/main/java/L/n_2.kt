@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
/*
 * Shrinker's name for foundation's LazyGridMeasuredLineProvider (androidx.compose.foundation.lazy.grid, internal):
 * a(startSlot, span) = childConstraints, packed; f = its private spanLayoutProvider (read by reflection).
 */
package L

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider

typealias n_2 = LazyGridMeasuredLineProvider

fun LazyGridMeasuredLineProvider.a(startSlot: Int, span: Int): Long = childConstraints(startSlot, span).value

val LazyGridMeasuredLineProvider.f: LazyGridSpanLayoutProvider
    get() = LazyGridMeasuredLineProvider::class.java.getDeclaredField("spanLayoutProvider").let {
        it.isAccessible = true
        it.get(this) as LazyGridSpanLayoutProvider
    }
