/*
 * Builds MainActivity's navigation graph as four string routes, each bound to its screen with the
 * shared MainViewModel. Only the home route writes back out, by setting the bottom-bar flag it is
 * handed. The mine route's back action finishes the activity rather than popping the back stack.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.dallezo.yixiao.aimagictools.ui.activity.HomeScreen
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MineScreen
import com.dallezo.yixiao.aimagictools.ui.activity.RecordsScreen
import com.dallezo.yixiao.aimagictools.ui.activity.SquareScreen
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

/**
 * The builder of MainActivity's NavHost in compiled form: the four tab routes (home, square, record,
 * mine) and their screens; [bottomBarHidden] is the state the home screen hides the bottom bar with.
 */
class MainNavGraphLambda(
    private val flags: Int,
    private val kind: Int,
    private val activity: MainActivity,
    private val innerPadding: PaddingValues,
    private val viewModel: MainViewModel,
    private val bottomBarHidden: MutableState<*>,
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("home") {
            // The home screen reports hidden as a Boolean, but the flag is held as
            // MutableState<*>, so it is cast before the write.
            HomeScreen(viewModel = viewModel, onBottomBarHiddenChange = { hidden ->
                (bottomBarHidden as MutableState<Boolean>).value = hidden
            })
        }
        // Square and record take only the view model and read nothing from their back-stack entry.
        builder.composable("square") { SquareScreen(viewModel = viewModel) }
        builder.composable("record") { RecordsScreen(viewModel = viewModel) }
        builder.composable("mine") {
            // Back here ends the whole activity rather than returning to another tab.
            MineScreen(modifier = Modifier.fillMaxSize(), viewModel = viewModel, onBack = { activity.finish() })
        }
    }
}
