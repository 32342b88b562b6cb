/* layout.RowPolicies stands for foundation-layout's RowKt.rowMeasurePolicy (I.h0_2.a). */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object RowPolicies {
    fun rowPolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        I.h0_2.a(horizontal, vertical, composer, changed)
}
