package ext

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes a close or link text tappable. */
fun Modifier.clickClose(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
