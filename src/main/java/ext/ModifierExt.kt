package ext

import androidx.compose.ui.Modifier
import widget.debounceClickable

/** Applies block only when condition holds. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/**
 * The compiled-form holder of the modifier helpers: thenIf as above, and onClick, the debounced
 * click (widget.debounceClickable) in compiled form; its $default mask bit 0 leaves the interval
 * at debounceClickable's own.
 */
object ModifierExt {
    @JvmStatic
    fun thenIf(modifier: Modifier, condition: Boolean, block: Modifier.() -> Modifier): Modifier =
        modifier.thenIf(condition, block)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun onClick(modifier: Modifier, interval: Long, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, default: Int): Modifier =
        if (default and 1 != 0) modifier.debounceClickable(onClick = onClick) else modifier.debounceClickable(interval, onClick)
}
