/*
 * Shrinker's name for TextFieldValue (androidx.compose.ui.text.input): w_2(text, selection,
 * composition) is TextFieldValue's constructor.
 */
package c1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias w_2 = TextFieldValue

/* c = composition (TextFieldValue's composition range, or null); b (the selection, packed) is T.b. */
val TextFieldValue.c: TextRange? get() = composition
