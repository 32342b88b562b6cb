/*
 * Draws the records route of a navigation graph. invoke ignores the back-stack entry and puts
 * RecordsScreen, given only the view model, inside a Box inset by padding.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallezo.yixiao.aimagictools.ui.activity.RecordsScreen
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

/** The main graph's "record" route (UiActionLambda's else kind): RecordsScreen in [padding]. */
class RecordRouteContent(
    private val padding: PaddingValues,
    private val viewModel: MainViewModel,
    private val selected: MutableState<*>,
    private val tab: Int,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The padding goes on the wrapping Box rather than on RecordsScreen. The screen therefore
        // lays out inside the inset area without taking a modifier itself.
        Box(Modifier.padding(padding)) {
            RecordsScreen(viewModel = viewModel)
        }
    }
}
