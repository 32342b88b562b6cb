package app.ui.callbacks

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * The options block of a tab navigation (R8's lambda group, read from HomeRouteCheck's
 * construction): kind 3, the return to "home", clears the back stack down to the graph's start
 * and keeps one copy of the route on top.
 */
class NavigateOptions(private val navController: NavController, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.startDestinationId)
        builder.launchSingleTop = true
    }
}
