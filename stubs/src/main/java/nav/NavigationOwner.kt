/*
 * androidx.navigation's NavController under the name its back-press callback uses: controller =
 * the private NavControllerImpl it delegates to, backStack = its backQueue, currentEntry() =
 * currentBackStackEntry, popBackStack(id, inclusive, saveState) = popBackStackInternal,
 * dispatchChanged() = dispatchOnDestinationChanged.
 */
package nav

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.internal.NavControllerImpl

typealias NavigationOwner = NavController

internal val NavController.controller: NavControllerImpl
    get() = NavController::class.java.getDeclaredField("impl")
        .apply { isAccessible = true }.get(this) as NavControllerImpl

internal val NavControllerImpl.backStack: ArrayDeque<NavBackStackEntry> get() = backQueue

internal fun NavControllerImpl.currentEntry(): NavBackStackEntry? = currentBackStackEntry

internal fun NavControllerImpl.popBackStack(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean =
    popBackStackInternal(destinationId, inclusive, saveState)

internal fun NavControllerImpl.dispatchChanged(): Boolean = dispatchOnDestinationChanged()
