/* Invented name of foundation's RowKt.rowMeasurePolicy (through its minified holder I.h0_2). */
package app.ui.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object RowPolicies {
    fun rowMeasurePolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        I.h0_2.a(horizontal, vertical, composer, changed)
}
