package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

/**
 * The compiled form ($composer, $changed) of MainActivity's screens, called through a composable
 * lambda: the home and works tabs (ComposableRecomposeLambda kinds 1 and 2), the source-form
 * HomeScreen and RecordsScreen of ui/activity/MainScreens.kt; mainScreen is the main route's
 * content: the home screen inside the scaffold's padding, its bottom-bar flag handed to
 * onBottomBarHiddenChange. The home screen navigates nowhere itself, so onNavigate is kept for the
 * route but not called.
 */
object MainScreens {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun HomeScreen(activity: MainActivity, viewModel: MainViewModel, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            com.dallezo.yixiao.aimagictools.ui.activity.HomeScreen(viewModel) { }
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun CreateScreen(activity: MainActivity, viewModel: MainViewModel, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            com.dallezo.yixiao.aimagictools.ui.activity.RecordsScreen(viewModel)
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun mainScreen(
        padding: PaddingValues, viewModel: MainViewModel, onNavigate: Any?, onBottomBarHiddenChange: Any?,
        composer: Composer, changed: Int
    ) {
        val content: @Composable () -> Unit = {
            Box(Modifier.padding(padding)) {
                com.dallezo.yixiao.aimagictools.ui.activity.HomeScreen(viewModel) { hidden ->
                    (onBottomBarHiddenChange as (Any?) -> Any?)(hidden)
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
