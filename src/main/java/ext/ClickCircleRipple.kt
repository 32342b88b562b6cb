package ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Makes a button tappable, with an unbounded (circular) ripple. */
@Composable
fun Modifier.clickCircleRipple(onClick: () -> Unit): Modifier =
    clickable(remember { MutableInteractionSource() }, ripple(bounded = false), onClick = onClick)
