/* Shrinker's name for navigation's NavBackStackEntry. */
package o2

typealias NavBackEntry = androidx.navigation.NavBackStackEntry
