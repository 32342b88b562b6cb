/*
 * Renders the main graph's mine route as a full-size MineScreen bound to the shared view model,
 * with no bottom-bar callback, unlike the home route in MainNavGraphLambda.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MineScreen
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

/** The main graph's "mine" route (UiActionLambda's else kind): MineScreen; back finishes [activity]. */
class MineRouteContent(
    private val flags: Int,
    private val activity: MainActivity,
    private val viewModel: MainViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Back finishes the activity, so leaving this tab closes the main screen instead of going
        // to home.
        MineScreen(modifier = Modifier.fillMaxSize(), viewModel = viewModel, onBack = { activity.finish() })
    }
}
