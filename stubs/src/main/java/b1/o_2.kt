/* Shrinker's name for Compose text's FontFamily (androidx.compose.ui.text.font.FontFamily). */
package b1

typealias o_2 = androidx.compose.ui.text.font.FontFamily
