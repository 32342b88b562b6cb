/*
 * Invented names of navigation-common's option builders (androidx.navigation):
 * NavigateOptionsBuilder = NavOptionsBuilder (launchSingleTop, restoreState, popUpTo),
 * PopUpOptions = PopUpToBuilder (inclusive).
 */
package navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

typealias NavigateOptionsBuilder = NavOptionsBuilder

typealias PopUpOptions = PopUpToBuilder
