/* Invented name of androidx.compose.ui.text.font.FontWeight's weights: a row's title Medium, its second line Normal. */
package app.ui.font

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    val titleWeight: FontWeight = FontWeight.Medium
    val bodyWeight: FontWeight = FontWeight.Normal
}
