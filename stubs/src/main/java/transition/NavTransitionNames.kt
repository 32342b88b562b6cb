/*
 * Invented names of compose-animation's transitions as navigation-compose's NavHost takes them:
 * NavTransitionScope = AnimatedContentTransitionScope<NavBackStackEntry> (the enter/exit lambdas'
 * receiver), EnterAnimation = EnterTransition, ExitAnimation = ExitTransition; DEFAULT is
 * EnterTransition.None / ExitTransition.None (the destination shows at once).
 */
package transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

typealias NavTransitionScope = AnimatedContentTransitionScope<NavBackStackEntry>

typealias EnterAnimation = EnterTransition

typealias ExitAnimation = ExitTransition

val EnterTransition.Companion.DEFAULT: EnterTransition get() = EnterTransition.None

val ExitTransition.Companion.DEFAULT: ExitTransition get() = ExitTransition.None
