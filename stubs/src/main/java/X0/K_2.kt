/* Shrinker's name for TextRange's value-class statics (androidx.compose.ui.text): a(x, y) = equals-impl0 on two packed ranges. */
package X0

object K_2 {
    @JvmStatic fun a(x: Long, y: Long): Boolean = x == y
    /* b(packed) = TextRange.collapsed; K_2(packed) = the TextRange a packed (start shl 32 | end) range stands for. */
    @JvmStatic fun b(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    operator fun invoke(packed: Long): androidx.compose.ui.text.TextRange =
        androidx.compose.ui.text.TextRange((packed shr 32).toInt(), packed.toInt())
}
