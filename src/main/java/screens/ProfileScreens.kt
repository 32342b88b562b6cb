package screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MineScreen
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

/**
 * The compiled form ($composer, $changed) of MainActivity's mine tab (ComposableRecomposeLambda's
 * other kinds): the source-form MineScreen, drawn as MainActivity's "mine" route draws it (back
 * finishes the activity), called through a composable lambda.
 */
object ProfileScreens {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ProfileScreen(activity: MainActivity, viewModel: MainViewModel, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            MineScreen(modifier = Modifier.fillMaxSize(), viewModel = viewModel, onBack = { activity.finish() })
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
