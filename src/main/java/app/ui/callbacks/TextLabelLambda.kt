/*
 * Composes one labelled item from parallel lists, with variant fixing the index read: 3 for
 * variant 0, 0 for variant 1 and 1 otherwise. The Int at that index comes from listA when mode
 * equals the index and from listB otherwise. That Int is passed, together with the label string at
 * the same index, to the rendering calls.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TextLabelLambda(
    private val mode: Int,
    private val listA: List<*>,
    private val listB: List<*>,
    private val labels: List<*>,
    private val variant: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                // Skips only when the mask ANDed with 0xb equals 2 and the composer is skipping.
                // For example, 2 or 6 may skip, while 3 always composes.
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Icon from listA when this tab is the selected one, otherwise from listB
                    val source = ((if (mode == 3) listA else listB)[3] as Number).toInt()
                    a.b_2.f(
                        E0.c_2.W(source, composer, 0),
                        labels[3] as String,
                        null, null, null, 0.0f, null,
                        composer, 8, 124
                    )
                }
            }
            1 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // With mode 0 this reads listA[0], and with any other mode listB[0]. The
                    // chosen list and labels need a first element, or the lookup throws.
                    val source = ((if (mode == 0) listA else listB)[0] as Number).toInt()
                    a.b_2.f(
                        E0.c_2.W(source, composer, 0),
                        labels[0] as String,
                        null, null, null, 0.0f, null,
                        composer, 8, 124
                    )
                }
            }
            else -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val source = ((if (mode == 1) listA else listB)[1] as Number).toInt()
                    a.b_2.f(
                        E0.c_2.W(source, composer, 0),
                        labels[1] as String,
                        null, null, null, 0.0f, null,
                        composer, 8, 124
                    )
                }
            }
        }
        return Unit
    }

}
