/*
 * An icon and its caption in one row, centred vertically, with a fixed 6dp gap between them. The
 * caller picks the text style.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** An icon with its caption beside it (the warning sheet's title). */
@Composable
fun IconWithCaption(iconResId: Int, caption: String, textStyle: TextStyle) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // There is no content description because the caption beside the icon already names it.
        Image(painter = painterResource(iconResId), contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(caption, style = textStyle)
    }
}
