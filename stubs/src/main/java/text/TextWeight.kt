/*
 * text.TextWeight stands for compose-ui-text's FontWeight.Companion constants: listItem =
 * FontWeight.Medium, the weight of the name in the app's other compiled resource entry
 * (ComposeCallbackAdapter's b1.z_2.f).
 */
package text

import androidx.compose.ui.text.font.FontWeight

object TextWeight {
    val listItem: FontWeight = FontWeight.Medium
}
