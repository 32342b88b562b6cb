/* Shrinker's name v0.P_2: SolidColor (androidx.compose.ui.graphics); a = its colour packed as a Long (Color.value; 16 = Color.Unspecified). */
package v0

import androidx.compose.ui.graphics.SolidColor

typealias P_2 = SolidColor

val SolidColor.a: Long get() = value.value.toLong()
