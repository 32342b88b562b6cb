/* Invented name of foundation's BoxKt.maybeCachedBoxMeasurePolicy (through its minified holder I.r_2). */
package app.ui.render

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        I.r_2.d(alignment, propagateMinConstraints)
}
