/*
 * Shrinker's name for compose-foundation's TextAnnotatorScope (androidx.compose.foundation.text,
 * private to TextLinkScope.kt, so reached by reflection): n0_2(text) is its constructor, b =
 * styledText. The scope is typed Any here, as the class can't be named.
 */
package R

import androidx.compose.ui.text.AnnotatedString

private val annotatorScope = Class.forName("androidx.compose.foundation.text.TextAnnotatorScope")

@Suppress("FunctionName")
fun n0_2(text: AnnotatedString?): Any =
    annotatorScope.getDeclaredConstructor(AnnotatedString::class.java).also { it.isAccessible = true }.newInstance(text)

val Any.b: AnnotatedString
    get() = annotatorScope.getDeclaredMethod("getStyledText").also { it.isAccessible = true }.invoke(this) as AnnotatedString
