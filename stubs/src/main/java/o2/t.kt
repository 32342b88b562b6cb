/* Shrinker's name o2.t: navigation-compose's NavHostController (androidx.navigation), the controller NavHost takes. */
package o2

typealias t = androidx.navigation.NavHostController
