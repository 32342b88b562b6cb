/* Shrinker's name for navigation's NavDestination. */
package o2

typealias NavDestination = androidx.navigation.NavDestination
