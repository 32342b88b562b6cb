/*
 * Shrinker's names of the lazy list's interval internals (androidx.compose.foundation.lazy), as
 * LazyListScope.items inlines them: i_2 = LazyListIntervalContent (the scope a LazyColumn's content
 * builds; b = its intervals, whose a(count, interval) = addInterval), f_2(key, type, item) =
 * LazyListInterval. Internal to Compose, so the names are internal to this module.
 */
package K

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.Composable

internal typealias i_2 = LazyListIntervalContent

internal val LazyListIntervalContent.b: MutableIntervalList<LazyListInterval> get() = intervals

internal fun <T> MutableIntervalList<T>.a(count: Int, interval: T) = addInterval(count, interval)

@Suppress("UNCHECKED_CAST")
internal fun f_2(key: ((Int) -> Any)?, type: (Int) -> Any?, item: Any): LazyListInterval =
    LazyListInterval(key, type, item as @Composable LazyItemScope.(Int) -> Unit)
