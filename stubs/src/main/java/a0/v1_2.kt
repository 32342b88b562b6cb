/* Shrinker's name of material3's Typography: j = labelLarge (a button's text style). */
package a0

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias v1_2 = Typography

val Typography.j: TextStyle get() = labelLarge
