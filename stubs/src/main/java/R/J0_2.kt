@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")
/*
 * Shrinker's name for compose-foundation's TextLinkScope (androidx.compose.foundation.text), as
 * BasicText's text provider reads it: b = text (the annotated text), c = its annotators (private,
 * reached by reflection).
 */
package R

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.ui.text.AnnotatedString

typealias J0_2 = TextLinkScope

var TextLinkScope.b: AnnotatedString?
    get() = text
    set(value) { text = value!! }

val TextLinkScope.c: List<*>
    get() = TextLinkScope::class.java.getDeclaredField("annotators").also { it.isAccessible = true }.get(this) as List<*>
