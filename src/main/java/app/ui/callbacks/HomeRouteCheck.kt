/*
 * Suspend callback that navigates to the "home" route only while isEditing is true.
 */
package app.ui.callbacks

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

class HomeRouteCheck(val isEditing: Boolean, val navController: NavController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isEditing) {
            // Does not navigate when home is already current; a null entry, destination or route
            // counts as not home.
            if (navController.currentBackStackEntry?.destination?.route != "home") {
                navController.navigate("home", NavigateOptions(navController, 3))
            }
        }
        return Unit
    }
}
