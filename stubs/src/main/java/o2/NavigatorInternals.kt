/*
 * The members of navigation's Navigator and NavDestination that its navigate(entries, navOptions, extras) step uses,
 * under the names the merged dispatch classes use: navigate(destination) = navigate(destination, null, null, null)
 * (this form carries no arguments or options); state() = the navigator's NavigatorState, which Navigator keeps
 * protected (reached by reflection on getState); addDefaultArguments = NavDestination.addInDefaultArgs.
 */
package o2

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavigatorState

@Suppress("UNCHECKED_CAST")
fun androidx.navigation.Navigator<*>.navigate(destination: NavDestination): NavDestination? =
    (this as androidx.navigation.Navigator<NavDestination>).navigate(destination, null, null, null)

fun androidx.navigation.Navigator<*>.state(): NavigatorState =
    androidx.navigation.Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true }
        .invoke(this) as NavigatorState

fun NavDestination.addDefaultArguments(arguments: Bundle?): Bundle? = addInDefaultArgs(arguments)
