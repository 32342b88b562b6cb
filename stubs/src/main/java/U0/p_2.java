/*
 * Shrinker-merged holder: g0(result) = kotlin.ResultKt.throwOnFailure,
 * V(style, direction) = androidx.compose.ui.text.TextStyleKt.resolveDefaults.
 */
package U0;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.ResultKt;

public final class p_2 {
    private p_2() {}

    public static void g0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static TextStyle V(TextStyle style, LayoutDirection direction) {
        return TextStyleKt.resolveDefaults(style, direction);
    }
}
