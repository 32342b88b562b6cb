/*
 * Provides four shared three-argument lambdas, selected by kind, that each take a Composer as the
 * second argument and changed flags as the third, ignoring the first. Each either calls Blocks.b
 * with c_2.c(Modifier, size) or skips to the group end. Kinds 0 to 2 pass 120f as the size and any
 * other kind passes 30f.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import I.d_2 as Blocks

class LazyItemContent(private val kind:Int): (Any?, Any?, Any?) -> Unit{
    /**
     * One shared instance per kind; ITEM_FIRST to ITEM_THIRD behave identically, and ITEM_FOURTH
     * differs only in the size it passes.
     */
    companion object {
        @JvmField
        val ITEM_FIRST=LazyItemContent(0)
        @JvmField
        val ITEM_SECOND=LazyItemContent(1)
        @JvmField
        val ITEM_THIRD=LazyItemContent(2)
        @JvmField
        val ITEM_FOURTH=LazyItemContent(3)
    }
    /**
     * p2 must be a Composer and p3 a Number, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // skip only when nothing changed and the composer is skipping
                if (flags and 0x51 xor 0x10 != 0 || !composer.skipping) {
                    Blocks.b(composer, androidx.compose.foundation.layout.c_2.c(
                        Modifier, 120f))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (flags and 0x51 xor 0x10 != 0 || !composer.skipping) {
                    Blocks.b(composer, androidx.compose.foundation.layout.c_2.c(
                        Modifier, 120f))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The check groups as ((flags and 0x51) xor 0x10) != 0; e.g. flags 0x12 masks to
                // 0x10 and xors to 0, so it skips if the composer is skipping, while 0x11 gives
                // 0x01 and always calls Blocks.b.
                if (flags and 0x51 xor 0x10 != 0 || !composer.skipping) {
                    Blocks.b(composer, androidx.compose.foundation.layout.c_2.c(
                        Modifier, 120f))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p2 as Composer
                val changedInt = (p3 as Number).toInt()
                if (changedInt and 0x51 xor 0x10 != 0 || !composer.skipping) {
                    Blocks.b(
                        composer, androidx.compose.foundation.layout.c_2.c(
                            Modifier, 30f
                        )
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
