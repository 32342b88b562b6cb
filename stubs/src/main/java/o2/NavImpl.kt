/*
 * Navigation's internal "impl" halves (NavDestinationImpl, NavGraphImpl, NavBackStackEntryImpl, NavControllerImpl)
 * under the names the merged dispatch classes use. A destination's and a graph's impl hand on to their public
 * members (id, startDestinationId, findNode); an entry's impl gives its arguments. NavController keeps its impl and
 * deepLinkHandled private, and NavControllerImpl keeps the state it restores from (navigatorStateToRestore,
 * backStackToRestore, backStackMap, backStackStates) in private fields: those are reached by reflection.
 */
package o2

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

val NavDestination.impl: NavDestination get() = this

val NavGraph.graphImpl: NavGraph get() = this

class NavBackEntryImpl(private val entry: NavBackStackEntry) {
    fun arguments(): Bundle? = entry.arguments
}

val NavBackStackEntry.impl: NavBackEntryImpl get() = NavBackEntryImpl(this)

class NavControllerImpl(private val target: Any) {
    private fun field(name: String) = target.javaClass.getDeclaredField(name).apply { isAccessible = true }

    var navigatorStateToRestore: Bundle?
        get() = field("navigatorStateToRestore").get(target) as Bundle?
        set(value) = field("navigatorStateToRestore").set(target, value)

    @Suppress("UNCHECKED_CAST")
    var backStackToRestore: Array<Bundle>?
        get() = field("backStackToRestore").get(target) as Array<Bundle>?
        set(value) = field("backStackToRestore").set(target, value)

    @Suppress("UNCHECKED_CAST")
    val backStackMap: MutableMap<Int, String?>
        get() = field("backStackMap").get(target) as MutableMap<Int, String?>

    @Suppress("UNCHECKED_CAST")
    val backStackStates: MutableMap<String, kotlin.collections.ArrayDeque<Any?>>
        get() = field("backStackStates").get(target) as MutableMap<String, kotlin.collections.ArrayDeque<Any?>>
}

private fun controllerField(name: String) =
    NavController::class.java.getDeclaredField(name).apply { isAccessible = true }

val NavController.impl: NavControllerImpl get() = NavControllerImpl(controllerField("impl").get(this)!!)

var NavController.deepLinkHandled: Boolean
    get() = controllerField("deepLinkHandled").getBoolean(this)
    set(value) = controllerField("deepLinkHandled").setBoolean(this, value)
