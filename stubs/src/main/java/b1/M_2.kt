/* Shrinker's name for Compose text's TypefaceResult.Immutable (androidx.compose.ui.text.font, internal); a = value. */
package b1

import androidx.compose.ui.text.font.TypefaceResult

internal typealias M_2 = TypefaceResult.Immutable

internal val TypefaceResult.Immutable.a: Any get() = value
