/* Shrinker's name for Compose text's FontSynthesis (androidx.compose.ui.text.font.FontSynthesis); a = its value (MinifiedFontResolver.kt). */
package b1

typealias w_2 = androidx.compose.ui.text.font.FontSynthesis
