/*
 * Builds the story input as one dark card, with a text area on top and a footer row holding the
 * action text and a character counter. Like InputTextField it is controlled: value is what shows,
 * and the caller stores each edit. The length cap is applied here, so every edit handed to
 * onValueChange is at most maxLength characters long.
 */
package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The story field: placeholder while empty, input cut at maxLength characters, a count of them,
 * and a button under the text (buttonText) that calls onButtonClick.
 */
@Composable
fun NovelTextField(
    value: String,
    textStyle: TextStyle,
    placeholder: String,
    maxLength: Int,
    buttonText: String,
    onButtonClick: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().background(Color(0xFF222222), RoundedCornerShape(12.dp)).padding(12.dp)) {
        Box(modifier = Modifier.fillMaxWidth().heightIn(min = 150.dp)) {
            if (value.isEmpty()) Text(placeholder, style = textStyle.copy(color = Color(0xFF999999)))
            // take keeps the first maxLength characters. With maxLength 500, pasting 520
            // characters into an empty field hands on 500 and drops the last 20. A negative
            // maxLength makes take throw.
            BasicTextField(value, { onValueChange(it.take(maxLength)) }, modifier = Modifier.fillMaxWidth(), textStyle = textStyle)
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the action text all the width the counter does not need, which
            // pushes the counter to the row's end. The tap area is that whole widened text.
            Text(buttonText, modifier = Modifier.weight(1f).clickable { onButtonClick() }, color = Color.White, fontSize = 12.sp)
            // The count is value.length, the text's UTF-16 characters, so 120 characters with a
            // cap of 500 show "120/500".
            Text("${value.length}/$maxLength", color = Color(0xFF999999), fontSize = 12.sp)
        }
    }
}
