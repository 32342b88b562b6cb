/* Shrinker's name for AnnotatedString (androidx.compose.ui.text); its b (text) is T.b. */
package X0

typealias g_2 = androidx.compose.ui.text.AnnotatedString
