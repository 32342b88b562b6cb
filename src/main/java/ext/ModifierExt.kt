package ext

import androidx.compose.ui.Modifier

/** Applies block only when condition holds. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this
