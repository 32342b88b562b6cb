package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.Dp

/** A frosted backdrop: blurs what this layer draws by radius. */
fun Modifier.backdrop(radius: Dp): Modifier = blur(radius)
