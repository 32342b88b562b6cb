/*
 * A dark rounded prompt box holds a 100dp text area above a footer row. The text is controlled by
 * the caller, and each edit is cut to maxLength characters before it reaches onValueChange. A grey
 * placeholder lies over the field while the value is empty. The footer shows bottomContent beside
 * a used/max counter.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A prompt box: the placeholder while it is empty, text cut at maxLength, the count at the
 * bottom end next to bottomContent.
 */
@Composable
fun PromptTextField(
    value: String,
    textStyle: TextStyle,
    placeholder: String,
    bottomContent: @Composable () -> Unit = {},
    maxLength: Int,
    onValueChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
            .padding(12.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(100.dp)) {
            // Edits are cut rather than refused, so pasting 250 characters with maxLength 200
            // keeps the first 200.
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it.take(maxLength)) },
                textStyle = textStyle,
                modifier = Modifier.fillMaxWidth()
            )
            // Drawn after the field in the same Box, at the same start position and in the field's
            // style but grey, so it lines up with where typed text will appear.
            if (value.isEmpty()) {
                Text(placeholder, style = textStyle.copy(color = Color(0xFF666666)))
            }
        }
        Box(modifier = Modifier.fillMaxWidth()) {
            bottomContent()
            // Counts the characters of the value, for example "42/200"; the counter is aligned to
            // the end, while bottomContent keeps the Box's default top-start place.
            Text("${value.length}/$maxLength", color = Color(0xFF666666), fontSize = 11.sp, modifier = Modifier.align(Alignment.CenterEnd))
        }
    }
}
