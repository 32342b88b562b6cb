/* Invented name of foundation's ColumnKt.columnMeasurePolicy (through its minified holder I.z_2). */
package app.ui.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnPolicies {
    fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        I.z_2.a(vertical, horizontal, composer, changed)
}
