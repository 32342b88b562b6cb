/* Shrinker's name for navigation's NavHostController (the controller NavHost (i3.a_2.c) takes). */
package o2

typealias t = androidx.navigation.NavHostController
