/* Shrinker's name for navigation's NavOptions. */
package o2

typealias NavOptions = androidx.navigation.NavOptions
