package app.ui.actions

import app.common.IntValueCallback
import o2.t

/**
 * The (Int) callback the compiled MainActivity hands its bottom bar (ScreenContentLambda2 kind 0,
 * `IntCallback(index, navController, 2)`): kind 2 takes the tapped tab and moves the main NavHost to
 * that tab's destination (the routes the main graph registers: home, square, record, mine), keeping
 * one copy of each destination on the back stack. [index] is the tab shown when it was made.
 */
class IntCallback(private val index: Int, private val navController: t, private val kind: Int) : IntValueCallback {
    override fun invoke(value: Int) {
        when (kind) {
            2 -> {
                val route = ROUTES.getOrNull(value) ?: return
                if (navController.currentDestination?.route == route) return
                navController.navigate(route) {
                    popUpTo(ROUTES[0]) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }
    }

    private companion object {
        val ROUTES = listOf("home", "square", "record", "mine")
    }
}
