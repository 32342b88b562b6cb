/*
 * Draws the square route in the same shape as RecordRouteContent. invoke ignores the back-stack
 * entry and shows SquareScreen, given only the view model, inside a Box inset by padding.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.dallezo.yixiao.aimagictools.ui.activity.SquareScreen
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

/** The main graph's "square" route (UiActionLambda's else kind): SquareScreen in [padding]. */
class SquareRouteContent(
    private val padding: PaddingValues,
    private val tab: Int,
    private val flags: Int,
    private val viewModel: MainViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The inset sits on the Box, so SquareScreen needs no modifier of its own.
        Box(Modifier.padding(padding)) {
            SquareScreen(viewModel = viewModel)
        }
    }
}
