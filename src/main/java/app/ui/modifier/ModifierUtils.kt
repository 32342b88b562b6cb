package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

object ModifierUtils {
    /** Blurs what the modifier draws by [radius] dp, as the screens do behind a dialog. */
    @JvmStatic
    fun applyOption(modifier: Modifier, radius: Int): Modifier = modifier.blur(radius.dp)
}
