/* Shrinker's name for navigation's NavBackStackEntryState (internal in navigation, seen through the friend path). */
package o2

internal typealias NavBackEntryState = androidx.navigation.NavBackStackEntryState
