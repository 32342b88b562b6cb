package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

/**
 * The compiled form ($composer, $changed) of MainActivity's home and works tabs
 * (ComposableRecomposeLambda kinds 1 and 2): the source-form HomeScreen and RecordsScreen of
 * ui/activity/MainScreens.kt, called through a composable lambda.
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
}
