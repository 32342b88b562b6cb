/* Shrinker's name for LazyListStateKt (androidx.compose.foundation.lazy): a(composer) = rememberLazyListState(). */
package K

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object H_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(composer: Composer): LazyListState {
        var state: LazyListState? = null
        val content: @Composable () -> Unit = { state = rememberLazyListState() }
        (content as (Composer, Int) -> Unit)(composer, 0)
        return state!!
    }
}
