/*
 * Composable content for a navigation destination of the main activity. It ignores the animation
 * scope, the back-stack entry and the incoming changed value, and draws
 * MainScreenHelper.ScreenContent with the captured activity, navController value and view model.
 */
package app.ui.callbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.ui.home.MainScreenHelper
import androidx.compose.foundation.layout.PaddingValues as MainUiState
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import kotlin.jvm.internal.Lambda

class NavHostContentLambda(
    private val activity: MainActivity,
    private val navController: MainUiState,
    private val viewModel: MainViewModel,
    private val flags: Int,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        navGraphScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The flags argument is ((flags shl 3) and 112) or 520. For flags 1 this gives 8 and 112 =
        // 8, then 8 or 520 = 528.
        MainScreenHelper.ScreenContent(
            activity,
            navController,
            viewModel,
            composer,
            (flags shl 3) and 112 or 520
        )
    }
}
