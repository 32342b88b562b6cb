/* Shrinker's name of compose-ui-text's ImeOptions (androidx.compose.ui.text.input). */
package c1

typealias k_2 = androidx.compose.ui.text.input.ImeOptions
