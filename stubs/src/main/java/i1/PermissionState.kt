/*
 * Shrinker's holder of navigation-compose's private createNavController(context) (NavHostController.android.kt):
 * a NavHostController with the Compose graph, Compose and dialog navigators added, through the public API.
 */
package i1

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

object PermissionState {
    @JvmStatic
    fun createNavController(context: Context?): NavHostController =
        NavHostController(context!!).apply {
            navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
}
