/*
 * Collects a four-digit code through a hidden number field that is drawn as four boxes, with one
 * dot for each digit typed. The field's text is local state. Each edit is filtered to digits and
 * cut to four. When an edit reaches four digits, the state is cleared and the digits go to
 * onInput, so the caller never sees a partial code.
 */
package common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The four-digit password entry: four boxes over one number field. A complete entry of four digits
 * is handed to [onInput] and the boxes empty again for the next one.
 */
@Composable
fun PassBlock(onInput: (String) -> Unit) {
    // Only ever holds zero to three digits, because a fourth digit is taken and cleared in
    // onValueChange.
    var text by remember { mutableStateOf("") }
    BasicTextField(
        value = text,
        onValueChange = { value ->
            val digits = value.filter { it.isDigit() }.take(4)
            if (digits.length == 4) {
                // Cleared before onInput runs, so the boxes are already empty whatever the caller
                // does; pasting "12a345" filters to "12345", is cut to "1234" and is handed on,
                // while the 5 is dropped.
                text = ""
                onInput(digits)
            } else {
                // Letters and other non-digits are removed here too, so typing one leaves the text
                // unchanged.
                text = digits
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(15.dp)) {
                // The raw text is never drawn, because the decoration box does not place the inner
                // text field; box i shows a dot when i < text.length, so text "12" fills boxes 0
                // and 1.
                repeat(4) { i ->
                    Box(
                        modifier = Modifier.size(50.dp).border(1.dp, Color(0xFF666666), RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(if (i < text.length) "●" else "", color = Color.White, fontSize = 18.sp)
                    }
                }
            }
        }
    )
}
