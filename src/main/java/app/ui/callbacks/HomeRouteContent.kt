package app.ui.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.dallezo.yixiao.aimagictools.ui.activity.HomeScreen
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

/**
 * The main graph's "home" route (UiActionLambda's else kind): the source-form HomeScreen in the
 * scaffold's [padding]. The compiled route is handed no bottom-bar state, so the home screen's
 * requests to hide the bar go nowhere here.
 */
class HomeRouteContent(
    private val activity: MainActivity,
    private val padding: PaddingValues,
    private val viewModel: MainViewModel,
    private val tab: Int
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        Box(Modifier.padding(padding)) {
            HomeScreen(viewModel = viewModel, onBottomBarHiddenChange = {})
        }
    }
}
