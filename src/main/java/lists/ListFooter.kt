package lists

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The end of a record grid: room for the navigation bar below the last row. */
object ListFooter {
    @JvmField val content: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        Spacer(Modifier.navigationBarsPadding())
    }
}
