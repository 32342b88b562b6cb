/*
 * textinput.OffsetMapper stands for compose-ui's OffsetMapping; toTransformed hands on to
 * originalToTransformed.
 */
package textinput

import androidx.compose.ui.text.input.OffsetMapping

class OffsetMapper(private val mapping: OffsetMapping) {
    fun toTransformed(offset: Int): Int = mapping.originalToTransformed(offset)
}
