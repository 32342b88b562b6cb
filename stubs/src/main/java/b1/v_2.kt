/* Shrinker's name for Compose text's FontStyle (androidx.compose.ui.text.font.FontStyle); a = its value (MinifiedFontResolver.kt). */
package b1

typealias v_2 = androidx.compose.ui.text.font.FontStyle
