/*
 * textinput.TextValue stands for compose-ui's TextFieldValue as compiled code reads it: selection
 * is the TextRange's packed value (start in the high 32 bits, end in the low). A plain stand-in.
 */
package textinput

import androidx.compose.ui.text.input.TextFieldValue

class TextValue(val text: String, val selection: Long) {
    constructor(value: TextFieldValue) :
        this(value.text, (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xffffffffL))
}
