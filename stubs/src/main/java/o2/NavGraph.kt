/* Shrinker's name for navigation's NavGraph. */
package o2

typealias NavGraph = androidx.navigation.NavGraph
