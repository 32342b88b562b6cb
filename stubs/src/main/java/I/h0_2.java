/* Shrinker's name for RowKt: a = rowMeasurePolicy(horizontal arrangement, vertical alignment). */
package I;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class h0_2 {
    private h0_2() {}

    public static MeasurePolicy a(Arrangement.Horizontal horizontal, Alignment.Vertical vertical, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontal, vertical, composer, changed);
    }
}
