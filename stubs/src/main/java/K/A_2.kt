/*
 * Shrinker's name of navigation's NavController (androidx.navigation), the main screen's nav state
 * that the compiled bottom bar's item clicks navigate with.
 */
package K

typealias A_2 = androidx.navigation.NavController
