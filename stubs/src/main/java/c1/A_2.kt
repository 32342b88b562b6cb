/* Shrinker's name of compose-ui-text's TextInputSession (androidx.compose.ui.text.input): A_2(service, platformService) is its constructor. */
package c1

typealias A_2 = androidx.compose.ui.text.input.TextInputSession
