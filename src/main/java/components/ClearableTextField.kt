/*
 * A single-line text field sits beside a clear icon, and both are driven by the caller's value. An
 * edit longer than maxLength is dropped whole rather than cut. The clear icon sends an empty
 * string through the same onValueChange.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A one-line text field that takes at most maxLength characters, with a clear icon while it holds text.
 */
@Composable
fun ClearableTextField(
    modifier: Modifier,
    value: String,
    textStyle: TextStyle,
    maxLength: Int,
    onValueChange: (String) -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // An edit that would go past maxLength is ignored entirely, so pasting 12 characters with
        // maxLength 10 changes nothing, rather than keeping the first 10.
        BasicTextField(
            value = value,
            onValueChange = { if (it.length <= maxLength) onValueChange(it) },
            modifier = Modifier.weight(1f).padding(start = 10.dp),
            textStyle = textStyle,
            singleLine = true,
        )
        // The icon leaves the row when the value is empty, so the weighted field then takes the
        // full row width.
        if (value.isNotEmpty()) {
            Icon(
                Icons.Filled.Clear, "clear", tint = Color(0xFF999999),
                modifier = Modifier.size(18.dp).clickable { onValueChange("") },
            )
        }
    }
}
