/*
 * Invented name of BoxKt's measure policy (androidx.compose.foundation.layout): policy(alignment,
 * propagateMinConstraints) = maybeCachedBoxMeasurePolicy (handed on from I.r_2.d).
 */
package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicy {
    @JvmStatic fun policy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        I.r_2.d(alignment, propagateMinConstraints)
}
