package app.ui.callbacks

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Modifiers that a scene card applies through ModifierExt.thenIf: selected outlines the chosen card
 * in white, as the screens' option buttons mark theirs.
 */
object ItemModifiers {
    @JvmField
    val selected: Modifier.() -> Modifier = { border(1.dp, Color.White, RoundedCornerShape(8.dp)) }
}
