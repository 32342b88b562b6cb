package app.ui.callbacks

import androidx.compose.foundation.layout.BoxScope as BadgedBoxScope
import app.ui.ComposeHelper
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Composes the icon of one badged item. Variant 2 reads primaryIcons and every other variant reads
 * secondaryIcons; in both cases element 2 of the chosen list and of labels is used.
 */
class BadgeIconContent(
    private val variant: Int,
    private val primaryIcons: List<*>,
    private val secondaryIcons: List<*>,
    private val labels: List<*>,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val scope = p1 as BadgedBoxScope
        val composer = p2 as Composer
        // Same skip test as the badge lambdas. Element 2 of the icon list must be a Number and
        // element 2 of labels a String, so each list needs at least three entries.
        if ((p3 as Number).toInt() and 0x51 != 0x10 || !composer.skipping) {
            val icons = if (variant == 2) primaryIcons else secondaryIcons
            a.b_2.f(
                E0.c_2.W((icons[2] as Number).toInt(), composer, 0),
                labels[2] as String,
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                8,
                124
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
