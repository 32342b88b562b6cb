/*
 * An icon, a 5dp gap and a label in a row that reacts to both a tap and a long press. The caller's
 * modifier comes before combinedClickable, so any padding the caller adds lies outside the
 * clickable area.
 */
package com.dallezo.yixiao.aimagictools.ui.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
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

/**
 * An icon followed by a label; a tap calls onClick and a long press onLongClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IconTextButton(
    modifier: Modifier,
    icon: Int,
    text: String,
    textStyle: TextStyle,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // combinedClickable needs the experimental opt-in above. Both lambdas are required, so pass an
    // empty one when no long press is wanted. The content is centred when the row is wider than
    // it.
    Row(
        modifier = modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(icon), null)
        Spacer(Modifier.width(5.dp))
        Text(text, style = textStyle)
    }
}
