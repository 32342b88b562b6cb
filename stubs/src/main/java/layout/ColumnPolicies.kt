/* layout.ColumnPolicies stands for foundation-layout's ColumnKt.columnMeasurePolicy (I.z_2.a). */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnPolicies {
    fun columnPolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        I.z_2.a(vertical, horizontal, composer, changed)
}
