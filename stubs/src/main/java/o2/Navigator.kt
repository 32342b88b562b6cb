/* Shrinker's name for navigation's Navigator (of any destination type). */
package o2

typealias Navigator = androidx.navigation.Navigator<*>
