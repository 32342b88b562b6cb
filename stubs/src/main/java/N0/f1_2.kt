/* Shrinker's name for SoftwareKeyboardController (androidx.compose.ui.platform). */
package N0

typealias f1_2 = androidx.compose.ui.platform.SoftwareKeyboardController
